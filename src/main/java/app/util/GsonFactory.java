/*
 * Each create() call builds a new lenient Gson, which accepts some malformed JSON that strict
 * parsing rejects.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds the Gson used to read the server answers (lenient; inner classes stay readable).
 */
public class GsonFactory {

    public GsonFactory() {
    }

    public Gson create() {
        return new GsonBuilder().setLenient().create();
    }
}

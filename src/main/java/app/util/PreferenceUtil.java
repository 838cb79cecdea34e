/*
 * Thin wrappers over the app's default SharedPreferences. Ints and booleans are stored directly
 * and read with defaults of 0 and false. Objects go through Java serialization and are kept as
 * Base64 text, so putObject and getObject must be used as a pair, and stored classes must be
 * Serializable. Writes use apply, which updates the in-memory values at once and saves them to
 * disk in the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class PreferenceUtil {

    public static void putInt2(Context context, String key, int val) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putInt(key, val).apply();
    }

    public static int getInt2(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(key, 0);
    }

    /**
     * Returns null both when the key is absent and when the stored text cannot be turned back into
     * an object. The generic cast is unchecked, so a type mismatch surfaces as a
     * ClassCastException where the caller uses the result.
     */
    public static <T> T getObject(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.contains(key)) {
            return deserialize(preferences.getString(key, null));
        }
        return null;
    }

    public static void putBoolean2(Context context, String key, boolean val) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(key, val).apply();
    }

    public static void putObject(Context context, String key, Object val) {
        String value = serialize(val);
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString(key, value).apply();
    }

    public static boolean getBoolean2(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, false);
    }

    public static String serialize(Object object) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            // The serialized bytes become Base64 text so that they fit in a string preference.
            String serStr = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            return serStr;
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                byteArrayOutputStream.close();
                if (objectOutputStream != null) objectOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when writing fails, for example with NotSerializableException, which is an
        // IOException; putObject then stores this empty string.
        return "";
    }

    public static <T> T deserialize(String str) {
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bis);
            // Reading or class-lookup failures are printed and fall through to the final null, so
            // callers only ever see null, never an exception from here.
            T obj = (T) ois.readObject();
            return obj;
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                bis.close();
                if (ois != null) ois.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}

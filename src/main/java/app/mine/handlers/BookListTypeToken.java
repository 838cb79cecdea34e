/*
 * Subclassing TypeToken captures List<Book> at runtime so Gson can build Book elements; the owner
 * is just stored.
 */
package app.mine.handlers;

import com.google.gson.reflect.TypeToken;
import com.cyrodor.dailynews.mine.model.Book;

import java.util.List;

public class BookListTypeToken extends TypeToken<List<Book>> {
    public final BookListHandler owner;

    public BookListTypeToken(BookListHandler owner) {
        super();
        this.owner = owner;
    }
}

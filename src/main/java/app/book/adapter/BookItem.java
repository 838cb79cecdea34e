/*
 * Base for list items that display a Book: the overridden a(holder, item, position) drops the
 * position and hands the holder and book to bindData, which each subclass implements.
 */
package app.book.adapter;

import com.cyrodor.dailynews.mine.model.Book;

import f.d.a.a.a.g_2;
import f.e.a.a_2;

public abstract class BookItem extends a_2<Book, g_2> {
    public String category;

    public BookItem(String category) {
        this.category = category;
    }

    @Override
    public void a(g_2 holder, Book item, int position) {
        bindData(holder, item);
    }

    public abstract void bindData(g_2 holder, Book item);
}

/*
 * Holds a list of books and a category name, which is stored before u() is called; v() adds one
 * ReadBookItem built from that name to M, and a(Book) returns 0 for every book.
 */
package app.book.adapter;

import com.cyrodor.dailynews.mine.model.Book;

import f.d.a.a.a.g_2;
import f.e.a.e_2;

import app.book.adapter.read.ReadBookItem;

import java.util.List;

public class BookListAdapter extends e_2<Book, g_2> {

    public String categoryName;

    public BookListAdapter(String categoryName, List<Book> list) {
        super(list);
        this.categoryName = categoryName;
        u();
    }

    @Override
    public void v() {
        M.a(new ReadBookItem(categoryName));
    }

    @Override
    public int a(Book item) {
        return 0;
    }

}

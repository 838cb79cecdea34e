/*
 * Handler callback that parses a message's text as a JSON array of Book with Gson, swaps the
 * result into the fragment's book list and refreshes the adapter. Malformed JSON is logged and
 * just the refresh indicator is stopped, so the books already shown stay on screen.
 */
package app.mine.handlers;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrodor.dailynews.mine.model.Book;
import com.cyrodor.dailynews.mine.view.MineFragment;

import java.util.List;

public class BookListHandler implements Handler.Callback {
    public final MineFragment fragment;

    public BookListHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            List<Book> list = new Gson()
                    .fromJson(msg.obj.toString(), new BookListTypeToken(this).getType());
            if (fragment.books != null && fragment.books.size() > 0) {
                fragment.books.clear();
            }
            fragment.books.addAll(list);
            fragment.adapter.notifyDataSetChanged();
            fragment.mRefreshLayout.endRefreshing();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            fragment.mRefreshLayout.endRefreshing();
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}

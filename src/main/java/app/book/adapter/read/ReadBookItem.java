/*
 * Book list item that uses item_read_layout: bindData writes the title, description and tag into
 * their text views and loads the book image into iv_img through ImageLoader. b() always returns 0.
 */
package app.book.adapter.read;

import android.widget.ImageView;

import butterknife.R;

import com.cyrodor.dailynews.mine.model.Book;

import f.d.a.a.a.g_2;

import app.book.adapter.BookItem;
import app.news.core.util.ImageLoader;

public class ReadBookItem extends BookItem {

    public ReadBookItem(String category) {
        super(category);
    }

    @Override
    public int a() {
        return com.cyrodor.dailynews.R.layout.item_read_layout;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public void bindData(g_2 holder, Book item) {
        // Concatenating with an empty string turns a null field into the text "null" instead of
        // passing null to the holder.
        holder.a(R.id.title, item.getTitle() + "");
        holder.a(com.cyrodor.dailynews.R.id.describe, item.getDescribe() + "");
        holder.a(com.cyrodor.dailynews.R.id.tag, item.getTag() + "");
        ImageLoader.getInstance().loadImage(a, item.getImage(), (ImageView) holder.c(com.cyrodor.dailynews.R.id.iv_img), 60);
    }
}

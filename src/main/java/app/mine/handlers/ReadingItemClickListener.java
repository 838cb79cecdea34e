/*
 * Item click callback for the reading list that opens H5PublicActivity with the clicked Book under
 * the extra key readinfo.
 */
package app.mine.handlers;

import android.content.Intent;
import android.view.View;

import com.cyrodor.dailynews.mine.view.MineFragment;
import com.cyrodor.dailynews.views.h5.H5PublicActivity;

import f.d.a.a.a.f_2;

public class ReadingItemClickListener implements f_2.a_2 {
    public final MineFragment fragment;

    public ReadingItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f_2 adapter, android.view.View view, int position) {
        Intent intent = new Intent(fragment.getContext(), H5PublicActivity.class);
        // position indexes fragment.books directly, so it must match the adapter's row order; a
        // position past the end throws IndexOutOfBoundsException.
        intent.putExtra("readinfo",fragment.books.get(position));
        fragment.startActivity(intent);
    }
}

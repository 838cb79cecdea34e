/*
 * Debounced click listener that forwards each accepted click to MicroFragment.onClick with the
 * clicked view; the stored view binding is not read by doClick.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrodor.dailynews.micro.view.MicroFragment;
import com.cyrodor.dailynews.micro.view.MicroFragment_ViewBinding;

public class MicroFragmentClickListener extends DebouncingOnClickListener {
    public final MicroFragment_ViewBinding binding;
    public final MicroFragment fragment;

    public MicroFragmentClickListener(MicroFragment_ViewBinding binding, MicroFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

/*
 * Runnable that, when run, calls s on the fragment's adapter and nothing more.
 */
package app.mine.handlers;

import com.cyrodor.dailynews.mine.view.MineFragment;

public class RefreshTask implements Runnable {
    public final MineFragment fragment;

    public RefreshTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.s();
    }
}

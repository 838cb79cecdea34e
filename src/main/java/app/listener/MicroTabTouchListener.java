/*
 * Handles touches on MicroFragment's custom tab views: the view's tag picks the page, the content
 * pager moves to it, and the tab's label is reset from MicroFragment.tabTitleIds.
 */
package app.listener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.micro.view.MicroFragment;

public class MicroTabTouchListener implements View.OnTouchListener {
    public final MicroFragment fragment;

    public MicroTabTouchListener(MicroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each tab view must carry an Integer tag, since a missing tag fails on unboxing with a
        // NullPointerException; onTouch fires for every event of a gesture, so these steps repeat
        // during one touch.
        int tabpos = (int) v.getTag();
        if (tabpos == 0) {
            fragment.mContentVp.setCurrentItem(0);
            TextView textView = (TextView) v.findViewById(R.id.tab_tv);
            ImageButton imageButton = (ImageButton) v.findViewById(R.id.rb_tab);
            textView.setText(fragment.getResources().getString(MicroFragment.tabTitleIds[0]));
            // Only tab 0 hides its rb_tab button; tabs 1 to 3 leave theirs as they are.
            imageButton.setVisibility(View.GONE);
            Log.e("tabpos777:", "" + v.getTag());
            // Returning true consumes the event, so the tab view's own click handling does not
            // also receive it.
            return true;
        } else if (tabpos == 1) {
            fragment.mContentVp.setCurrentItem(1);
            TextView textView = (TextView) v.findViewById(R.id.tab_tv);
            textView.setText(fragment.getResources().getString(MicroFragment.tabTitleIds[1]));
            Log.e("tabpos888:", "" + v.getTag());
            return true;

        } else if (tabpos == 2) {
            fragment.mContentVp.setCurrentItem(2);
            TextView textView = (TextView) v.findViewById(R.id.tab_tv);
            textView.setText(fragment.getResources().getString(MicroFragment.tabTitleIds[2]));
            Log.e("tabpos888:", "" + v.getTag());
            return true;

        } else if (tabpos == 3) {
            fragment.mContentVp.setCurrentItem(3);
            TextView textView = (TextView) v.findViewById(R.id.tab_tv);
            textView.setText(fragment.getResources().getString(MicroFragment.tabTitleIds[3]));
            Log.e("tabpos888:", "" + v.getTag());
            return true;

        }
        // Tags outside 0 to 3 return false and leave the event to the view's normal handling.
        return false;
    }

}

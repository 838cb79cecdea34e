/*
 * Debounced click listener for LotteryUrlGenActivity: accepted clicks go to the activity's onClick
 * with the clicked view, and the stored binding plays no part in doClick.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrodor.dailynews.micro.view.LotteryUrlGenActivity;
import com.cyrodor.dailynews.micro.view.LotteryUrlGenActivity_ViewBinding;

public class LotteryClickListener extends DebouncingOnClickListener {
    public final LotteryUrlGenActivity_ViewBinding binding;
    public final LotteryUrlGenActivity activity;

    public LotteryClickListener(LotteryUrlGenActivity_ViewBinding binding, LotteryUrlGenActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

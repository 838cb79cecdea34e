/*
 * Turns a quick rightward fling on a ProgressLayout into a back press on that layout's activity.
 */
package app.ad.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calnenia.commomview.adlibrary.view.ProgressLayout;

public class ProgressLayoutGestureListener extends
    GestureDetector.SimpleOnGestureListener {

  public final ProgressLayout progressLayout;

  public ProgressLayoutGestureListener(ProgressLayout theProgressLayout) {
    progressLayout = theProgressLayout;
  }

  // A fast, mostly horizontal fling to the right goes back.
  @Override
  public boolean onFling(final MotionEvent e1,
      final MotionEvent e2, final float velocityX, final float velocityY) {
    // For example, velocityX 1200 with velocityY -500 passes, but velocityX 1200 with velocityY
    // 900, or any leftward fling, does not.
    if ((velocityX > 1000) && (Math.abs(velocityY) < 800)) {
      if (ProgressLayout.getActivity(progressLayout) != null) {
        ProgressLayout.getActivity(progressLayout).onBackPressed();
      }
      // The fling is reported as consumed even when no activity is attached.
      return true;
    }
    return false;
  }
}

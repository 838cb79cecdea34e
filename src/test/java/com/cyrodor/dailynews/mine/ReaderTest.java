/*
 * Opens ReadingActivity for a book id and drives its ReadingFragment through real touch events and
 * popup clicks. Taps on the right or left side turn pages and a tap in the middle shows the menu;
 * turnAll finds the end of the book when the shown Bitmap instance stops changing. Menu popups
 * change the PaintInfo shared with the page factory and redraw the page, while a background fade
 * dims the window to alpha 0.4 until the popup is dismissed. The last test tears the activity down
 * and reopens it to check that the reading position, text size and background persist.
 */
package com.cyrodor.dailynews.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.StandIn;
import com.cyrodor.dailynews.mine.util.bookPageUtil.PaintInfo;
import com.cyrodor.dailynews.mine.view.ReadingActivity;
import com.cyrodor.dailynews.mine.view.ReadingFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.mine.popup.ReadingSettingsPopup;
import app.mine.popup.ThemeColorPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    @Rule
    public final StandIn standIn = new StandIn();

    static ActivityController<ReadingActivity> open(int bookId) {
        Intent intent = new Intent(AppFlow.app(), ReadingActivity.class).putExtra("EXTRA_BOOK_ID", bookId);
        return Robolectric.buildActivity(ReadingActivity.class, intent).setup();
    }

    static ReadingFragment reader(ActivityController<ReadingActivity> c) {
        return (ReadingFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A tap on the page at the given fraction of its width. */
    static void tap(ReadingFragment f, float x) {
        long t = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, at y = 100, and the page view acts on it without a preceding
        // DOWN.
        f.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, f.pageView.getWidth() * x, 100, 0));
    }

    static Bitmap shown(ReadingFragment f) {
        // turnAll and the restyle test compare the identity of this Bitmap to tell whether the
        // page changed.
        return ((BitmapDrawable) f.pageView.getDrawable()).getBitmap();
    }

    static float alpha(ReadingFragment f) {
        return f.getActivity().getWindow().getAttributes().alpha;
    }

    /** Taps the left or right third until the shown page stays; returns the number of turns. */
    static int turnAll(ReadingFragment f, float x) {
        int turns = 0;
        // The cap of 100 stops the loop even if the end of the book is never detected.
        for (; turns < 100; turns++) {
            Bitmap page = shown(f);
            tap(f, x);
            // Getting the same instance back means the tap had no page to turn to; the return
            // value counts only taps that did turn a page.
            if (page == shown(f)) break;
        }
        return turns;
    }

    @Test
    public void tapsTurnPagesAndStopAtBothEnds() {
        ReadingFragment f = reader(open(0));
        // Right after opening, the view shows the fragment's currentPage bitmap itself.
        assertSame(f.currentPage, shown(f));
        assertTrue(f.pageFactory.getCurrentChapterTitle().startsWith("第"));
        tap(f, 0.9f);
        String secondProgress = f.pageFactory.getProgressText();
        // Progress is a percentage with exactly two decimals, such as 12.34%.
        assertTrue(secondProgress.matches("\\d+\\.\\d\\d%"));
        assertTrue(turnAll(f, 0.9f) > 2);
        // On the last page nextPage is null and progress reads exactly 100.00%.
        assertNull(f.nextPage);
        assertEquals("100.00%", f.pageFactory.getProgressText());
        assertTrue(turnAll(f, 0.1f) > 2);
        tap(f, 0.9f);
        // Going back to the first page and turning once gives the same progress as the first turn,
        // so progress depends only on the position.
        assertEquals(secondProgress, f.pageFactory.getProgressText());

        assertEquals(View.GONE, f.menu.getVisibility());
        tap(f, 0.5f);
        assertEquals(View.VISIBLE, f.menu.getVisibility());
    }

    /** Waits (bounded) for the fade thread to dim the window. */
    static void waitDimmed(ReadingFragment f) throws InterruptedException {
        // Waits at most 100 rounds of 20 ms, about two seconds.
        for (int i = 0; i < 100 && alpha(f) > 0.41f; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The 0.011 tolerance allows for a fade that stops near 0.4 and not exactly on it.
        assertEquals(0.4f, alpha(f), 0.011f);
    }

    @Test
    public void settingsAndThemePopupsRestyleThePageWhileTheWindowDims() throws Exception {
        ReadingFragment f = reader(open(0));
        PaintInfo paint = f.pageFactory.getPaintInfo();
        tap(f, 0.5f);
        f.menuSettings.performClick();
        ReadingSettingsPopup settings = (ReadingSettingsPopup) f.shownPopup;
        assertTrue(settings.isShowing());
        waitDimmed(f);

        Bitmap before = shown(f);
        // Background 3 sets a dark page colour with light text and replaces the shown bitmap.
        settings.getContentView().findViewById(R.id.bg_color_3).performClick();
        assertEquals(0xFF333232, paint.bgColor);
        assertEquals(0xFFA9A8A8, paint.textColor);
        assertTrue(before != shown(f));
        settings.getContentView().findViewById(R.id.text_size_large).performClick();
        assertEquals(70, paint.textSize);
        // At text size 70 the line height is 105 (1.5 times the size), and one line is taken off.
        // For example, textHeight 1000 gives 1000 / 105 = 9, minus 1 = 8 lines.
        assertEquals((int) (f.pageFactory.textHeight / 105f) - 1, f.pageFactory.linesPerPage);
        SeekBar size = settings.getContentView().findViewById(R.id.text_size_seek_bar);
        size.setProgress(30);
        // The seek value applies only once tracking stops, and it then becomes the text size
        // directly.
        settings.onStopTrackingTouch(size);
        assertEquals(30, paint.textSize);
        SeekBar brightness = settings.getContentView().findViewById(R.id.brightness_seek_bar);
        brightness.setProgress(200);
        // The brightness bar writes the system screen brightness setting.
        assertEquals(200, Settings.System.getInt(f.getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        settings.dismiss();
        ShadowLooper.idleMainLooper();
        // Dismissing restores full alpha immediately and exactly.
        assertEquals(1f, alpha(f), 0f);

        f.menuTheme.performClick();
        ThemeColorPopup theme = (ThemeColorPopup) f.shownPopup;
        // The theme popup marks entry 3 as in use, matching background 3 chosen earlier, so both
        // popups share the same colour indices.
        assertEquals("正在使用", theme.buttons[3].getText().toString());
        waitDimmed(f);
        theme.buttons[2].performClick();
        assertEquals(0xFFCBE1CF, paint.bgColor);
        assertEquals("正在使用", theme.buttons[2].getText().toString());
        theme.fabs[1].performClick();
        assertEquals(1, paint.typeIndex);
        // Font 1 is taken from the factory's typefaces list and set on the text paint.
        assertSame(f.pageFactory.typefaces.get(1), f.pageFactory.textPaint.getTypeface());
        theme.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(1f, alpha(f), 0f);
    }

    @Test
    public void positionTextSizeAndColoursSurviveReopening() {
        ActivityController<ReadingActivity> first = open(0);
        ReadingFragment f = reader(first);
        tap(f, 0.9f);
        // Two turns make the saved position differ from the start of the book.
        tap(f, 0.9f);
        f.menuSettings.performClick();
        View popup = f.shownPopup.getContentView();
        popup.findViewById(R.id.bg_color_2).performClick();
        popup.findViewById(R.id.text_size_small).performClick();
        f.shownPopup.dismiss();
        String progress = f.pageFactory.getProgressText();
        // The reopen below can see only state that the old activity saved during pause, stop and
        // destroy.
        first.pause().stop().destroy();

        ReadingFragment again = reader(open(0));
        assertEquals(progress, again.pageFactory.getProgressText());
        // 40 is the size set by the small text button.
        assertEquals(40, again.pageFactory.getPaintInfo().textSize);
        // bg_color_2 sets the same colour that theme entry 2 sets in the previous test.
        assertEquals(0xFFCBE1CF, again.pageFactory.getPaintInfo().bgColor);
    }
}

/*
 * Drives small widgets and data classes directly in a Robolectric activity rather than through any
 * screen: the LoadProgress dialog, an AdInfo parcel round trip, ProgressLayout's fling-to-finish,
 * SwitchView's attributes, track geometry and tap, and the two PriceView classes. Each test builds
 * its input by hand, dispatches events or draws onto a canvas, then reads the widget's own fields.
 * checkPriceView runs one set of attribute and drawing assertions against both PriceView classes,
 * fed by a constructor reference and a setText adapter, while draw and RecordingCanvas capture
 * what the view emits when drawn.
 */
package com.cyrodor.dailynews.components;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.calnenia.commomview.adlibrary.bean.AdInfo;
import com.calnenia.commomview.adlibrary.view.ProgressLayout;
import com.calnenia.commomview.loadprogress.LoadProgress;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.StandIn;
import com.cyrodor.dailynews.mine.view.SwitchView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import core.common.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Components no screen calls: each works when called directly. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * The StandIn rule is declared as in the other suites; no test here calls it directly.
     */
    @Rule
    public final StandIn standIn = new StandIn();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh activity per test, built through setup so it is resumed and can host dialogs and
        // content views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void loadProgressShowsAndBackKeyDismissesWithNotice() {
        LoadProgress progress = LoadProgress.getInstance();
        // A one-element array lets the lambda count dismissal notices, since a captured local must
        // be effectively final.
        int[] notices = {0};
        progress.dismissListener = () -> notices[0]++;

        // Showing with the load status puts a spinner and the message in the dialog; the shadow
        // then hands back the newest dialog so its views can be read.
        progress.show(LoadProgress.DialogStatus.lOAD, "数据加载中...", activity);
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("数据加载中...", dialog.messageView.getText().toString());
        assertEquals(View.VISIBLE, dialog.spinnerView.getVisibility());
        assertEquals(View.GONE, dialog.statusImageView.getVisibility());

        // Only the key-up of Back dismisses: after the down event the dialog still shows, and the
        // up event closes it, clears the static LoadProgress.loadingDialog and fires the listener
        // once.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertNull(LoadProgress.loadingDialog);
        assertEquals(1, notices[0]);

        // A status without text: an icon, no text; a dismissal from elsewhere tells no one.
        progress.show(LoadProgress.DialogStatus.FAIL, null, activity);
        // The status-only dialog replaces the first one, so the latest dialog is read again before
        // its views are checked.
        dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.spinnerView.getVisibility());
        assertEquals(View.VISIBLE, dialog.statusImageView.getVisibility());
        assertEquals(View.GONE, dialog.messageView.getVisibility());
        // A direct dismiss closes the dialog without firing dismissListener, so the count stays at
        // 1 from the Back key.
        progress.dismiss(0);
        assertFalse(dialog.isShowing());
        assertEquals(1, notices[0]);
    }

    @Test
    public void adInfoSurvivesAParcel() {
        AdInfo info = new AdInfo();
        info.adId = "7";
        info.title = "Spring sale";
        info.url = "http://static.example/ad/7.html";
        // setDataPosition(0) rewinds the parcel so the read starts at what was just written rather
        // than past its end.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(info, 0);
        parcel.setDataPosition(0);
        AdInfo back = parcel.readParcelable(AdInfo.class.getClassLoader());
        parcel.recycle();
        // activityImg was never set, so the list also checks that an unset field comes back as
        // null after the round trip.
        assertEquals(Arrays.asList("7", "Spring sale", "http://static.example/ad/7.html", null),
                Arrays.asList(back.adId, back.title, back.url, back.activityImg));
    }

    @Test
    public void progressLayoutGoesBackOnAFastRightFling() {
        ProgressLayout layout = new ProgressLayout(activity);
        activity.setContentView(layout);
        // Leftward at 200 px in 40 ms and rightward at 40 px in 400 ms must both leave the
        // activity alone, while 300 px rightward in 40 ms finishes it.
        swipe(layout, 10, -200, 40); // fast, but to the left
        swipe(layout, 10, 40, 400);  // to the right, but slow
        assertFalse(activity.isFinishing());
        swipe(layout, 10, 300, 40);
        assertTrue(activity.isFinishing());
    }

    private static void swipe(View view, float x, float dx, long ms) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Fractions 0, 1/3, 2/3 and 1 spread position and time evenly: for dx 300 and ms 40
            // the four events fall at x 10, 110, 210, 310 and times t, t+13, t+26, t+40, the long
            // casts truncating 13.33 and 26.67.
            float f = i / 3f;
            MotionEvent e = MotionEvent.obtain(t, t + (long) (ms * f), actions[i], x + dx * f, 50, 0);
            view.dispatchTouchEvent(e);
            // Each obtained MotionEvent is recycled once dispatched, returning it to the pool.
            e.recycle();
        }
    }

    @Test
    public void switchViewReadsItsAttributesAndDrawsAPillAndItsThumb() {
        // The colours differ only in their last digit, so a mix-up between fields shows as a wrong
        // value in the list below.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sv0UncheckedColor, "#ff000001")
                .addAttribute(R.attr.sv1MaskColor, "#ff000002")
                .addAttribute(R.attr.sv2Checked, "true")
                .addAttribute(R.attr.sv3BorderColor, "#ff000004")
                .build();
        SwitchView view = new SwitchView(activity, attrs);
        assertEquals(Arrays.asList(0xff000001, 0xff000002, true, 0xff000004),
                Arrays.asList(view.uncheckedColor, view.maskColor, view.checked, view.borderColor));
        // The mask and border colours must reach the paints, not only the fields.
        assertEquals(0xff000002, view.maskPaint.getColor());
        assertEquals(0xff000004, view.strokePaint.getColor());

        // 200 x 110: stroke 5.5, track ends are circles of radius 44 around (55, 55) and (145, 55).
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 200, 110);
        // approximate returns triples of (fraction, x, y); each point is measured from the nearest
        // end centre, or vertically only between x 55 and 145, and must lie 44 away, which puts
        // the straight edges at y 11 and 99.
        float[] points = view.trackPath.approximate(0.1f);
        for (int i = 0; i < points.length; i += 3) {
            float x = points[i + 1], dy = points[i + 2] - 55;
            float dx = x < 55 ? x - 55 : (x > 145 ? x - 145 : 0);
            assertEquals(44, Math.hypot(dx, dy), 0.3);
        }
        // Checked from its attributes, then tapped: the thumb ends at its unchecked size.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 50, 0));
        // A lone ACTION_UP at (100, 50) with no down before it toggles the switch from checked to
        // unchecked; the thumb changes size over repeated draws, so twelve draws on a plain canvas
        // let it reach its final value.
        for (int i = 0; i < 12; i++) {
            view.draw(new Canvas());
        }
        assertFalse(view.checked);
        // 88 / 6 is about 14.67, a sixth of the 88 track diameter.
        assertEquals(88 / 6f, view.thumbRadius, 0.01);
        // Built without attributes, the view falls back to its default colours and starts
        // unchecked.
        SwitchView plain = new SwitchView(activity);
        assertEquals(Arrays.asList(0xFFBAB9B9, 0xFF20A9C7, false, 0xFFBAB9B9),
                Arrays.asList(plain.uncheckedColor, plain.maskColor, plain.checked, plain.borderColor));
    }

    @Test
    public void viewsPriceViewDrawsItsParts() {
        // The constructor reference matches the (Context, AttributeSet) constructor, and the
        // lambda casts so both classes share one body of checks.
        checkPriceView(com.cyrodor.dailynews.views.PriceView::new, (v, t) -> ((com.cyrodor.dailynews.views.PriceView) v).setText(t));
    }

    @Test
    public void utilsPriceViewDrawsItsParts() {
        checkPriceView(com.cyrodor.dailynews.utils.PriceView::new, (v, t) -> ((com.cyrodor.dailynews.utils.PriceView) v).setText(t));
    }

    /** Records what a view draws: text runs with their size and x, colour, and lines. */
    static class RecordingCanvas extends Canvas {
        /**
         * Texts, sizes and xs are filled in step, so index i of each describes the same drawn run.
         */
        final List<String> texts = new ArrayList<>();
        final List<Float> sizes = new ArrayList<>();
        final List<Float> xs = new ArrayList<>();
        /**
         * Only the colour of the last drawText is kept, so one value stands for every run.
         */
        int color;
        final List<Float> lineYs = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            sizes.add(paint.getTextSize());
            xs.add(x);
            color = paint.getColor();
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // Only the starting y is kept; the strike check needs nothing else.
            lineYs.add(startY);
        }
    }

    private RecordingCanvas draw(View view) {
        // Exact 200 by 40 specs give every PriceView the same box, so the expected strike y of 20
        // in checkPriceView is half the 40 height.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 40);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas;
    }

    private void checkPriceView(BiFunction<Activity, AttributeSet, View> make, BiConsumer<View, String> setText) {
        // Every size, the colour and the strike are given with zeros not kept, so "¥1,299.50" is
        // drawn as the sign at 15 px, "1,299" at 20 px and ".5" at 10 px.
        View view = make.apply(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cpv0DecimalSize, "10px")
                .addAttribute(R.attr.cpv1IntegerSize, "20px")
                .addAttribute(R.attr.cpv2SignSize, "15px")
                .addAttribute(R.attr.cpv3Strike, "true")
                .addAttribute(R.attr.cpv4TextColor, "#ff0000ff")
                .addAttribute(R.attr.cpv6Text, "¥1,299.50")
                .addAttribute(R.attr.cpv7KeepZeros, "false")
                .build());
        RecordingCanvas c = draw(view);
        assertEquals(Arrays.asList("¥", "1,299", ".5"), c.texts);
        assertEquals(Arrays.asList(15f, 20f, 10f), c.sizes);
        assertEquals(0f, c.xs.get(0), 0);
        // The sign starts at x 0 and each later part is drawn further right.
        assertTrue(c.xs.get(0) < c.xs.get(1) && c.xs.get(1) < c.xs.get(2));
        assertEquals(0xff0000ff, c.color);
        assertEquals(Arrays.asList(20f), c.lineYs);
        setText.accept(view, "¥12,345.67");
        // A longer price leaves a pending layout request, so the view is measured again before its
        // next draw.
        assertTrue(view.isLayoutRequested()); // a longer price is measured again

        // Only the default size: every part takes it; zeros are kept; no strike.
        view = make.apply(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cpv5TextSize, "12px")
                .addAttribute(R.attr.cpv6Text, "8.00")
                .build());
        c = draw(view);
        // "8.00" carries no sign, yet the sign is drawn, and ".00" keeps its zeros when
        // cpv7KeepZeros is absent.
        assertEquals(Arrays.asList("¥", "8", ".00"), c.texts);
        assertEquals(Arrays.asList(12f, 12f, 12f), c.sizes);
        assertEquals(0xFF000000, c.color); // no colour given: opaque black
        assertTrue(c.lineYs.isEmpty());
    }
}

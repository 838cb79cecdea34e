/*
 * Shows a book as rendered page bitmaps. initData loads the text with loadBook, gives the
 * paragraphs and chapter data to a BookPageFactory, and renderAll draws the first pair of pages. A
 * page turn shifts the two-bitmap window (currentPage, nextPage) and asks the factory for one new
 * page, passing the battery level. The popups change the factory's PaintInfo, which is saved and
 * triggers a full re-render. While a popup is up, a BrightnessFadeTask thread and the main-thread
 * alphaHandler work on windowAlpha; stopFade ends that thread. The reading position and paint
 * settings are saved on pause.
 */
package com.cyrodor.dailynews.mine.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseFragment;
import com.cyrodor.dailynews.mine.model.Book;
import com.cyrodor.dailynews.mine.util.bookPageUtil.PaintInfo;

import app.book.reader.BookPageFactory;
import app.mine.handlers.BrightnessFadeTask;
import app.mine.handlers.BrightnessHandler;
import app.mine.popup.ReadingSettingsPopup;
import app.mine.popup.ThemeColorPopup;
import app.util.PreferenceUtil;
import app.util.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * 阅读页面：书 n 是 assets/books 下按名称排序的第 n 个 txt 文件；左侧三分之一向前翻，右侧三分之一向后翻，中间显示/隐藏菜单
 **/

public class ReadingFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener,
        ReadingSettingsPopup.ReadingSettingsListener, ThemeColorPopup.ColorPopupListener, PopupWindow.OnDismissListener {

    /**
     * Presets for the three text-size choices. onClick maps the current size back to an index with
     * cut points 48 and 63, so 55 gives index 1.
     */
    public static final int[] TEXT_SIZES = {40, 55, 70};

    @BindView(R.id.reading_page)
    public ImageView pageView;
    @BindView(R.id.reading_menu)
    public View menu;
    @BindView(R.id.menu_settings)
    public Button menuSettings;
    @BindView(R.id.menu_theme)
    public Button menuTheme;

    /**
     * volatile because this field is shared with the fade thread started in showPopup, which
     * receives this fragment.
     */
    public volatile float windowAlpha = 1f;
    /**
     * Bound to the main looper, so messages are handled by BrightnessHandler on the UI thread
     * whatever thread sends them.
     */
    public final Handler alphaHandler = new Handler(Looper.getMainLooper(), new BrightnessHandler(this));
    public int bookId;
    public Book book;
    public BookPageFactory pageFactory;
    /**
     * currentPage is the page on screen and nextPage is the one after it; turnNext treats a null
     * nextPage as the end of the book.
     */
    public Bitmap currentPage, nextPage;
    public Thread fadeThread;
    public PopupWindow shownPopup;

    public static ReadingFragment newInstance(int bookId) {
        Bundle args = new Bundle();
        args.putInt("ARG_BOOK_ID", bookId);
        ReadingFragment fragment = new ReadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static float getWindowAlpha(ReadingFragment fragment) {
        return fragment.windowAlpha;
    }

    public static void setWindowAlpha(ReadingFragment fragment, float alpha) {
        fragment.windowAlpha = alpha;
    }

    public static Handler getAlphaHandler(ReadingFragment fragment) {
        return fragment.alphaHandler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reading;
    }

    @Override
    public void initView() {
        pageView.setOnTouchListener(this);
        menuSettings.setOnClickListener(this);
        menuTheme.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the argument is missing, which is the first book in sorted order.
        bookId = getArguments().getInt("ARG_BOOK_ID", 0);
        book = loadBook(bookId);
        pageFactory = new BookPageFactory(getActivity(), bookId);
        pageFactory.paragraphs = book.getmParagraphList();
        // paragraphCount is copied from the list here, so it must be updated whenever paragraphs
        // is replaced.
        pageFactory.paragraphCount = pageFactory.paragraphs.size();
        pageFactory.chapterTitles = book.getmBookContents();
        pageFactory.chapterOffsets = book.getmContentParaIndexs();
        renderAll();
    }

    /**
     * 读取 assets/books 中排序后的第 bookId 个 txt 文件(UTF-8)
     */
    public Book loadBook(int bookId) {
        AssetManager assets = getActivity().getAssets();
        try {
            String[] names = assets.list("books");
            // Sorting fixes the order that bookId indexes: names [b.txt, a.txt] become [a.txt,
            // b.txt], so bookId 1 opens b.txt. An id past the end throws
            // ArrayIndexOutOfBoundsException.
            Arrays.sort(names);
            try (InputStream in = assets.open("books/" + names[bookId])) {
                // The title drops the last four characters, the .txt extension, so a.txt becomes
                // the title "a".
                return new Book(names[bookId].substring(0, names[bookId].length() - 4), null,
                        new String(StreamUtil.readAll(in), "UTF-8"));
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so initData fails rather than showing an empty
            // book.
            throw new RuntimeException(e);
        }
    }

    /**
     * 在当前位置重新绘制显示页和下一页(首次显示、绘制设置改变后)
     */
    public void renderAll() {
        List<Bitmap> pages = pageFactory.createPageBitmaps(battery());
        // If the factory returns no bitmap at index 0, the page at index 1 is shown instead.
        currentPage = pages.get(0) != null ? pages.get(0) : pages.get(1);
        nextPage = pages.get(1);
        pageView.setImageBitmap(currentPage);
    }

    public void turnNext() {
        if (nextPage == null) {
            return;//已到最后一页
        }
        // The window slides forward: the old next page becomes current, and the factory draws the
        // one after it.
        currentPage = nextPage;
        nextPage = pageFactory.createNextPageBitmap(battery());
        pageView.setImageBitmap(currentPage);
    }

    public void turnPrev() {
        // The factory decides whether an earlier page exists; null means none, and nothing
        // changes.
        Bitmap page = pageFactory.createPrevPageBitmap(battery());
        if (page == null) {
            return;//已到第一页
        }
        // Sliding back makes the page that was on screen the next page, so turning forward again
        // reuses it without drawing.
        nextPage = currentPage;
        currentPage = page;
        pageView.setImageBitmap(currentPage);
    }

    public float battery() {
        // Passing a null receiver only reads the sticky ACTION_BATTERY_CHANGED intent and
        // registers nothing.
        Intent intent = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return 1f;
        }
        // The level is divided by the scale: 45 of 100 gives 0.45. The default of 100 applies only
        // when the scale extra is missing.
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 1f / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger lift decides, so one tap causes one action. Returning true for every
        // event keeps the gesture coming to this listener.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Thirds of the view width: on a 1080 px view, x below 360 turns back, x above 720
            // turns forward, and anything between toggles the menu.
            if (event.getX() < v.getWidth() / 3f) {
                turnPrev();
            } else if (event.getX() > v.getWidth() * 2 / 3f) {
                turnNext();
            } else {
                menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        PaintInfo paintInfo = pageFactory.getPaintInfo();
        if (view.getId() == R.id.menu_settings) {
            // Snaps the current size to a preset index: below 48 gives 0 (40), below 63 gives 1
            // (55), otherwise 2 (70). A slider size such as 30 also gives 0.
            int textSizeIndex = paintInfo.textSize < 48 ? 0 : (paintInfo.textSize < 63 ? 1 : 2);
            showPopup(new ReadingSettingsPopup(getActivity(), pageFactory.backgroundColors, backgroundIndex(),
                    textSizeIndex, paintInfo.textSize, this));
        } else if (view.getId() == R.id.menu_theme) {
            // The theme popup gets the fixed style ids 1 and 2, which onStyleSelected turns into
            // typeface indexes 0 and 1.
            showPopup(new ThemeColorPopup(getActivity(), backgroundIndex(), new int[]{1, 2}, this));
        }
    }

    /**
     * 当前背景色在 backgroundColors 中的位置，找不到时为 0
     */
    public int backgroundIndex() {
        for (int i = 0; i < pageFactory.backgroundColors.length; i++) {
            if (pageFactory.backgroundColors[i] == pageFactory.getPaintInfo().bgColor) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 显示弹窗，同时在后台线程中把窗口逐步调暗
     */
    public void showPopup(PopupWindow popup) {
        // Kept so onDestroyView can dismiss the popup without running onDismiss.
        shownPopup = popup;
        popup.setOnDismissListener(this);
        popup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        // Every fade starts from full brightness.
        windowAlpha = 1f;
        fadeThread = new Thread(new BrightnessFadeTask(this));
        fadeThread.start();
    }

    @Override
    public void onDismiss() {
        shownPopup = null;
        stopFade();
        // The fade thread is stopped and queued messages are dropped before 1f is sent. A late
        // fade message therefore cannot dim the window again after the restore.
        alphaHandler.obtainMessage(0, 1f).sendToTarget();
    }

    /**
     * 结束调暗线程并丢弃尚未处理的透明度消息
     */
    public void stopFade() {
        // windowAlpha is 0 while the thread is joined. It returns to 1 only after the thread has
        // ended and its queued messages are removed.
        windowAlpha = 0f;
        if (fadeThread != null) {
            try {
                fadeThread.join();
            } catch (InterruptedException e) {
                // An interrupted join is only logged, and fadeThread is cleared either way.
                e.printStackTrace();
            }
            fadeThread = null;
        }
        // A null token removes every message and callback on the handler, including alpha updates
        // the thread already queued.
        alphaHandler.removeCallbacksAndMessages(null);
        windowAlpha = 1f;
    }

    @Override
    public void onTextSizeChanged(int textSizeIndex) {
        // The index comes from the settings popup and must be 0, 1 or 2.
        setTextSize(TEXT_SIZES[textSizeIndex]);
    }

    @Override
    public void onTextSizeSeeked(int progress) {
        // Slider values below 20 are raised to 20, so 12 becomes 20.
        setTextSize(Math.max(20, progress));
    }

    @Override
    public void onBackgroundChanged(int backgroundIndex) {
        applyTheme(backgroundIndex);
    }

    @Override
    public void onColorSelected(int colorIndex) {
        applyTheme(colorIndex);
    }

    @Override
    public void onStyleSelected(int styleId) {
        // styleId 1 maps to typeface 0; an id at or beyond the number of typefaces is ignored.
        if (styleId - 1 < pageFactory.typefaces.size()) {
            pageFactory.getPaintInfo().typeIndex = styleId - 1;
            applyPaintInfo();
        }
    }

    public void applyTheme(int index) {
        // Background and text color are taken from the same index of backgroundColors and
        // shadowColors, so both arrays must cover any index a popup sends.
        pageFactory.getPaintInfo().bgColor = pageFactory.backgroundColors[index];
        pageFactory.getPaintInfo().textColor = pageFactory.shadowColors[index];
        applyPaintInfo();
    }

    /**
     * 行距和每页行数只在 initLayout 中计算，改字号后要在这里重算
     */
    public void setTextSize(int textSize) {
        pageFactory.getPaintInfo().textSize = textSize;
        // Example: size 55 gives spacing 82.5, and with textHeight 1500 that is (int)18.18 - 1 =
        // 17 lines per page.
        pageFactory.lineSpacing = textSize * 1.5f;
        pageFactory.linesPerPage = (int) (pageFactory.textHeight / pageFactory.lineSpacing) - 1;
        applyPaintInfo();
    }

    public void applyPaintInfo() {
        // The key is shared by all books, so paint settings carry over between them; the reading
        // position is saved per book in onPause.
        PreferenceUtil.putObject(getActivity(), "BookPageFactory_paint_info", pageFactory.getPaintInfo());
        renderAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The key is prefixed with bookId, such as 3BookPageFactory_draw_info, so each book keeps
        // its own position.
        PreferenceUtil.putObject(getActivity(), bookId + "BookPageFactory_draw_info", pageFactory.getReadInfo());
        PreferenceUtil.putObject(getActivity(), "BookPageFactory_paint_info", pageFactory.getPaintInfo());
    }

    @Override
    public void onDestroyView() {
        if (shownPopup != null) {
            // The listener is removed first, so this dismiss does not run onDismiss and post an
            // alpha message after teardown.
            shownPopup.setOnDismissListener(null);
            shownPopup.dismiss();
            shownPopup = null;
        }
        // Runs even when no popup was shown; with no thread it only clears messages and resets
        // windowAlpha.
        stopFade();
        super.onDestroyView();
    }
}

/*
 * Checks the reader's rules in isolation. These cover how Book splits raw text into paragraphs and
 * finds chapter headings, how BookPageFactory breaks paragraphs into pages when paging forward and
 * back, how PreferenceUtil stores objects, and which listener calls the settings and theme popups
 * make. The paging test swaps in a Paint that fits exactly three characters per line, so page
 * contents follow from paragraph lengths alone. Recorder turns every listener call into a string,
 * so one list shows both the order of calls and the calls that were suppressed.
 */
package com.cyrodor.dailynews.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.SeekBar;

import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.StandIn;
import com.cyrodor.dailynews.mine.model.Book;
import com.cyrodor.dailynews.mine.util.bookPageUtil.ReadInfo;
import com.cyrodor.dailynews.mine.view.ReadingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.book.reader.BookPageFactory;
import app.mine.popup.ReadingSettingsPopup;
import app.mine.popup.ThemeColorPopup;
import app.util.PreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReaderRulesTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void bookSplitsParagraphsOnBlankRunsAndFindsChapterHeadings() {
        // The text starts with blank lines and has runs of one or more blank lines between
        // paragraphs; the last heading is followed by two spaces and then body text on the same
        // line.
        Book book = new Book("t", null, "\n\n第一章 开端\n\n\u3000\u3000甲乙。\n丙丁。\n\n\n第十二章 细雨  正文 完");
        // s is the indent prefix that Book puts in front of each paragraph.
        String s = book.getmSpace();
        // Leading blank lines make no empty paragraph, and a single newline stays inside its
        // paragraph. Every paragraph after the first starts with a newline before the indent, and
        // the double space splits the second heading from its body into separate paragraphs.
        assertEquals(Arrays.asList(s + "第一章 开端", "\n" + s + "\u3000\u3000甲乙。\n丙丁。", "\n" + s + "第十二章 细雨",
                "\n" + s + "正文 完"), book.getmParagraphList());
        // Headings are listed without the indent prefix.
        assertEquals(Arrays.asList("第一章 开端", "第十二章 细雨"), book.getmBookContents());
        // These are positions in the four-paragraph list above: heading one is paragraph 0 and
        // heading two is paragraph 2.
        assertEquals(Arrays.asList(0, 2), book.getmContentParaIndexs());
        // Neither text yields a heading: the first has no heading form, and in the second a space
        // interrupts the heading pattern.
        assertTrue(new Book("t", null, "没有标题的一段。\n\n第一 章").getmBookContents().isEmpty());
        // A repeated heading is listed both times; the untitled first paragraph takes index 0, so
        // the headings land at 1 and 3.
        assertEquals(Arrays.asList(1, 3), new Book("t", null, "序\n\n第一章 开端\n\n甲\n\n第一章 开端\n\n乙").getmContentParaIndexs());
    }

    /** Pages of 4 lines, 3 characters a line: p1 [AAA AA BBB BBB], p2 [B CC DDD DDD], p3 [EEE E FFF FFF], p4 [FF GG HHH HH], p5 [II]. */
    @Test
    public void pagesBreakForwardAndBackwardAcrossDirectionSwitches() {
        BookPageFactory f = new BookPageFactory(AppFlow.app(), 7);
        // breakText always returns at most 3, so a paragraph of n characters takes ceil(n/3)
        // lines. For example, BBBBBBB (7 characters) becomes BBB, BBB, B.
        f.textPaint = new Paint() {
            @Override
            public int breakText(String text, boolean measureForwards, float maxWidth, float[] measuredWidth) {
                return Math.min(3, text.length());
            }
        };
        f.paragraphs = Arrays.asList("AAAAA", "BBBBBBB", "CC", "DDDDDD", "EEEE", "FFFFFFFF", "GG", "HHHHH", "II");
        // The fields are set directly, so paragraphCount has to be kept equal to the list size by
        // hand.
        f.paragraphCount = f.paragraphs.size();
        f.chapterTitles = Arrays.asList("一", "二");
        // Chapter two starts at paragraph index 4 (EEEE), the first paragraph of p3.
        f.chapterOffsets = Arrays.asList(0, 4);
        f.linesPerPage = 4;
        List<String> p1 = Arrays.asList("AAA", "AA", "BBB", "BBB"), p2 = Arrays.asList("B", "CC", "DDD", "DDD"),
                p3 = Arrays.asList("EEE", "E", "FFF", "FFF"), p4 = Arrays.asList("FF", "GG", "HHH", "HH");
        // After the first layout, pageLines holds the page following the current one: p1 is laid
        // out, then p2.
        f.createPageBitmaps(1f);
        assertEquals(p2, f.pageLines);
        f.createNextPageBitmap(1f);
        assertEquals(p3, f.pageLines);
        f.createPageBitmaps(1f); // redrawn where it stands: p2 starts inside paragraph B
        assertEquals(p3, f.pageLines);
        // The current page moves from p2 to p3, and pageLines now holds p4.
        f.createNextPageBitmap(1f);
        assertEquals(p4, f.pageLines);
        // The current page p3 begins at paragraph 4, the second chapter's offset, so the second
        // title is reported.
        assertEquals("二", f.getCurrentChapterTitle());
        // Stepping back lays out p2 itself, so the backward breaker must find the same start
        // inside paragraph B that the forward pass used.
        f.createPrevPageBitmap(1f);
        assertEquals(p2, f.pageLines);
        f.createPageBitmaps(1f);
        f.createNextPageBitmap(1f);
        assertEquals(p4, f.pageLines);
        f.createPrevPageBitmap(1f);
        // Two steps back from p3 reach p1; because the lines match p1 exactly, the backward pass
        // split AAAAA and BBBBBBB the same way as the forward pass.
        f.createPrevPageBitmap(1f);
        assertEquals(p1, f.pageLines);
        // p1 has nothing before it, so the call returns null.
        assertNull(f.createPrevPageBitmap(1f));
        f.createNextPageBitmap(1f);
        f.createNextPageBitmap(1f);
        f.createNextPageBitmap(1f);
        // Three turns forward reach p5, whose only line is II.
        assertEquals(Arrays.asList("II"), f.pageLines);
        // No text remains after p5, so turning forward returns null.
        assertNull(f.createNextPageBitmap(1f));
    }

    @Test
    public void preferenceObjectsRoundTripAndBadValuesReadAsNull() {
        ReadInfo info = new ReadInfo();
        info.nextParaIndex = 12;
        info.isLastNext = false;
        info.preResLines.add("行");
        // The object is written under key k and read back as a new ReadInfo below.
        PreferenceUtil.putObject(AppFlow.app(), "k", info);
        ReadInfo back = PreferenceUtil.getObject(AppFlow.app(), "k");
        assertEquals(12, back.nextParaIndex);
        assertFalse(back.isLastNext);
        assertEquals(info.preResLines, back.preResLines);
        // A key that was never written reads as null.
        assertNull(PreferenceUtil.getObject(AppFlow.app(), "missing"));
        // new Object() is not Serializable, and the following assert shows that the read returns
        // null instead of throwing.
        PreferenceUtil.putObject(AppFlow.app(), "not serializable", new Object());
        assertNull(PreferenceUtil.getObject(AppFlow.app(), "not serializable"));
    }

    /**
     * Recorder implements both popups' listener interfaces and appends "name argument" for each
     * call to one shared list.
     */
    static class Recorder implements ReadingSettingsPopup.ReadingSettingsListener, ThemeColorPopup.ColorPopupListener {
        final List<String> calls = new ArrayList<>();

        public void onTextSizeChanged(int i) { calls.add("size " + i); }
        public void onTextSizeSeeked(int p) { calls.add("seek " + p); }
        public void onBackgroundChanged(int i) { calls.add("bg " + i); }
        public void onColorSelected(int i) { calls.add("color " + i); }
        public void onStyleSelected(int id) { calls.add("style " + id); }
    }

    @Test
    public void popupsReportOnlyChangedIndices() {
        ReadingActivity activity = Robolectric.buildActivity(ReadingActivity.class,
                new Intent(AppFlow.app(), ReadingActivity.class)).setup().get();
        Recorder r = new Recorder();
        // Clicking background 1 and text size 0 below reports nothing, which the expected calls
        // show to be the starting selections passed in here.
        ReadingSettingsPopup settings = new ReadingSettingsPopup(activity, new int[]{1, 2, 3, 4}, 1, 0, 40, r);
        settings.backgroundButtons[1].performClick();
        settings.textSizeButtons[0].performClick();
        settings.backgroundButtons[2].performClick();
        settings.textSizeButtons[2].performClick();
        SeekBar size = settings.getContentView().findViewById(R.id.text_size_seek_bar);
        size.setProgress(66);
        // Seeking is reported when tracking stops; the test calls onStopTrackingTouch directly
        // because no touch takes place.
        settings.onStopTrackingTouch(size);
        assertEquals(2, settings.getBackgroundIndex());
        assertEquals(2, settings.getTextSizeIndex());
        settings.switchView.setChecked(true);
        settings.seekBars[0].setProgress(90);
        // Moving the first seek bar after turning the switch on turns the switch back off.
        assertFalse(settings.switchView.checked);

        // Clicking buttons[0] reports nothing because 0 is the starting selection, and fabs[1]
        // reports style 6, the second entry of the array.
        ThemeColorPopup theme = new ThemeColorPopup(activity, 0, new int[]{5, 6}, r);
        theme.buttons[0].performClick();
        theme.buttons[3].performClick();
        theme.fabs[1].performClick();
        assertEquals("正在使用", theme.buttons[3].getText().toString());
        assertEquals("点击使用", theme.buttons[0].getText().toString());
        // Only changed selections appear, in click order; the seek reports its raw progress.
        assertEquals(Arrays.asList("bg 2", "size 2", "seek 66", "color 3", "style 6"), r.calls);
    }
}

/*
 * Lays a book's paragraphs out as screen-sized pages of wrapped lines and renders each page as a
 * full-screen bitmap with a footer showing chapter, progress, clock and battery. The constructor
 * measures the screen, loads fonts and restores the saved paint and reading state; the text itself
 * comes from public fields set by the caller. createPageBitmaps first re-anchors the reading
 * cursor with switchPageDirection, then draws two consecutive pages, forward or backward. All
 * readers share one ReadInfo: a single paragraph cursor plus a buffer of cut-off lines for each
 * direction. Because every read mutates that state, the order of calls matters.
 */
package app.book.reader;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cyrodor.dailynews.mine.util.bookPageUtil.PaintInfo;
import com.cyrodor.dailynews.mine.util.bookPageUtil.ReadInfo;

import app.util.PreferenceUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BookPageFactory {
    public int bookId;
    /**
     * 书籍相关信息
     */
    public List<String> chapterTitles;
    /**
     * paragraphs, chapterOffsets, chapterTitles and paragraphCount are never assigned in this
     * class, so they must be set before the first page is built; paragraphCount should equal
     * paragraphs.size().
     */
    public List<String> paragraphs;
    public List<Integer> chapterOffsets;
    /**
     * 绘制相关--常量
     */
    public int viewWidth = 0;///屏幕的宽
    public int viewHeight = 0;///屏幕的高
    public float textHeight = 0;///可用于文字绘制的高
    public float textWidth = 0;///可用于文字绘制的宽
    /**
     * Equals textSize × 1.5 and is computed only in initLayout.
     */
    public float lineSpacing = 0;///每行文字的行距
    public int paragraphCount = 0;///段落总数量
    public Context context = null;
    public int[] backgroundColors = null;
    public int[] shadowColors = null;
    /**
     * 绘制相关--变量
     */
    public int marginX = 0;///左右的边界
    public int marginY = 0;///上下的边界
    public int linesPerPage = 0;///每一页可以显示最大行数
    public Paint textPaint;///文字画笔
    public List<String> pageLines = new ArrayList<>();///当前显示页面行集合
    /**
     * nextParaIndex serves both directions. After forward reads it is the next paragraph to
     * consume; after backward reads it is the paragraph before the earliest one consumed.
     * isLastNext records which direction was used last.
     */
    public ReadInfo readInfo;///当前显示的段落和行的信息
    public PaintInfo paintInfo;///当前绘制文字和背景相关信息
    public String progressText;///阅读的进度
    public String chapterTitle;///当前位置所属的章节名称
    public List<Typeface> typefaces = new ArrayList<>();///字体集合

    /**
     * The order is required: initLayout divides the screen size measured by initScreenSize and
     * indexes the typefaces list that loadFonts fills.
     */
    public BookPageFactory(Context context, int bookId) {
        this.context = context;///上下文
        this.bookId = bookId;
        initScreenSize();///初始化屏幕相关
        loadFonts();///加载字体集合
        initLayout();///初始化layout相关--包括笔刷等等
    }

    /**
     * 创建前一页和后一页(根据阅览方式判断)
     */
    public List<Bitmap> createPageBitmaps(float batteryProgress) {
        ///处理翻页方式改变产生的问题
        switchPageDirection();
        ///重设笔刷
        textPaint.setColor(paintInfo.textColor);
        // Together with the color set just above, size and typeface are reapplied from paintInfo
        // on every call, so edits to the object returned by getPaintInfo take effect; lineSpacing
        // and linesPerPage keep the values computed in initLayout.
        textPaint.setTextSize(paintInfo.textSize);
        textPaint.setTypeface(typefaces.get(paintInfo.typeIndex));
        List<Bitmap> bitmapList = new ArrayList<>();
        ///当前阅览方式
        if (readInfo.isLastNext) {
            // Two forward reads give two consecutive pages in reading order; an entry is null once
            // the text has run out.
            bitmapList.add(createNextPageBitmap(batteryProgress));
            bitmapList.add(createNextPageBitmap(batteryProgress));
        } else {
            bitmapList.add(createPrevPageBitmap(batteryProgress));
            // Each backward read returns the page before the previous one, so the second is
            // inserted at the front to keep the list in reading order.
            bitmapList.add(0, createPrevPageBitmap(batteryProgress));
        }
        return bitmapList;
    }

    /**
     * 获取下一页Bitmap
     */
    public Bitmap createNextPageBitmap(float batteryProgress) {
        ///当前发生翻页反转
        if (!readInfo.isLastNext) {
            // The last reads went backward, so fillNextPage first moves the cursor forward past
            // the current window before reading on.
            fillNextPage();
            readInfo.isLastNext = true;
        }
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ///填充背景
        canvas.drawColor(paintInfo.bgColor);
        pageLines = readNextPageLines();
        // When no lines are left, null is returned and the bitmap just painted with the background
        // is discarded.
        if (pageLines.size() == 0){
            return null;
        }
        if (pageLines != null) {
            // The first baseline sits at textSize plus lineSpacing: with textSize 40 and spacing
            // 60, lines land at 100, 160, 220 and so on.
            float y = paintInfo.textSize;
            for (String strLine : pageLines) {
                y += lineSpacing;
                canvas.drawText(strLine, marginX, y, textPaint);
            }
        }
        drawPageDecor(canvas, batteryProgress);
        return bitmap;
    }

    /**
     * 获取上一页的Bitmap
     */

    public Bitmap createPrevPageBitmap(float batteryProgress) {
        ///当前发生翻页反转
        if (readInfo.isLastNext) {
            fillPrevPage();
            readInfo.isLastNext = false;
        }
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ///填充背景
        canvas.drawColor(paintInfo.bgColor);
        pageLines = readPrevPageLines();
        if (pageLines.size() == 0){
            return null;
        }
        if (pageLines != null) {
            float y = paintInfo.textSize;
            for (String strLine : pageLines) {
                y += lineSpacing;
                canvas.drawText(strLine, marginX, y, textPaint);
            }
        }
        drawPageDecor(canvas, batteryProgress);
        return bitmap;
    }

    /**
     * 读取下一页数据
     */
    public final List<String> readNextPageLines() {
        // Lines cut off the previous page come first. Whole paragraphs are then wrapped and
        // appended until the page is full, and each paragraph is consumed entirely, so the list
        // can grow past linesPerPage.
        List<String> lines = new ArrayList<>();
        ///上一页未读完
        if (readInfo.isNextRes) {
            lines.addAll(readInfo.nextResLines);
            readInfo.nextResLines.clear();
            readInfo.isNextRes = false;
        }
        ///已经读完了
        if (readInfo.nextParaIndex >= paragraphCount) {
            return lines;
        }
        ///获取章节标题
        chapterTitle = findChapterTitle(readInfo.nextParaIndex);
        while ((lines.size() < linesPerPage) && (readInfo.nextParaIndex < paragraphCount)) {
            ///获取当前段落文字
            String strParagraph = paragraphs.get(readInfo.nextParaIndex);
            readInfo.nextParaIndex++;
            int charCount;
            ///计算每行文本的行数
            while (strParagraph.length() > 0) {
                // breakText counts how many leading characters fit in textWidth, measuring
                // forward; an empty paragraph adds no line.
                charCount = textPaint.breakText(strParagraph, true, textWidth, null);
                lines.add(strParagraph.substring(0, charCount));
                strParagraph = strParagraph.substring(charCount);
            }
        }
        ///计算剩余的文字
        while (lines.size() > linesPerPage) {
            readInfo.isNextRes = true;
            int begin = lines.size() - 1;
            readInfo.nextResLines.add(0, lines.get(begin));
            lines.remove(begin);
        }
        return lines;
    }

    public PaintInfo getPaintInfo() {
        return paintInfo;
    }

    /**
     * 获取当前阅读进度
     */
    public String getProgressText() {
        // Null until drawPageDecor has run; after that, the value for the most recently drawn
        // page.
        return progressText;
    }

    /**
     * 读取上一页数据
     */
    public final List<String> readPrevPageLines() {
        // Mirror of readNextPageLines that walks paragraphs backward. Each wrapped paragraph is
        // inserted before the lines already gathered, so the page stays in reading order while it
        // grows upward.
        List<String> lines = new ArrayList<>();
        ///上一页未读完
        if (readInfo.isPreRes) {
            lines.addAll(readInfo.preResLines);
            readInfo.preResLines.clear();
            readInfo.isPreRes = false;
        }
        ///已经读完了
        if (readInfo.nextParaIndex < 0) {
            return lines;
        }
        chapterTitle = findChapterTitle(readInfo.nextParaIndex);
        ///填充
        while ((lines.size() < linesPerPage) && (readInfo.nextParaIndex >= 0)) {
            List<String> parLines = new ArrayList<>();
            ///获取当前段落文字
            String strParagraph = paragraphs.get(readInfo.nextParaIndex);
            readInfo.nextParaIndex--;
            int charCount;
            ///计算每行文本的行数
            while (strParagraph.length() > 0) {
                charCount = textPaint.breakText(strParagraph, true, textWidth, null);
                parLines.add(strParagraph.substring(0, charCount));
                strParagraph = strParagraph.substring(charCount);
            }
            ///插入
            lines.addAll(0, parLines);
        }
        ///计算剩余的文字
        while (lines.size() > linesPerPage) {
            readInfo.isPreRes = true;
            readInfo.preResLines.add(lines.get(0));
            lines.remove(0);
        }
        return lines;
    }

    public ReadInfo getReadInfo() {
        return readInfo;
    }

    /**
     * 初始化各种绘制所需要的信息
     */
    public final void initLayout() {
        // On a 1080 × 1920 screen the margins are 36 and 32 pixels, leaving 1008 × 1856 for text.
        this.marginX = (int) (viewWidth / 30f);
        this.marginY = (int) (viewHeight / 60f);
        this.textWidth = viewWidth - 2 * marginX;
        this.textHeight = viewHeight - 2 * marginY;
        this.backgroundColors = new int[]{0xFFE7DCBE, 0xFFFFFFFF, 0xFFCBE1CF, 0xFF333232};
        this.shadowColors = new int[]{0x8A000000, 0x8A000000, 0x8A000000, 0xFFA9A8A8};
        // Paint settings are shared by all books, while the reading position is stored per book
        // because its key is prefixed with bookId; a missing key falls back to a fresh default
        // object.
        PaintInfo paintInfo = (PaintInfo) PreferenceUtil.getObject(context, "BookPageFactory_paint_info");
        this.paintInfo = paintInfo  != null
                ? paintInfo
                : new PaintInfo();
        this.lineSpacing = this.paintInfo.textSize * 1.5f;
        // With textSize 40, spacing is 60; 1856 / 60 truncates to 30, and subtracting one gives 29
        // lines per page.
        this.linesPerPage = (int) (textHeight / lineSpacing) - 1;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setColor(this.paintInfo.textColor);
        this.textPaint.setTextSize(this.paintInfo.textSize);
        // typeIndex indexes typefaces, so loadFonts must already have run.
        this.textPaint.setTypeface(typefaces.get(this.paintInfo.typeIndex));
        ReadInfo readInfo = (ReadInfo) PreferenceUtil.getObject(context, bookId + "BookPageFactory_draw_info");
        this.readInfo = readInfo != null
                ? readInfo
                : new ReadInfo();
    }

    /**
     * Moves the cursor forward after backward reading. It starts at the earliest paragraph
     * consumed and re-reads forward, discarding the text, over that paragraph's hidden top lines
     * plus two pages' worth. The cursor ends right after that window, and any tail cut from the
     * last paragraph becomes nextResLines.
     */
    public final void fillNextPage() {
        readInfo.nextParaIndex++;
        List<String> lines = new ArrayList<>();
        // The size is read before clearPageLines empties preResLines: with 20 lines per page and 5
        // leftover lines, 45 lines are skipped.
        int cacheLines = linesPerPage * 2 + readInfo.preResLines.size();
        clearPageLines();
        ///填充
        while ((lines.size() < cacheLines) && (readInfo.nextParaIndex < paragraphCount)) {
            ///获取当前段落文字
            String strParagraph = paragraphs.get(readInfo.nextParaIndex);
            readInfo.nextParaIndex++;
            int charCount;
            ///计算每行文本的行数
            while (strParagraph.length() > 0) {
                charCount = textPaint.breakText(strParagraph, true, textWidth, null);
                lines.add(strParagraph.substring(0, charCount));
                strParagraph = strParagraph.substring(charCount);
            }
        }
        ///计算剩余的文字
        while (lines.size() > cacheLines) {
            readInfo.isNextRes = true;
            int begin = lines.size() - 1;
            readInfo.nextResLines.add(0, lines.get(begin));
            lines.remove(begin);
        }
    }

    /**
     * Mirror of fillNextPage. It starts at the paragraph before the cursor and reads backward over
     * two pages plus the forward leftover; lines cut from the top of the first paragraph are kept
     * in preResLines.
     */
    public final void fillPrevPage() {
        readInfo.nextParaIndex--;
        List<String> lines = new ArrayList<>();
        int cacheLines = linesPerPage * 2 + readInfo.nextResLines.size();
        clearPageLines();
        ///填充
        while ((lines.size() < cacheLines) && (readInfo.nextParaIndex >= 0)) {
            List<String> parLines = new ArrayList<>();
            ///获取当前段落文字
            String strParagraph = paragraphs.get(readInfo.nextParaIndex);
            readInfo.nextParaIndex--;
            int charCount;
            ///计算每行文本的行数
            while (strParagraph.length() > 0) {
                charCount = textPaint.breakText(strParagraph, true, textWidth, null);
                parLines.add(strParagraph.substring(0, charCount));
                strParagraph = strParagraph.substring(charCount);
            }
            ///插入
            lines.addAll(0, parLines);
        }
        ///计算剩余的文字
        while (lines.size() > cacheLines) {
            readInfo.isPreRes = true;
            readInfo.preResLines.add(lines.get(0));
            lines.remove(0);
        }
    }

    /**
     * Both fill methods call this, so leftovers from the other direction do not mix into the newly
     * computed window.
     */
    public final void clearPageLines() {
        readInfo.preResLines.clear();
        readInfo.isPreRes = false;
        readInfo.nextResLines.clear();
        readInfo.isNextRes = false;
    }

    /**
     * Called before each pair of pages is built. It moves the cursor back to the starting edge of
     * the current two-page window in the current direction, so the two reads that follow rebuild
     * the pages from that edge.
     */
    public final void switchPageDirection() {
        if (readInfo.isLastNext) {
            fillPrevPage();
            // fillPrevPage leaves the cursor before the earliest paragraph; stepping forward
            // points it at that paragraph, whose top was cut into preResLines.
            readInfo.nextParaIndex++;
            if (!readInfo.isPreRes) {
                return;
            }
            String strParagraph = paragraphs.get(readInfo.nextParaIndex);
            while (strParagraph.length() > 0) {
                int charCount = textPaint.breakText(strParagraph, true, textWidth, null);
                readInfo.nextResLines.add(strParagraph.substring(0, charCount));
                strParagraph = strParagraph.substring(charCount);
            }
            // Dropping as many lines as were cut off leaves only this paragraph's lines inside the
            // window as the forward leftover. With 10 lines and 4 cut, 6 remain, and the cursor
            // then moves past the paragraph.
            readInfo.nextResLines.subList(0, readInfo.preResLines.size()).clear();///清除已经不再显示的文字
            readInfo.isNextRes = true;
            readInfo.nextParaIndex++;
            readInfo.preResLines.clear();
            readInfo.isPreRes = false;
        } else {
            fillNextPage();
            // Steps back onto the last paragraph consumed, whose tail was cut into nextResLines.
            readInfo.nextParaIndex--;
            if (!readInfo.isNextRes) {
                return;
            }
            String strParagraph = paragraphs.get(readInfo.nextParaIndex);
            while (strParagraph.length() > 0) {
                int charCount = textPaint.breakText(strParagraph, true, textWidth, null);
                readInfo.preResLines.add(strParagraph.substring(0, charCount));
                strParagraph = strParagraph.substring(charCount);
            }
            // This paragraph's lines, minus its cut-off tail, become the backward leftover, and
            // the cursor then moves before the paragraph.
            readInfo.preResLines.removeAll(readInfo.nextResLines);///清除已经不再显示的文字
            readInfo.isPreRes = true;
            readInfo.nextParaIndex--;
            readInfo.nextResLines.removeAll(readInfo.preResLines);///清除已经不再显示的文字
            readInfo.isNextRes = false;
        }
    }

    /**
     * 页面装饰： 章节名称， 时间， 阅读百分比， 电量
     */
    public final void drawPageDecor(Canvas canvas, float battery) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(32);
        paint.setColor(0xFF5C5C5C);
        // The footer texts share a baseline marginY above the bottom edge; the chapter title's
        // baseline is marginY below the top.
        float y = viewHeight - marginY;
        ///左上角：章节名称
        canvas.drawText(chapterTitle, marginX, marginY, paint);
        ///左下角：阅览进度
        progressText = new DecimalFormat("#0.00")
                .format(readInfo.nextParaIndex * 1f / paragraphCount * 100) + "%";
        // Progress is the cursor's paragraph position as a percentage with two decimals: cursor
        // 150 of 600 paragraphs gives 25.00%.
        canvas.drawText(progressText, marginX, y, paint);
        ///右下角：当前系统时间
        Time t = new Time();
        t.setToNow();
        int hour = t.hour;
        int minute = t.minute;
        // Only minutes are zero-padded, giving 9:05 or 14:30.
        String text = (minute < 10) ? hour + ":" + "0" + minute : hour + ":" + minute;
        canvas.drawText(text, viewWidth - 7 * marginX, y, paint);
        ///右下角：绘制电池图
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(0xFF5C5C5C);
        // On a 1080-pixel-wide screen (marginX 36), the outline spans x 943.2 to 1000.8 and is 0.8
        // × marginY tall.
        float left = viewWidth - 3.8f * marginX;
        float right = viewWidth - 2.2f * marginX;
        float stroke = 0.8f * marginY;
        float top = y - stroke;
        ///绘制电池电容外框
        RectF outRect = new RectF(left, top, right, y);
        canvas.drawRect(outRect, paint);
        ///绘制电池电量
        paint.setStyle(Paint.Style.FILL);
        // battery is used as a fraction of the outline width, with a 1.5-pixel inset; 0.5 fills up
        // to x 970.5 in the example above.
        RectF inRect = new RectF(left + 1.5f, top + 1.5f, left + (right - left) * battery - 1.5f, y - 1.5f);
        canvas.drawRect(inRect, paint);
        ///绘制电池头
        RectF iconRect = new RectF(right, y - 0.7f * stroke, right + 0.2f * marginX, y - 0.3f * stroke);
        canvas.drawRect(iconRect, paint);
    }

    /**
     * 初始化屏幕相关信息
     */
    public final void initScreenSize() {
        // Uses the full display metrics, so page bitmaps match the screen size, not any view's
        // size.
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        ///获取宽高
        this.viewWidth = displayMetrics.widthPixels;
        this.viewHeight = displayMetrics.heightPixels;
    }

    /**
     * 根据最后的位置查找所属章节名称
     */
    public final String findChapterTitle(int lastPara) {
        // chapterOffsets lists each chapter's first paragraph in ascending order, and the
        // paragraph is located within a [start, end) range. The first range maps to title 1, later
        // ranges map to the title at their own index, and anything past the last offset maps to
        // the last index. With offsets 0, 10 and 25, paragraphs 5 and 12 both give title 1, and
        // paragraph 30 gives title 2.
        int targetIndex;
        for (int index = 0; index < chapterOffsets.size() - 1; index++) {
            int start = chapterOffsets.get(index);
            int end = chapterOffsets.get(index + 1);
            if ((lastPara >= start) && (lastPara < end)) {
                targetIndex = (index == 0) ? 1 : index;
                return chapterTitles.get(targetIndex);
            }
        }
        return chapterTitles.get(chapterOffsets.size() - 1);
    }

    public String getCurrentChapterTitle() {
        return chapterTitle;
    }

    /**
     * 加载字体
     */
    public final void loadFonts() {
        // Slot 0 is always the system default. Fonts from the fonts asset folder follow in the
        // order the asset listing returns them, and paintInfo.typeIndex selects from this list.
        typefaces.add(Typeface.DEFAULT);
        AssetManager assetMgr = context.getAssets();
        String[] fontList = null;
        try {
            fontList = assetMgr.list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < fontList.length; i++) {
            Typeface typeface = Typeface.createFromAsset(assetMgr, "fonts/" + fontList[i]);
            typefaces.add(typeface);
        }
    }
}

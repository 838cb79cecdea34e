/*
 * Draws a price as three runs in one colour: a symbol, the integer part and the decimal part, each
 * at its own text size, with an optional strike-through line. Attributes are read at construction.
 * layoutText then splits the text and places the runs left to right while adding up the content
 * size. The measure methods report that size for wrap-content, and onDraw paints the runs on a
 * shared baseline. setText repeats the layout.
 */
package com.cyrodor.dailynews.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.main.AppStyleables;

public class PriceView extends View {
    public String text = null;
    public int symbolTextSize = -1;
    public int integerTextSize = -1;
    public int decimalTextSize = -1;

    public Paint paint;

    public String symbol = "¥";
    public String decimalText = "";
    public String integerText = "";
    public int symbolX = 0;
    public int integerX = 0;
    public int decimalX = 0;

    public int textColor = 0;
    public boolean strikeThrough = false;
    public boolean keepTrailingZeros = true;

    public Rect textBounds = new Rect();
    public int contentWidth = 0;
    public int contentHeight = 0;
    /**
     * Set by layoutText when the integer part contains a comma; onDraw then raises the baseline by
     * 3 dp.
     */
    public boolean hasThousandsSeparator = false;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public void setText(String text) {
        this.text = text;

        layoutText();
        // The content size can change with the text, so a new measure pass is needed, not only a
        // redraw.
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(textColor);

        if (strikeThrough) {
            float startX = getPaddingLeft();
            // Vertical middle of the padded area in int arithmetic: height 40, top padding 4 and
            // bottom padding 6 give (40 - 6 - 4) / 2 + 4 = 19.
            float startY = (getMeasuredHeight() - getPaddingBottom() - getPaddingTop()) / 2 + getPaddingTop();
            float stopX = getMeasuredWidth() - getPaddingRight();
            float stopY = startY;

            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

        //draw Text
        int baseline = getMeasuredHeight() - getPaddingBottom();
        // All runs share one baseline at the bottom padding edge, raised 3 dp when a thousands
        // separator is present.
        if (hasThousandsSeparator)
            baseline -= dpToPx(getContext(),3);

        // The Paint is shared, so its size is set again before each run is drawn.
        paint.setTextSize(symbolTextSize);
        canvas.drawText(symbol, symbolX, baseline, paint);

        paint.setTextSize(integerTextSize);
        canvas.drawText(integerText, integerX, baseline, paint);

        paint.setTextSize(decimalTextSize);
        canvas.drawText(decimalText, decimalX, baseline, paint);
    }


    public final void init(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        readAttributes(context, attrs);

        // Runs after readAttributes so that the text and sizes are known, and after the Paint
        // exists, since measureSegment uses it.
        layoutText();
    }

    public final void layoutText() {
        // Reset because measureSegment adds to these; with null or empty text they stay 0, while
        // the old runs and positions are kept and nothing is invalidated.
        contentWidth = 0;
        contentHeight = 0;
        if (text != null && text.length() > 0) {
            // Splits on dots and drops one leading ¥: "¥1,299.50" gives integer "1,299" and
            // decimal "50", and any part after a second dot is ignored.
            String[] components = text.split("\\.");
            integerText = components[0];
            if (integerText.length() > 0 && integerText.charAt(0) == '¥')
                integerText = integerText.substring(1);

            if (integerText.indexOf(",") >= 0)
                hasThousandsSeparator = true;
            else
                hasThousandsSeparator = false;
            decimalText = components.length > 1 ? components[1] : "";

            if (decimalText != null) {
                if (!keepTrailingZeros)
                    decimalText = decimalText.replaceAll("0{1,}$", "");

                if (decimalText != null && decimalText.length() > 0)
                    decimalText = "." + decimalText;
            }

            //measureSegment
            int symbolWidth = measureSegment(symbol, symbolTextSize);
            symbolX = getPaddingLeft();

            int integerWidth = measureSegment(integerText, integerTextSize);
            integerX = symbolX + symbolWidth;

            // Only the effect on the content size matters here; no later position needs the
            // decimal run's width.
            measureSegment(decimalText, decimalTextSize);
            decimalX = integerX + integerWidth;

            // Padding is added once, after the widths of the runs are summed and the height of the
            // tallest run is taken.
            contentWidth += getPaddingLeft() + getPaddingRight();
            contentHeight += getPaddingTop() + getPaddingBottom();

            invalidate();
        }
    }

    public final int measureSegment(String segment, int textSize) {
        if (segment != null && segment.length() > 0) {
            paint.setTextSize(textSize);
            // Width comes from the text advance and height from the tight glyph bounds;
            // contentHeight keeps the tallest run.
            int width = (int) paint.measureText(segment);
            paint.getTextBounds(segment, 0, segment.length(), textBounds);

            contentWidth += width;
            contentHeight = textBounds.height() > contentHeight ? textBounds.height() : contentHeight;

            return width;
        }

        return 0;
    }

    public final int measureWidth(int widthMeasureSpec) {
        int measuredWidth;

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        switch (widthSpecMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Wrap-content and unspecified both report the laid-out content size, even when it
                // exceeds the AT_MOST limit; EXACTLY takes the parent's size.
                measuredWidth = contentWidth;
                break;
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSpecSize;
                break;
            default:
                measuredWidth = 0;
                break;
        }

        return measuredWidth;
    }

    public final int measureHeight(int heightMeasureSpec) {
        int measuredHeight;

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (heightSpecMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                measuredHeight = contentHeight;
                break;
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSpecSize;
                break;
            default:
                measuredHeight = 0;
                break;
        }

        return measuredHeight;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.CartPriceValue);

        // Styleable indices are 0 decimal size, 1 integer size, 2 symbol size, 3 strike-through, 4
        // colour (opaque black by default), 5 shared default size, 6 text and 7 keep trailing
        // zeros; a missing default size falls back to 14 px.
        int defaultTextSize = a.getDimensionPixelSize(5, 14);

        String t = a.getString(6);
        int tc = a.getColor(4, 0xFF000000);
        int sSize = a.getDimensionPixelSize(2, defaultTextSize);
        int iSize = a.getDimensionPixelSize(1, defaultTextSize);
        int dSize = a.getDimensionPixelSize(0, defaultTextSize);
        boolean st = a.getBoolean(3, false);
        boolean keepZeros = a.getBoolean(7, true);

        this.text = t;
        this.textColor = tc;
        this.symbolTextSize = sSize;
        this.integerTextSize = iSize;
        this.decimalTextSize = dSize;
        this.strikeThrough = st;
        this.keepTrailingZeros = keepZeros;

        a.recycle();
    }

    public static int dpToPx(Context context, float dp)
    {
        float f = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives
        // 8.25 + 0.5 = 8.75, so 8 px.
        return (int)(dp * f + 0.5F);
    }

}

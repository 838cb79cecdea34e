/*
 * Custom view that draws a price as three text runs (currency symbol, integer part, decimal part),
 * each with its own text size but a shared baseline and color, plus an optional horizontal strike
 * line. Attributes are read once at construction. updateLayout splits the text and measures each
 * run with the shared Paint to get the x positions and the content size, which onMeasure reports
 * for wrap_content. setText reruns updateLayout and asks for a new layout.
 */
package com.cyrodor.dailynews.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.main.AppStyleables;

public class PriceView extends View {

    public Paint paint;
    public String text = null;
    /**
     * The -1 values are replaced in readAttributes, which falls back to the default size when a
     * per-run size is not set.
     */
    public int currencySize = -1;
    public int integerSize = -1;
    public int decimalSize = -1;
    public String currencySymbol = "¥";
    public String decimalPart = "";
    public String integerPart = "";

    public int currencyX = 0;
    public int integerX = 0;
    public int decimalX = 0;

    public int textColor = 0;
    public boolean strikeThrough = false;
    public boolean keepZeros = true;

    /**
     * Scratch rect reused by measureSegment for text bounds; the content height is the tallest
     * bounds height seen.
     */
    public Rect textBounds = new Rect();
    public int contentWidth = 0;
    public int contentHeight = 0;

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

    public final void init(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        readAttributes(context, attrs);
        updateLayout();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AppStyleables.CartPriceValue);
        // attribute indexes within the CartPriceValue styleable
        int defaultSize = array.getDimensionPixelSize(5, 14);
        String str = array.getString(6);
        // Defaults to opaque black when no color is given.
        int color = array.getColor(4, 0xFF000000);
        int currencySize = array.getDimensionPixelSize(2, defaultSize);
        int integerSize = array.getDimensionPixelSize(1, defaultSize);
        int decimalSize = array.getDimensionPixelSize(0, defaultSize);
        boolean isStrike = array.getBoolean(3, false);
        boolean keepZeros = array.getBoolean(7, true);

        this.text = str;
        this.textColor = color;
        this.currencySize = currencySize;
        this.integerSize = integerSize;
        this.decimalSize = decimalSize;
        this.strikeThrough = isStrike;
        this.keepZeros = keepZeros;

        array.recycle();
    }

    public final void updateLayout() {
        contentWidth = 0;
        contentHeight = 0;
        // Null or empty text returns before padding is added, so wrap_content measures as 0 by 0.
        if(text == null || text.length() <= 0){
            return;
        }
        // Splits on a literal dot. For "¥1,299.50", integerPart becomes "1,299" once the leading ¥
        // is dropped, and the comma sets hasThousandsSeparator. decimalPart becomes ".50", or ".5"
        // when keepZeros is false.
        String[] price = text.split("\\.");
        integerPart = price[0];
        if (integerPart.length() > 0 && integerPart.charAt(0) == '¥') {
            integerPart = integerPart.substring(1);
        }
        if (integerPart.indexOf(",") >= 0) {
            hasThousandsSeparator = true;
        } else {
            hasThousandsSeparator = false;
        }
        decimalPart = price.length > 1 ? price[1] : "";
        if (decimalPart != null) {
            if (!this.keepZeros) {
                // Strips trailing zeros only, so "12.00" yields an empty decimal part and no dot
                // is drawn.
                decimalPart = decimalPart.replaceAll("0{1,}$", "");
            }
            if (decimalPart != null && decimalPart.length() > 0) {
                decimalPart = "." + decimalPart;
            }
        }

        // Each measureSegment call adds its width to contentWidth and raises contentHeight to the
        // tallest run, and the runs are placed left to right. With left padding 4, a currency
        // width of 10 and an integer width of 30, integerX is 14 and decimalX is 44.
        int currencyWidth = measureSegment(currencySymbol, currencySize);
        currencyX = getPaddingLeft();

        int integerWidth = measureSegment(integerPart, integerSize);
        integerX = currencyX + currencyWidth;

        // No position depends on the decimal width, but the call still adds it to the content
        // size.
        measureSegment(decimalPart, decimalSize);
        decimalX = integerX + integerWidth;

        // Padding is added after the runs are measured, so contentWidth and contentHeight hold the
        // full wrap size.
        contentWidth += getPaddingLeft() + getPaddingRight();
        contentHeight += getPaddingTop() + getPaddingBottom();

        invalidate();
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(textColor);
        if(strikeThrough) {
            // Middle of the content area; the sum is computed in int before it widens to float.
            float y = getPaddingTop() + (getMeasuredHeight() - getPaddingBottom() - getPaddingTop()) / 2;
            float startX = getPaddingLeft();
            float stopX = getMeasuredWidth() - getPaddingRight();
            canvas.drawLine(startX, y, stopX, y, paint);
        }
        // when drawing text, value of the x and y correspond to the starting point of the BASELINE, for X it's the left and for Y it's the bottom (not top)
        int baseline = getMeasuredHeight() - getPaddingBottom();
        if(hasThousandsSeparator){
            // Text containing a comma is drawn 3dp higher above the bottom padding.
            baseline = baseline - dpToPx(getContext(), 3);
        }
        paint.setTextSize(currencySize);
        canvas.drawText(currencySymbol, currencyX, baseline, paint);
        paint.setTextSize(integerSize);
        canvas.drawText(integerPart, integerX, baseline, paint);
        paint.setTextSize(decimalSize);
        canvas.drawText(decimalPart, decimalX, baseline, paint);
    }

    public final int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // AT_MOST and UNSPECIFIED both report the content size; only EXACTLY uses the size from
        // the spec.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            result = contentWidth;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    public final int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            result = contentHeight;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }

        return result;
    }

    public final int measureSegment(String segment, int textSize) {
        if(segment == null || segment.length() <= 0){
            return 0;
        }
        paint.setTextSize(textSize);
        int width = (int)paint.measureText(segment);
        paint.getTextBounds(segment, 0 , segment.length(), textBounds);
        contentWidth += width;
        contentHeight = textBounds.height() > contentHeight ? textBounds.height() : contentHeight;
        return width;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setText(String text) {
        // Recomputes the segments and content size, then measures and redraws.
        this.text = text;
        updateLayout();
        requestLayout();
    }
}

/*
 * View that draws an orange hollow circle centered in its bounds, with a stroke width of 1dp and a
 * radius of half the view width minus horizontalPadding.
 */
package com.cyrodor.dailynews.utils.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipImageBorderView extends View {
    public int borderWidth = 1;
    public Paint borderPaint;
    public int horizontalPadding;

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Converts the 1dp default to pixels and truncates, so at density 2.75 the stroke is 2 px.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth,
                getResources().getDisplayMetrics());
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画笔设为橙色
        borderPaint.setColor(Color.parseColor("#F19149"));
        //设置圆框的宽度
        borderPaint.setStrokeWidth(borderWidth);
        //设置画笔风格为空心
        borderPaint.setStyle(Paint.Style.STROKE);
        //第一个参数为圆心横坐标，第二个为圆心纵坐标，第三个为半径
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - horizontalPadding, borderPaint);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        // No redraw is requested here, so the new padding appears on the next draw.
        this.horizontalPadding = horizontalPadding;
    }
}

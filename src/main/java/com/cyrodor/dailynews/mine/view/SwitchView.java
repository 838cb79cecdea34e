/*
 * Draws an animated on/off switch: a rounded track outline, a colored mask scaled out from the
 * left end, and a circular thumb that slides right when checked. onSizeChanged derives the
 * geometry from the size that onMeasure sets, a height of 0.55 of the width. A tap or setChecked
 * flips checked, resets animProgress to 1 and starts a Handler loop that requests a redraw every 5
 * ms. Each onDraw lowers animProgress until it reaches 0, and then the loop stops. Each change is
 * reported to the listener, if one is set.
 */
package com.cyrodor.dailynews.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.main.AppStyleables;

/**
 * 自定义的开关控件
 **/

public class SwitchView extends View {
    public OnCheckedChangeListener listener;
    public int uncheckedColor;
    public int borderColor;
    public int maskColor;
    public boolean checked;
    public Path trackPath;
    public Paint strokePaint, maskPaint, thumbPaint;
    public AnimationHandler animHandler;
    public int viewWidth,viewHeight;
    public float strokeWidth;
    public float rectLeft,rectTop,rectRight,rectBottom,thumbRadius,thumbCenterX,thumbCenterY;
    public float innerWidth,innerLeft,innerRight;
    /**
     * 1 right after a toggle and 0 at rest. Drawing uses 1 - animProgress when checked and
     * animProgress otherwise, so each part moves from the old state toward the new one.
     */
    public float animProgress;

    public SwitchView( Context context) {
        this(context,null);
    }

    public SwitchView( Context context, AttributeSet set) {
        super(context, set);
        // Attribute indices 0 to 3 of MySwitchView give the unchecked color, mask color, initial
        // checked state and border color.
        TypedArray typedArray = context.obtainStyledAttributes(set, AppStyleables.MySwitchView);
        uncheckedColor = typedArray.getColor(0, 0xFFBAB9B9);
        borderColor = typedArray.getColor(3, 0xFFBAB9B9);
        maskColor = typedArray.getColor(1, 0xFF20A9C7);
        checked = typedArray.getBoolean(2, false);
        typedArray.recycle();
        initPaints();
    }

    public final void initPaints(){
        trackPath = new Path();
        animHandler = new AnimationHandler();
        strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(borderColor);
        maskPaint = new Paint(1);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(maskColor);
        thumbPaint = new Paint(1);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(uncheckedColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw lowers progress by 0.1, so from 1 it takes about ten frames to reach 0.
        if(animProgress > 0){
            animProgress -= 0.1f;
        }else{
            animProgress = 0;
        }
        canvas.save();
        strokePaint.setStrokeWidth(strokeWidth);
        canvas.drawPath(trackPath, strokePaint);
        canvas.restore();


        // Example: width 100 and height 55 give strokeWidth 2.75 and a resting checked ratio of
        // 105.5 / 100 = 1.055, so the mask slightly covers the border. Unchecked at rest gives
        // ratio 0, which hides the mask.
        float maskRatio = (viewWidth + strokeWidth * 2) / viewWidth * (checked ? (1 - animProgress) : animProgress);
        canvas.save();
        // The pivot lies near the left cap, so the mask grows out from the left end.
        canvas.scale(maskRatio,maskRatio,innerWidth / 2,(rectTop + rectBottom) / 2);
        canvas.drawPath(trackPath, maskPaint);
        canvas.restore();

        // Travel is viewWidth - 4 * strokeWidth - innerWidth; with the numbers above, 100 - 11 -
        // 44 = 45, so the thumb center moves from 27.5 to 72.5.
        float thumbTranslate = (viewWidth - strokeWidth * 4 - innerWidth) * (checked ? (1 - animProgress) : animProgress);
        canvas.save();
        canvas.translate(thumbTranslate, 0f);
        // The radius follows the animation: innerWidth / 6 unchecked, innerWidth / 5 more checked.
        thumbRadius = innerWidth / 6.0f + innerWidth / 5.0f * (checked ? (1 - animProgress) : animProgress);
        if(checked){
            thumbPaint.setColor(0xFFFFFFFF);
        }else{
            thumbPaint.setColor(uncheckedColor);
        }
        canvas.drawCircle(thumbCenterX, thumbCenterY, thumbRadius, thumbPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores its measure spec and is always 0.55 of the given width, e.g. a width of
        // 200 gives a height of 110.
        final int height = (int) (width * 0.55f);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        strokeWidth = viewHeight /20.0f;
        rectLeft = 2 * strokeWidth;
        rectTop = 2 * strokeWidth;
        rectRight = viewWidth - 2 * strokeWidth;
        rectBottom = viewHeight - 2 * strokeWidth;
        // The right edge is rectBottom, giving a square of side viewHeight - 4 * strokeWidth that
        // holds the left semicircle of the track.
        RectF tempRect = new RectF(rectLeft, rectTop, rectBottom, rectBottom);
        trackPath.reset();
        trackPath.arcTo(tempRect, 90, 180);
        tempRect.left = rectRight - (rectBottom - rectTop);
        tempRect.right = rectRight;
        trackPath.arcTo(tempRect, 270, 180);
        // Two 180-degree arcs, the left one from bottom to top and the right one from top to
        // bottom, joined by close, form a stadium shape.
        trackPath.close();
        innerLeft = rectLeft;
        innerRight = rectBottom;
        innerWidth = innerRight - innerLeft;
        thumbCenterX = innerWidth / 2.0f + strokeWidth * 2;
        // Equals viewHeight / 2 because innerWidth is viewHeight - 4 * strokeWidth, so the thumb
        // starts centred in the left cap.
        thumbCenterY = innerWidth / 2.0f + strokeWidth * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles; returning true for every event, including ACTION_DOWN, keeps the
        // gesture's later events coming to this view.
        if(event.getAction() == MotionEvent.ACTION_UP){
            checked = !checked;
            animProgress = 1;
            startAnimation();
            if(listener != null){
                listener.onCheckedChanged(checked, this);
            }
        }
        return true;
    }

    /**
     * 选中状态监听器
     * */
    public interface OnCheckedChangeListener{
        void onCheckedChanged(boolean checked, View view);
    }

    private class AnimationHandler extends Handler {
        public AnimationHandler() {}

        public void scheduleFrame(long delay) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delay);
        }

        @Override
        public void handleMessage(Message msg) {
            // A redraw is requested before rescheduling, and the loop stops once onDraw has
            // brought animProgress to 0 or below.
            invalidate();
            invalidateAnimation(SwitchView.this);
        }
    }
    public final void startAnimation(){
        if(animProgress > 0){
            animHandler.scheduleFrame(5);
        }
    }
    public static void invalidateAnimation(SwitchView v) {
        v.startAnimation();
    }

    /**
     * 设置控件的选中状态
     * @param checked 是否选中
     * */
    public void setChecked(boolean checked){
        // Setting the current value does nothing; a real change animates and notifies the listener
        // just as a tap does.
        if( this.checked != checked){
            this.checked = checked;
            animProgress = 1;
            startAnimation();
            if(listener != null){
                listener.onCheckedChanged(this.checked, this);
            }
        }
    }

    /**
     * 设置遮罩颜色
     * @param color 颜色
     * */
    public void setMaskColor(int color){
        maskColor = color;
        maskPaint.setColor(maskColor);
        invalidate();
    }

    /**
     * 设置切换事件
     * @param listener OnCheckedChangeListener监听器
     * */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
        this.listener = listener;
    }
}

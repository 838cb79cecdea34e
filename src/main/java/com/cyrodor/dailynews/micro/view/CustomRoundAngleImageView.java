/*
 * Image view that clips its drawing to a rectangle with 10-pixel rounded corners, using the size
 * captured on each layout. onLayout records width and height, and onDraw builds the clip path from
 * them before the image view draws. A view whose recorded size is too small, including one not yet
 * laid out, draws unclipped.
 */
package com.cyrodor.dailynews.micro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class CustomRoundAngleImageView extends AppCompatImageView {
    public float viewWidth;
    public float viewHeight;

    /**
     * The one- and two-argument constructors chain down to the three-argument one, so
     * setupLayerType runs more than once; it only sets a layer type, so repeats change nothing
     * further.
     */
    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        setupLayerType(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setupLayerType(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayerType(context, attrs);
    }

    public final void setupLayerType(Context context, AttributeSet attrs) {
        // Path clipping is not supported on hardware-accelerated canvases before API 18, so older
        // devices draw this view in software.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each corner curve spans 10 pixels. For a 100 by 50 view the top edge runs from x 10 to
        // 90, and the right edge from y 10 to 40.
        if (viewWidth >= 10 && viewHeight > 10) {
            int rx = 10;
            int ry = 10;
            Path path = new Path();
            // 移动画图起始坐标
            path.moveTo(rx, 0);
            // 绘制上边直线和右上角的曲线
            path.lineTo(viewWidth - rx, 0);
            path.quadTo(viewWidth, 0, viewWidth, ry);
            // 绘制右边和右下角的曲线
            path.lineTo(viewWidth, viewHeight - ry);
            path.quadTo(viewWidth, viewHeight, viewWidth - rx, viewHeight);
            // 绘制下边和左下角的曲线
            path.lineTo(rx, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - ry);
            // 闭合path
            path.lineTo(0, ry);
            path.quadTo(0, 0, rx, 0);
            // 将画布裁剪为圆角矩形
            canvas.clipPath(path);
        }
        // The clip is applied before the superclass draws, so the image is painted only inside the
        // rounded path.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}

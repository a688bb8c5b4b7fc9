/*
 * Draws a vertical dashed line centered in the view's width, running from the top down to the
 * view's height. It repeats a dash and a gap of equal length, both set once in init.
 */
package com.baidu.newbridge.view.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;

public class VerticalDashedLine extends View {
    public Paint paint;
    // 虚线的高度
    public float lineWidth;
    // 间隔
    public float lineSpacing;

    public VerticalDashedLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalDashedLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        lineWidth = ScreenUtil.dip2px(3f);
        paint = new Paint();
        paint.setColor(Color.parseColor("#DCDDE0")); // 虚线颜色
        paint.setStyle(Paint.Style.STROKE); // 虚线样式
        // The stroke width reuses the dash length, so each dash is as thick as it is long.
        paint.setStrokeWidth(lineWidth); // 虚线宽度
        lineSpacing = ScreenUtil.dip2px(3f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float viewHeight = getHeight();
        float x = getWidth() / 2f; // 水平居中位置
        float y = 0; // 起始纵坐标
        // 绘制竖着的虚线
        for (float i = y; i < viewHeight; i += lineWidth + lineSpacing) {
            float startX = x;
            float startY = i;
            float endX = x;
            float endY = i + lineWidth;
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}

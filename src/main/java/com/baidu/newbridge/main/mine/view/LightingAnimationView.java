package com.baidu.newbridge.main.mine.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 扫光动画：一道渐变光带按 duration 循环从左扫到右，裁成 radius 圆角
 */
public class LightingAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int[] colors = {0x00FFFFFF, 0x33FFFFFF, 0x99FFFFFF, 0x99FFFFFF, 0x33FFFFFF, 0x00FFFFFF};
    private float radius;
    private long duration = 1000;
    private float progress;
    private ValueAnimator animator;

    public LightingAnimationView(Context context) {
        super(context);
    }

    public LightingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightingAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || colors == null || colors.length < 2) {
            return;
        }
        // 光带宽度为控件宽度的一半，从左侧外面扫到右侧外面
        float band = width / 2f;
        float start = -band + (width + band) * progress;
        paint.setShader(new LinearGradient(start, 0, start + band, 0, colors, null, Shader.TileMode.CLAMP));
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

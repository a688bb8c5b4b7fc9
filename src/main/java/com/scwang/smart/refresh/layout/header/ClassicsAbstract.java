/*
 * Base for a refresh header or footer view that uses the Translate spinner style, sizes itself
 * around its tallest child and passes a background color to the refresh kernel. The layout hands
 * over the kernel in onInitialized, calls onReleased, which forwards to the empty onStartAnimator
 * hook, and gets finishDuration back from onFinish. Setters return self() so a subclass gets its
 * own type back for chaining, and primaryColor reaches the kernel only once onInitialized has
 * stored it.
 */
package com.scwang.smart.refresh.layout.header;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 经典刷新头部/底部的抽象基类
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public abstract class ClassicsAbstract<T extends ClassicsAbstract> extends SimpleComponent implements RefreshComponent {

    //<editor-fold desc="属性">
    protected boolean primaryColorSet;
    protected boolean accentColorSet;
    protected int primaryColor;
    protected int finishDuration = 500;
    protected RefreshKernel kernel;

    // Padding read from the view while headerHeight is still 0, and put back when the height spec
    // is not EXACTLY.
    protected int paddingTop = 0;
    protected int paddingBottom = 0;
    // Measured height of the tallest child, taken after the first pass that finds one taller than
    // 0; 0 means not yet known.
    protected int headerHeight = 0;
    //</editor-fold>

    //<editor-fold desc="View 生命周期">
    public ClassicsAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until headerHeight is known, the current padding is the baseline, and children may draw
        // outside the padding, which the negative padding below depends on.
        if (headerHeight == 0) {
            paddingTop = getPaddingTop();
            paddingBottom = getPaddingBottom();
            setClipToPadding(false);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (measureHeight < headerHeight) {
                // Centres the content in a view shorter than it: with measureHeight 60 and
                // headerHeight 100 the offset is -20, so top and bottom padding of -20 lay the
                // 100-pixel content evenly across the 60.
                int offset = (measureHeight - headerHeight) / 2;
                //noinspection SuspiciousNameCombination
                setPadding(getPaddingLeft(), offset, getPaddingRight(), offset);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            //noinspection SuspiciousNameCombination
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (headerHeight == 0) {
            for (int i = 0, len = getChildCount(); i < len; i++) {
                int height = getChildAt(i).getMeasuredHeight();
                if (headerHeight < height) {
                    headerHeight = height;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        // Stored so later setPrimaryColor calls can redraw the background at once.
        this.kernel = kernel;
        this.kernel.requestDrawBackgroundFor(this, this.primaryColor);
    }


    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
        onStartAnimator(layout, height, extendHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return finishDuration;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            // Colors from the layout apply only when the background is not a bitmap and no primary
            // color was set directly; setPrimaryColor raises the flag, so it is lowered again to
            // leave the next call free to apply.
            if (!(getBackground() instanceof BitmapDrawable) && !primaryColorSet) {
                setPrimaryColor(colors[0]);
                primaryColorSet = false;
            }
            if (!accentColorSet) {
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                }
                accentColorSet = false;
            }
        }
    }

    public T setPrimaryColor(@ColorInt int primaryColor) {
        this.primaryColorSet = true;
        this.primaryColor = primaryColor;
        if (kernel != null) {
            this.kernel.requestDrawBackgroundFor(this, primaryColor);
        }
        return self();
    }

    /**
     * How long the finished state stays before the header goes back (returned by onFinish).
     */
    public T setFinishDuration(int delay) {
        this.finishDuration = delay;
        return self();
    }

    public T setAccentColor(@ColorInt int accentColor) {
        this.accentColorSet = true;
        return self();
    }

    // The cast holds because each subclass passes itself as T, so CustomerRefreshHead's setters
    // return CustomerRefreshHead.
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    // 默认不执行任何动画
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

}

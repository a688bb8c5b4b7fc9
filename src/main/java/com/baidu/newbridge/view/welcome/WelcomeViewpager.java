/*
 * Bitmap pager for the welcome screen that hides the page indicator on the last page and shows it
 * on every other page.
 */
package com.baidu.newbridge.view.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.view.viewpager.LoopViewPager;

public class WelcomeViewpager extends LoopViewPager<Bitmap> {

    public WelcomeViewpager(@NonNull Context context) {
        super(context);
    }

    public WelcomeViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeViewpager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLoopPageSelected(int position) {
        // With 4 pages, selecting position 3 hides the indicator and selecting positions 0 to 2
        // shows it.
        if (position == (getItemCount() - 1)) {
            setIndicatorShow(false);
        } else {
            setIndicatorShow(true);
        }
    }
}

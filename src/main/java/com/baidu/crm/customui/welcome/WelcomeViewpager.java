/*
 * Welcome pager that hides its indicator on the last page and shows it on every other page.
 */
package com.baidu.crm.customui.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.viewpager.LoopViewPager;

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
	public void onLoopPageSelected(int position) {
		// With 4 pages, position 3 hides the indicator; moving back to 0 through 2 shows it again.
		if (position == getItemCount() - 1) {
			setIndicatorShow(false);
		} else {
			setIndicatorShow(true);
		}
	}
}

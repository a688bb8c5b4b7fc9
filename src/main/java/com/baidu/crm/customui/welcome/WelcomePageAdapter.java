/*
 * Builds one full-size image page per bitmap for the welcome pager.
 */
package com.baidu.crm.customui.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.crm.customui.imageview.ResizableImageView;
import com.baidu.crm.customui.viewpager.adapter.BaseLoopPagerAdapter;

public class WelcomePageAdapter extends BaseLoopPagerAdapter<Bitmap> {
	@Override
	// 引导页，图片模式
	public View createView(Context context, Bitmap data, int position) {
		// Each call creates a new view; nothing is recycled between positions.
		ImageView imageView = new ResizableImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		));
		// The bitmap is shown as given, with no scaling or copy made here.
		imageView.setImageBitmap(data);
		return imageView;
	}
}

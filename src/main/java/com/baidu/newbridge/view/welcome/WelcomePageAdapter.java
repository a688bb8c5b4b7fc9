/*
 * Turns each welcome bitmap into a resizable image view for the welcome pager. The position
 * argument is not used.
 */
package com.baidu.newbridge.view.welcome;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.imageview.ResizableImageView;
import com.baidu.newbridge.view.viewpager.adapter.BaseLoopPagerAdapter;

public class WelcomePageAdapter extends BaseLoopPagerAdapter<Bitmap> {

    @Override
    public View createView(Context context, Bitmap bitmap, int position) {
        ResizableImageView imageView = new ResizableImageView(context);
        // Matches the parent in both directions, so each image spans the whole page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageBitmap(bitmap);
        return imageView;
    }
}

/*
 * Binds an image view, its image list and one image item into a click listener; each click
 * forwards all three, plus the clicked view, to the static SuperImageView.onThumbClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.comment.model.ImageItemModel;
import com.baidu.newbridge.comment.model.ImageListModel;
import com.baidu.newbridge.comment.view.SuperImageView;

public final class ImageItemClickListener implements View.OnClickListener {

    public final SuperImageView imageView;
    public final ImageListModel imageList;
    public final ImageItemModel imageItem;

    public ImageItemClickListener(SuperImageView imageView, ImageListModel imageList, ImageItemModel imageItem) {
        this.imageView = imageView;
        this.imageList = imageList;
        this.imageItem = imageItem;
    }

    @Override
    public final void onClick(View v) {
        SuperImageView.onThumbClick(imageView, imageList, imageItem, v);
    }
}

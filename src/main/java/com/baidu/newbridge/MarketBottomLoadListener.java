/*
 * Carries a MarketBottomView with the ImageView and ViewGroup given at construction, and when a
 * bitmap finishes loading passes all four to the static MarketBottomView.onBitmapLoaded, so each
 * load reaches that handler with the views captured for it.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.crm.customui.imageview.LoadBitmapListener;
import com.baidu.newbridge.main.market.view.MarketBottomView;

public final class MarketBottomLoadListener implements LoadBitmapListener {

    public final MarketBottomView bottomView;
    public final ImageView imageView;
    public final ViewGroup container;

    public MarketBottomLoadListener(MarketBottomView marketBottomView, ImageView imageView, ViewGroup viewGroup) {
        bottomView = marketBottomView;
        this.imageView = imageView;
        container = viewGroup;
    }

    @Override
    public final void onLoad(Bitmap bitmap) {
        MarketBottomView.onBitmapLoaded(bottomView, imageView, container, bitmap);
    }
}

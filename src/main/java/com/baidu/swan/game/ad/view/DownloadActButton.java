/*
 * A round-rect button for the download action, configured through a nested Builder. Each setter on
 * the Builder overrides the parent's setter to return this subclass's Builder, so a chain of calls
 * can end in create(). create() hands the builder to the constructor, and the constructor passes
 * it on to the parent class.
 */
package com.baidu.swan.game.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("ViewConstructor")
public class DownloadActButton extends RoundRectButton {
    public DownloadActButton(Context context, DownloadActButton.Builder builder) {
        super(context, builder);
    }

    /**
     * The overrides only narrow the return type. Each one delegates to the parent setter and
     * returns this, so setters and create() can be chained in any order.
     */
    public static class Builder extends RoundRectButton.Builder {
        @Override
        public DownloadActButton create(Context context) {
            return new DownloadActButton(context, this);
        }

        @Override
        public Builder setBtnTextSizeSp(int btnTextSize) {
            super.setBtnTextSizeSp(btnTextSize);
            return this;
        }

        @Override
        public Builder setBtnTextMsg(String btnTextMsg) {
            super.setBtnTextMsg(btnTextMsg);
            return this;
        }

        @Override
        public Builder setBtnBackgroundColor(int btnBackgroundColor) {
            super.setBtnBackgroundColor(btnBackgroundColor);
            return this;
        }

        @Override
        public Builder setBtnBackgroundAlpha(int btnBackgroundAlpha) {
            super.setBtnBackgroundAlpha(btnBackgroundAlpha);
            return this;
        }

        @Override
        public Builder setBtnTextColor(int btnTextColor) {
            super.setBtnTextColor(btnTextColor);
            return this;
        }
    }
}

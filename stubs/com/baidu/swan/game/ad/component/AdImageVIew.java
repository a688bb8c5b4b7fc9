/*
 * Stand-in for the mini-program (swan) engine's ad image view: an ImageView; ad images are not
 * fetched (the placeholder stays).
 */
package com.baidu.swan.game.ad.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdImageVIew extends ImageView {
    private Object imageUrl;

    public AdImageVIew(Context context) {
        super(context);
    }

    public AdImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(Object value) {
        imageUrl = value;
    }
}

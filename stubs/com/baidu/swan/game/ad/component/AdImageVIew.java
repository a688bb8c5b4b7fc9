/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.component;

import android.content.Context;

public class AdImageVIew {
    public void setVisibility(int value) {
    }

    public AdImageVIew(Context context) {
    }

    public void setPadding(int value, int value2, int value3, int value4) {
    }

    public void setImageUrl(Object value) {
    }

    public void setImageResource(int value) {
    }
}

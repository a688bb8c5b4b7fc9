/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.emoji;

import android.graphics.Bitmap;

public class EmojiItem {
    public Bitmap getImg() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public void setImg(Bitmap bitmap) {
    }
}

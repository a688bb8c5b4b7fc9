/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.emoji;

import android.content.Context;
import android.widget.AdapterView;
import android.view.View;

public class EmojiClickManager {
    public static EmojiClickManager getInstance(Context context) {
        return null;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return null;
    }

    public AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return null;
    }

    public View.OnTouchListener getOnTouchListener() {
        return null;
    }
}

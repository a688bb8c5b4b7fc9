/*
 * Handles a tap on the 展开 text link the same way as the arrow icon: it sets maxLines to
 * Integer.MAX_VALUE and calls setData, so the full text shows with a close icon.
 */
package com.baidu.newbridge.debug.apk;

import android.view.View;

public final class ExpandTextClickListener implements View.OnClickListener {
    private final MaxLinesTextView owner;
    private final String text;

    public ExpandTextClickListener(MaxLinesTextView owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        MaxLinesTextView.writeMaxLines(owner, Integer.MAX_VALUE);
        owner.setData(text);
    }
}

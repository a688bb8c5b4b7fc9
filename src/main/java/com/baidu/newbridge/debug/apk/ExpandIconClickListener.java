/*
 * Expands a MaxLinesTextView when its arrow icon is tapped. It sets maxLines to Integer.MAX_VALUE,
 * which setData treats as the expanded state, then re-renders the stored text.
 */
package com.baidu.newbridge.debug.apk;

import android.view.View;

public final class ExpandIconClickListener implements View.OnClickListener {
    private final MaxLinesTextView owner;
    private final String text;

    public ExpandIconClickListener(MaxLinesTextView owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        MaxLinesTextView.writeMaxLines(owner, Integer.MAX_VALUE);
        owner.setData(text);
    }
}

/*
 * Collapses a MaxLinesTextView when its close icon is tapped. It resets the view's maxLines to the
 * shared default, then re-renders the stored text through setData.
 */
package com.baidu.newbridge.debug.apk;

import android.view.View;

public final class CollapseClickListener implements View.OnClickListener {
    private final MaxLinesTextView owner;
    private final String text;

    public CollapseClickListener(MaxLinesTextView owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        MaxLinesTextView.writeMaxLines(owner, MaxLinesTextView.getDefaultMaxLine());
        owner.setData(text);
    }
}

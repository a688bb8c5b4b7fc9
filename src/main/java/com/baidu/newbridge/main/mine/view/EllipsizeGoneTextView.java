/*
 * Provides a text view that hides itself when its text does not fit. After each layout it checks
 * whether the last line was ellipsized and sets itself GONE if so, or VISIBLE otherwise. A text
 * change undoes that hiding so the new text gets laid out and checked again.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizeGoneTextView extends AppCompatTextView {

    /**
     * True only while the view is GONE because of ellipsis, so onTextChanged() does not override
     * visibility set for other reasons.
     */
    private boolean hiddenByEllipsis;

    public EllipsizeGoneTextView(Context context) {
        super(context);
    }

    public EllipsizeGoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Layout layout = getLayout();
        // With no layout or no lines (for example text not yet measured), visibility is left as it
        // is.
        if (layout == null || layout.getLineCount() <= 0) {
            return;
        }
        // Only the last line is checked, because with a line limit the cut-off text shows up as
        // ellipsis on the final visible line.
        if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
            hiddenByEllipsis = true;
            setVisibility(GONE);
        } else {
            hiddenByEllipsis = false;
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A GONE view is not laid out again, so it is made visible here; otherwise new text that
        // would fit could never reappear.
        if (hiddenByEllipsis) {
            hiddenByEllipsis = false;
            setVisibility(VISIBLE);
        }
    }

}

/*
 * A CheckBox that moves its left compound drawable after every layout, from the middle of the text
 * area to the middle of the first text line. The offset depends on the laid-out height and the
 * line count, so it is recomputed in onLayout rather than set once.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SwanAppCheckBox extends CheckBox {
    /**
     * Index of the left entry in the array returned by getCompoundDrawables, which is ordered
     * left, top, right, bottom.
     */
    public static final int LEFT = 0;

    public SwanAppCheckBox(Context context) {
        super(context);
    }

    public SwanAppCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwanAppCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwanAppCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        handleLeftDrawable();
    }

    private void handleLeftDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null && drawables.length != 0) {
            Drawable leftDrawable = drawables[0];
            if (leftDrawable == null) {
                return;
            }
            // Uses the smaller of the real and maximum line counts. A result of zero or less
            // leaves the drawable's bounds untouched.
            int maxLines = Math.min(getLineCount(), getMaxLines());
            if (maxLines <= 0) {
                return;
            }
            // Shift the left drawable up so it lines up with the first text line
            int offsetY = (int) ((-1.0f * ((getBottom() - getTop()) - getCompoundPaddingBottom() - getCompoundPaddingTop()) * (1.0f - (1.0f / maxLines))) / 2.0f);
            // With a content height of 90 px over 3 lines, offsetY is -90 × (1 - 1/3) / 2 = -30.
            // That moves the drawable's centre from 45 to 15, the middle of the first 30 px line.
            // A single line gives an offset of 0.
            Rect boundRect = new Rect(0, offsetY, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight() + offsetY);
            leftDrawable.setBounds(boundRect);
        }
    }
}

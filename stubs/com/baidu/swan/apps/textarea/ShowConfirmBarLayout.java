/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.textarea;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The bar with a confirm button shown above the keyboard of a text area.
 */
public class ShowConfirmBarLayout extends FrameLayout {
    /**
     * Told when the confirm button is tapped.
     */
    public interface OnConfirmButtonClickListener {
        void onClick(View view);
    }

    private final TextView mConfirmButton;

    public ShowConfirmBarLayout(Activity activity) {
        super(activity);
        mConfirmButton = new TextView(activity);
        mConfirmButton.setText(android.R.string.ok);
        addView(mConfirmButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.END));
    }

    public void setOnConfirmButtonClickListener(final OnConfirmButtonClickListener listener) {
        mConfirmButton.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}

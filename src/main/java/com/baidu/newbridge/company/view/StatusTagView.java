/*
 * Compound view that inflates a status tag layout into itself from each constructor and exposes
 * its text through setStatusText.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.xin.aiqicha.R;

public class StatusTagView extends ConstraintLayout {

    public TextView statusText;

    public StatusTagView(Context context) {
        super(context);
        init(context);
    }

    public StatusTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatusTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With attachToRoot set to true, the inflated layout becomes a child of this view, so the
     * findViewById call right after it finds statusText.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_status_tag_view, this, true);
        statusText = findViewById(R.id.statusText);
    }

    /**
     * The call does nothing if the layout has no statusText view and the lookup returned null.
     */
    public void setStatusText(String status) {
        if (statusText != null) {
            statusText.setText(status);
        }
    }
}

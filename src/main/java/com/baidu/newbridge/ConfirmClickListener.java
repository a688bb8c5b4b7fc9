package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.search.normal.view.ConditionAreaMultiView;

/**
 * Confirm button of the area condition view.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ConditionAreaMultiView owner;

    public ConfirmClickListener(ConditionAreaMultiView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConditionAreaMultiView.onConfirmClick(owner, v);
    }
}

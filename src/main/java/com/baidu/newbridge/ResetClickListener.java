package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.search.normal.view.ConditionAreaMultiView;

/**
 * Reset button of the area condition view.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final ConditionAreaMultiView owner;

    public ResetClickListener(ConditionAreaMultiView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConditionAreaMultiView.onResetClick(owner, v);
    }
}

/*
 * Click handler for the close icon that forwards the click to the close listener the view holds,
 * and does nothing when none has been set.
 */
package com.baidu.newbridge.search.normal.view;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {


    private final ConditionAreaMultiView view;

    public CloseClickListener(ConditionAreaMultiView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (ConditionAreaMultiView.getCloseListener(view) != null) {
            ConditionAreaMultiView.getCloseListener(view).onClick(v);
        }
    }


}

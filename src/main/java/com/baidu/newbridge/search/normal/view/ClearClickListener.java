/*
 * Click handler for the clear icon that empties the picker's search box, which in turn makes the
 * box's text watcher restore the unfiltered lists.
 */
package com.baidu.newbridge.search.normal.view;

import android.view.View;

public class ClearClickListener implements View.OnClickListener {


    private final ConditionAreaMultiView view;

    public ClearClickListener(ConditionAreaMultiView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ConditionAreaMultiView.getInputEdt(view).setText("");
    }


}

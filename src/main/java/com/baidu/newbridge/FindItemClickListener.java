/*
 * List item click listener that forwards the model, the adapter and the clicked view to the static
 * FindAdapter.onItemClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.find.adapter.FindAdapter;
import com.baidu.newbridge.main.find.model.FindValuesModel;

public final class FindItemClickListener implements View.OnClickListener {
    public final FindAdapter adapter;
    public final FindValuesModel model;

    public FindItemClickListener(FindValuesModel findValuesModel, FindAdapter findAdapter) {
        this.model = findValuesModel;
        this.adapter = findAdapter;
    }

    @Override
    public final void onClick(View view) {
        FindAdapter.onItemClick(this.model, this.adapter, view);
    }
}

/*
 * Click handler for one patent search result. It keeps the PatentAdapter and that row's ListModel,
 * and on each click calls the static PatentAdapter.onPatentItemClick with both and the clicked
 * view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.normal.view.patent.adapter.PatentAdapter;
import com.baidu.newbridge.search.normal.view.patent.model.PatentModel;

public final class PatentItemClickListener implements View.OnClickListener {
    public final PatentAdapter adapter;
    public final PatentModel.ListModel model;

    public PatentItemClickListener(PatentAdapter patentAdapter, PatentModel.ListModel listModel) {
        this.adapter = patentAdapter;
        this.model = listModel;
    }

    @Override
    public final void onClick(View view) {
        PatentAdapter.onPatentItemClick(this.adapter, this.model, view);
    }
}

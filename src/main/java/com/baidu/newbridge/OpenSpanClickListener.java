package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.boss.view.BossStockPathView;

/**
 * Expand icon of a collapsed stock path item; expands the item bound at construction.
 */
public final class OpenSpanClickListener implements View.OnClickListener {
    public final BossStockPathView owner;
    public final PersonHoldModel.PersonPathData data;
    public final String name;
    public final PersonHoldModel holdModel;

    public OpenSpanClickListener(BossStockPathView owner, PersonHoldModel.PersonPathData data, String name, PersonHoldModel holdModel) {
        this.owner = owner;
        this.data = data;
        this.name = name;
        this.holdModel = holdModel;
    }

    @Override
    public void onClick(View v) {
        BossStockPathView.invokeExpandPathItem(owner, data, name, holdModel, v);
    }
}

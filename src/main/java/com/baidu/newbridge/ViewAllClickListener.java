package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.boss.view.BossStockPathView;

/**
 * View-all text of the stock path view: opens the full path page for the model bound at construction.
 */
public final class ViewAllClickListener implements View.OnClickListener {
    public final BossStockPathView owner;
    public final PersonHoldModel holdModel;

    public ViewAllClickListener(BossStockPathView owner, PersonHoldModel holdModel) {
        this.owner = owner;
        this.holdModel = holdModel;
    }

    @Override
    public void onClick(View v) {
        BossStockPathView.invokeOpenFullPathPage(owner, holdModel, v);
    }
}

/*
 * Click handler that forwards each tap to the static onBossItemAltClick of NewVerticalView$4,
 * passing the owner and the boss item model captured at construction together with the clicked
 * view.
 */
package com.baidu.newbridge.company.view;

import android.view.View;

import com.baidu.newbridge.boss.model.BossGroupItemModel;

public final class BossItemAltClickListener implements View.OnClickListener {
    public final NewVerticalView$4 owner;
    public final BossGroupItemModel itemModel;

    public BossItemAltClickListener(NewVerticalView$4 owner, BossGroupItemModel itemModel) {
        this.owner = owner;
        this.itemModel = itemModel;
    }

    @Override
    public final void onClick(View view) {
        NewVerticalView$4.onBossItemAltClick(this.owner, this.itemModel, view);
    }
}

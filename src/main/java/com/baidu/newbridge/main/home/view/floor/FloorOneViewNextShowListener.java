/*
 * Market-dialog callback that, when the next dialog should show, calls nextProcedure on the stored
 * FloorOneView$4 owner.
 */
package com.baidu.newbridge.main.home.view.floor;

import com.baidu.crm.marketdialog.OnMarketDialogNoNextShowListener;

public final class FloorOneViewNextShowListener implements OnMarketDialogNoNextShowListener {
    public final FloorOneView$4 owner;

    public FloorOneViewNextShowListener(FloorOneView$4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onNextDialogShowListener() {
        this.owner.nextProcedure();
    }
}

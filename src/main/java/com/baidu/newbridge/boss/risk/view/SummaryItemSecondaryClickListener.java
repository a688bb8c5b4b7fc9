/*
 * Click listener that holds a summary view and one of its text items, and forwards each click with
 * the clicked view to BossSummaryView.forwardNumClick, the number counterpart of the title click.
 */
package com.baidu.newbridge.boss.risk.view;

import android.view.View;

public final class SummaryItemSecondaryClickListener  implements View.OnClickListener {

    public final BossSummaryView summaryView;
    public final BossSummaryView.TextItem textItem;

    public SummaryItemSecondaryClickListener(BossSummaryView summaryView2, BossSummaryView.TextItem textItem2) {
        this.summaryView = summaryView2;
        this.textItem = textItem2;
    }

    @Override
    public final void onClick(View v) {
        BossSummaryView.forwardNumClick(this.summaryView, this.textItem, v);
    }

}

/*
 * Forwards clicks on a related-person card to RelationPersonView's holder onItemClick, which opens
 * that holder's bound person only if one is set.
 */
package com.baidu.newbridge.search.normal.view.company;

import android.view.View;

public final class RelationPersonClickListener implements android.view.View.OnClickListener {

    public final RelationPersonView.HorizontalAdapter.ViewHolder holder;

    public RelationPersonClickListener(RelationPersonView.HorizontalAdapter.ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RelationPersonView.HorizontalAdapter.ViewHolder.onItemClick(this.holder, view);
    }
}

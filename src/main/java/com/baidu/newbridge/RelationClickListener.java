/*
 * Forwards each click to BarResultRelationView.jumpToAppUrl. It passes the view and Context
 * captured at construction, together with the clicked View.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.zxing.overlay.ai.view.BarResultRelationView;

public final class RelationClickListener implements android.view.View.OnClickListener {
    public final BarResultRelationView relationView;
    public final Context context;

    public RelationClickListener(BarResultRelationView relationView, Context context) {
        this.relationView = relationView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // This is a static call; the listener keeps no state beyond its two final fields.
        BarResultRelationView.jumpToAppUrl(relationView, context, view);
    }
}

/*
 * Group click handler that consumes the tap when the captured group list has at most one entry, so
 * a lone group cannot be toggled. With two groups it returns false and the list's default
 * expand/collapse applies.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;

public class AiResultRelationView$2 implements ExpandableListView.OnGroupClickListener {
    public final AiResultRelationView this$0;
    public final ArrayList val$parent;

    public AiResultRelationView$2(AiResultRelationView this$0, ArrayList arrayList) {
        this.this$0 = this$0;
        this.val$parent = arrayList;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return this.val$parent.size() <= 1;
    }
}

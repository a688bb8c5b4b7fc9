/*
 * Relays item clicks from the inner list to the outer view's own item-click listener, reading that
 * field at click time, so a listener set after init still receives clicks.
 */
package com.baidu.newbridge.search.normal.condition.item;

import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;

public class GridSelectView$1 implements OnAutoTextItemClickListener {
    public final GridSelectView this$0;

    public GridSelectView$1(GridSelectView gridSelectView) {
        this.this$0 = gridSelectView;
    }

    @Override
    public void onClick(HotWordViewModel hotWordViewModel) {
        // No listener set means the click is dropped silently.
        if (this.this$0.onAutoTextItemClickListener != null) {
            this.this$0.onAutoTextItemClickListener.onClick(hotWordViewModel);
        }
    }
}

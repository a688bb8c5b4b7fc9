/*
 * Runs once a press on the menu item view has been held long enough: it calls the bound item's
 * long-click listener and records whether that listener consumed the press.
 */
package com.baidu.swan.menu;

public class SwanAppMenuItemView$1 implements Runnable {
    public final SwanAppMenuItemView this$0;

    public SwanAppMenuItemView$1(SwanAppMenuItemView swanAppMenuItemView) {
        this.this$0 = swanAppMenuItemView;
    }

    @Override
    public void run() {
        if (this.this$0.item != null && this.this$0.item.getItemLongClickListener() != null) {
            this.this$0.isLongPressConsumed = this.this$0.item.getItemLongClickListener().onLongClick(this.this$0.item);
        }
    }
}

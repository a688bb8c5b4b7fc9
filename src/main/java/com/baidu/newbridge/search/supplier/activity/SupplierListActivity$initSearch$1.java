/*
 * Turns sort-option clicks from the search bar into the presenter's order value o and reloads the
 * list. Suggestion clicks only get the interface's default handling.
 */
package com.baidu.newbridge.search.supplier.activity;

import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;

public final class SupplierListActivity$initSearch$1 implements OnListItemClickListener {
    public final SupplierListActivity activity;

    public SupplierListActivity$initSearch$1(SupplierListActivity supplierListActivity) {
        this.activity = supplierListActivity;
    }

    @Override
    public void suggestListItemListener(SearchSuggestModel searchSuggestModel) {
        OnListItemClickListener.super.suggestListItemListener(searchSuggestModel);
    }

    // Sort positions 3 and 4 map to swapped server order values
    @Override
    public void sortItemListener(int i) {
        // For example, position 0 clears o to null, position 3 sends "4", position 4 sends "3",
        // and position 2 sends "2".
        if (i != 0) {
            if (i != 3) {
                if (i != 4) {
                    this.activity.getPresenter().setO(String.valueOf(i));
                } else {
                    this.activity.getPresenter().setO("3");
                }
            } else {
                this.activity.getPresenter().setO("4");
            }
        } else {
            this.activity.getPresenter().setO(null);
        }
        // Every sort choice, including the cleared one, starts a fresh request.
        this.activity.startRequestList();
    }
}

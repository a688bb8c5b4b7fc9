package com.baidu.crm.utils.function;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Input method and list helpers.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    public static void hideInputMethod(View view) {
        com.baidu.crm.utils.ViewUtils.hideSoftInput(view);
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showInputMethod(View view) {
        com.baidu.crm.utils.ViewUtils.showSoftInput(view);
    }

    /**
     * The adapter the caller set, unwrapped from the HeaderViewListAdapter that a ListView with
     * header or footer views puts around it.
     */
    public static ListAdapter getActualAdapter(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            return ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter;
    }
}

package com.baidu.newbridge;

import com.baidu.newbridge.search.listener.OnListItemClickListener;
import com.baidu.newbridge.search.model.SearchSuggestModel;

public final class SearchClickHelper {

    /**
     * Does nothing and ignores both arguments, so null is accepted and no listener is called.
     */
    public static void dispatchListItemClick(OnListItemClickListener listener, int selectPosition) {
        // Intentionally empty.
    }

    public static void dispatchSuggestClick(OnListItemClickListener listener, SearchSuggestModel suggest) {
        // Intentionally empty.
    }
}

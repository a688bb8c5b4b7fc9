package com.baidu.newbridge.search.normal.listener;

import com.baidu.newbridge.search.normal.model.SearchSuggestModel;

/**
 * Clicks in the lists that hang under the search box: the suggestion list and the sort list.
 * Both are optional.
 */
public interface OnListItemClickListener {
    default void suggestListItemListener(SearchSuggestModel model) {
    }

    default void sortItemListener(int type) {
    }
}

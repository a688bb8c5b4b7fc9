/*
 * Provides two static dispatch methods, one for a selected list position and one for a suggestion
 * model, both given a list-item listener. Neither body runs any code, so calls leave the listener
 * untouched.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;

public final class SearchClickHelper {

    public static void dispatchListItemClick(OnListItemClickListener listener, int selectPosition) {
        // Intentionally empty.
    }

    public static void dispatchSuggestClick(OnListItemClickListener listener, SearchSuggestModel suggest) {
        // Intentionally empty.
    }
}

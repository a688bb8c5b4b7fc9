/*
 * Search box callbacks for text changes and submission; clearing defaults to a no-op.
 */
package com.baidu.newbridge.search.listener;

public interface OnSearchEditListener {
    void onSearchTextChange(String queryText);

    void onSearchSubmit(String queryText);

    default void onSearchClear() {
    }

}

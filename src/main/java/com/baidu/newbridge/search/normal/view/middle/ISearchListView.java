/*
 * Callbacks a search list screen implements to report the search word, history, auto searches,
 * animation, middle-view visibility and sorting.
 */
package com.baidu.newbridge.search.normal.view.middle;

public interface ISearchListView {

    String getSearchWord();

    void onSaveHistory();

    void onAutoSearch(String keyword);

    void onSendClick(String keyword);

    void showInAnim();

    boolean isShowMiddle();

    void showMiddle(boolean isShow);

    void onShowView();

    void sortItemListener(int tabIndex);
}

package com.baidu.newbridge.search.normal.listener;

/**
 * Events of the search box (SearchEditText). Text change and send must be handled; the button and
 * focus events are optional.
 */
public interface OnSearchEditListener {
    void onTextChanged(String text);

    void onSendClick(String text);

    default void backImageClick() {
    }

    default void clearEdit() {
    }

    default void hasFocusListener() {
    }

    default void sortBtnClick() {
    }
}

/*
 * Callback that receives the text of a search from an edit field.
 */
package com.baidu.newbridge.search.supplier.view.listener;

public interface OnEditSearchListener {

    void onSearch(String text);
}

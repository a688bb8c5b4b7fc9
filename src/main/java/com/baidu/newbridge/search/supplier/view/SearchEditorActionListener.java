/*
 * Handles the keyboard search action for a DetailSearchView. It clears the view's isEditChange
 * flag, passes the current text to the listener, then drops focus and hides the keyboard.
 */
package com.baidu.newbridge.search.supplier.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.crm.utils.ViewUtils;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final DetailSearchView searchView;

    public SearchEditorActionListener(DetailSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchView.isEditChange = false;
            String word = searchView.editText.getText().toString();
            if (searchView.onEditSearchListener != null) {
                searchView.onEditSearchListener.onSearch(word);
            }
            searchView.editText.clearFocus();
            ViewUtils.hideSoftInput(searchView.editText);
        }
        // true is returned for every action, not only search, so other editor actions are consumed
        // as well.
        return true;
    }
}

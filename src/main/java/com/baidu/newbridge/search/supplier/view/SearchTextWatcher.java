/*
 * Marks a DetailSearchView as edited after any text change by setting isEditChange, which the
 * view's keyboard handler and search action later read and clear.
 */
package com.baidu.newbridge.search.supplier.view;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {
    private final DetailSearchView searchView;

    public SearchTextWatcher(DetailSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        searchView.isEditChange = true;
    }
}

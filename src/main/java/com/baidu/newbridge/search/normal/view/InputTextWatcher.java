/*
 * Reacts to edits in the picker's search box. After each change it passes the raw text to every
 * column adapter that exists, re-runs the view's filter, and shows the clear icon only while the
 * box is non-empty.
 */
package com.baidu.newbridge.search.normal.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public class InputTextWatcher implements TextWatcher {


    private final ConditionAreaMultiView view;

    public InputTextWatcher(ConditionAreaMultiView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Adapters are null until data is loaded, so each one is checked; the text is passed
        // untrimmed, while the view's own filter trims it.
        if (ConditionAreaMultiView.getFirstLevelAdapter(view) != null) {
            ConditionAreaMultiView.getFirstLevelAdapter(view).setFilterWord(s.toString());
        }
        if (ConditionAreaMultiView.getSecondLevelAdapter(view) != null) {
            ConditionAreaMultiView.getSecondLevelAdapter(view).setFilterWord(s.toString());
        }
        if (ConditionAreaMultiView.getThirdLevelAdapter(view) != null) {
            ConditionAreaMultiView.getThirdLevelAdapter(view).setFilterWord(s.toString());
        }
        ConditionAreaMultiView.refreshFilter(view);
        // Visibility follows the untrimmed text, so spaces alone show the clear icon even though
        // the lists stay unfiltered.
        ConditionAreaMultiView.getClearIv(view).setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}

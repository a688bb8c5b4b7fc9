/*
 * Text watcher on the search box: after every edit, including a programmatic setText such as the
 * reset button's, it asks the activity to recount matching results. The other two callbacks do
 * nothing.
 */
package com.baidu.newbridge.linksearch.activity;

import android.text.Editable;
import android.text.TextWatcher;

public class LinkSearchFilterActivity$4 implements TextWatcher {
    public final LinkSearchFilterActivity activity;

    public LinkSearchFilterActivity$4(LinkSearchFilterActivity linksearchfilteractivity) {
        this.activity = linksearchfilteractivity;
    }


    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }


    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        LinkSearchFilterActivity.invokeSearchCount(this.activity);
    }
}

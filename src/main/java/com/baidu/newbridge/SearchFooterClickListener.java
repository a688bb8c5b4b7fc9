/*
 * Routes clicks to SearchFooterView's static onLoginClick, passing the captured footer view, the
 * captured Context and the clicked View.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.search.normal.view.footer.SearchFooterView;

public final class SearchFooterClickListener implements View.OnClickListener {
    public final SearchFooterView footerView;
    public final Context context;

    public SearchFooterClickListener(SearchFooterView searchFooterView, Context context) {
        this.footerView = searchFooterView;
        this.context = context;
    }

    /**
     * Both captured fields are final, so every click reaches the same footer view and Context.
     */
    @Override
    public final void onClick(View view) {
        SearchFooterView.onLoginClick(this.footerView, this.context, view);
    }
}

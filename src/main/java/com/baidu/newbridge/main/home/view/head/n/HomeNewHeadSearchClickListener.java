/*
 * Click listener that keeps an owner and a keyword fixed at construction, and on every click
 * passes both, with the clicked view, to the static HomeNewHeadSearchView$1.onSuggestionClick.
 */
package com.baidu.newbridge.main.home.view.head.n;

import android.view.View;

// Forwards clicks to HomeNewHeadSearchView$1 together with the bound keyword
public final class HomeNewHeadSearchClickListener implements View.OnClickListener {
    public final HomeNewHeadSearchView$1 owner;
    public final String keyword;

    public HomeNewHeadSearchClickListener(HomeNewHeadSearchView$1 owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(View paramView) {
        HomeNewHeadSearchView$1.onSuggestionClick(owner, keyword, paramView);
    }
}

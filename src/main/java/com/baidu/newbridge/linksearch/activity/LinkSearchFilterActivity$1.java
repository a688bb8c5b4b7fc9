/*
 * Reset button handler: it resets the condition view, empties the search box and returns focus to
 * it, then calls cancelSearchNumber on the activity's request object. Because setText fires the
 * search box's text watcher, a count refresh runs after resetView has already run.
 */
package com.baidu.newbridge.linksearch.activity;

import android.view.View;

public class LinkSearchFilterActivity$1 implements View.OnClickListener {
    public final LinkSearchFilterActivity activity;

    public LinkSearchFilterActivity$1(LinkSearchFilterActivity linksearchfilteractivity) {
        this.activity = linksearchfilteractivity;
    }


    public void onClick(View view) {
        LinkSearchFilterActivity.getConditionMoreView(this.activity).resetView();
        LinkSearchFilterActivity.getSearchEdit(this.activity).setText("");
        LinkSearchFilterActivity.getSearchEdit(this.activity).requestFocus();
        LinkSearchFilterActivity.getLinkSearchRequest(this.activity).cancelSearchNumber();
    }
}

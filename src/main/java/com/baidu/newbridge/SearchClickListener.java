package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.linksearch.activity.LinkSearchActivity;

/**
 * Search button of the link search page.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final LinkSearchActivity owner;

    public SearchClickListener(LinkSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LinkSearchActivity.dispatchSearchClick(owner, v);
    }
}

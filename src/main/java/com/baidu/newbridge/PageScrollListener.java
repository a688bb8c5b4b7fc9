package com.baidu.newbridge;

import com.baidu.newbridge.linksearch.activity.LinkSearchListActivity;
import com.baidu.newbridge.view.HoldPageListView;

/**
 * Page changes of the link search list.
 */
public final class PageScrollListener implements HoldPageListView.OnScrollPageListener {
    public final LinkSearchListActivity owner;

    public PageScrollListener(LinkSearchListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollPageListener(int page) {
        LinkSearchListActivity.dispatchPageNumChanged(owner, page);
    }
}

package com.baidu.newbridge;

import com.baidu.newbridge.linksearch.activity.LinkSearchFragment;
import com.baidu.newbridge.linksearch.view.LinkSearchChangeMinHeightListener;

/**
 * Top area of the link search list hidden or expanded; forwarded to the fragment.
 */
public final class SearchHeightListener implements LinkSearchChangeMinHeightListener {
    public final LinkSearchFragment owner;

    public SearchHeightListener(LinkSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChangeListener(boolean isFixed) {
        LinkSearchFragment.dispatchMinHeightChange(owner, isFixed);
    }
}

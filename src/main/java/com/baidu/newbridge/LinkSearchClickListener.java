/*
 * Routes a click to LinkSearchPresenter.clearEmailOnClick with the captured image view and
 * presenter plus the view that was clicked.
 */
package com.baidu.newbridge;

import android.view.View;
import android.widget.ImageView;

import com.baidu.newbridge.linksearch.presenter.LinkSearchPresenter;

public final class LinkSearchClickListener implements View.OnClickListener {
    /**
     * This captured view is separate from the clicked view passed to onClick.
     */
    public final ImageView view;
    public final LinkSearchPresenter presenter;

    public LinkSearchClickListener(ImageView view, LinkSearchPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it) {
        LinkSearchPresenter.clearEmailOnClick(this.view, this.presenter, it);
    }
}

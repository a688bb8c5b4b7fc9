/*
 * Adapts a caller-supplied CustomLayout to LoadingLayout, placing it inside the inherited inner
 * layout and forwarding each refresh state to it. The constructor strips the inner padding, hides
 * the first child group and empties the second so that it can serve as the custom view's
 * container. Each public state method calls its matching *Impl method, and every *Impl does
 * nothing until setCustomView has been called. The hide and show methods toggle only the
 * container's visibility.
 */
package com.baidu.commonkit.ui.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class CustomLoadingLayout extends LoadingLayout {

    private LinearLayout container;

    private CustomLayout customView = null;

    public CustomLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection) {
        super(context, mode, scrollDirection);
        innerLayout.setPadding(0, 0, 0, 0);
        innerLayout.findViewById(R.id.ll_1).setVisibility(View.GONE);
        // container is the only place custom content is shown; its original children are removed
        // so only the custom view remains.
        container = (LinearLayout) innerLayout.findViewById(R.id.ll_2);
        container.removeAllViews();
    }

    public void setCustomView(CustomLayout customView) {
        this.customView = customView;
        // Another call adds one more child without removing the previous one, and only the most
        // recent view receives callbacks.
        container.addView(customView);
    }

    public CustomLayout getCustomView() {
        return customView;
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        if (customView != null) {
            customView.onPull(scaleOfLayout);
        }
    }

    @Override
    protected void refreshingImpl() {
        if (customView != null) {
            customView.refreshing();
        }
    }

    @Override
    protected void resetImpl() {
        if (customView != null) {
            customView.reset();
        }
    }

    @Override
    protected void resetRefreshCompleteImpl() {
        if (customView != null) {
            customView.resetRefreshComplete();
        }
    }

    @Override
    protected void pullToRefreshImpl() {
        if (customView != null) {
            customView.pullToRefresh();
        }
    }

    @Override
    protected void releaseToRefreshImpl() {
        if (customView != null) {
            customView.releaseToRefresh();
        }
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.ptr_default_rotate;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {

    }

    @Override
    public void hideAllViews() {
        if (container.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the container's space in layout; a GONE container is left as it is.
            container.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void pullToRefresh() {
        pullToRefreshImpl();
    }

    @Override
    public void refreshing() {
        refreshingImpl();
    }

    @Override
    public void releaseToRefresh() {
        releaseToRefreshImpl();
    }

    @Override
    public final void reset() {
        resetImpl();
    }

    @Override
    public void resetRefreshComplete() {
        resetRefreshCompleteImpl();
    }

    @Override
    public void showInvisibleViews() {
        // This restores only the INVISIBLE state that hideAllViews set, not GONE.
        if (View.INVISIBLE == container.getVisibility()) {
            container.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows a paged, refreshable list of monitor-daily messages with the title bar hidden.
 * initFragment creates the MessageNoticePresenter and configures the list view. It also builds an
 * empty view from the shared empty-notice layout with its own icon and label. intData then hands
 * the list view to the presenter to start the monitor-daily request. Because of that, it is a
 * no-op if it runs before initFragment. View lookups go through an id cache that onDestroyView
 * resets.
 */
package com.baidu.newbridge.main.mine.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.PageListView;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.mine.message.IMessageNoticeView;
import com.baidu.newbridge.main.mine.message.presenter.MessageNoticePresenter;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MonitorDailyFragment extends LoadingBaseFragment implements IMessageNoticeView {
    /**
     * Set only in initFragment or through setPresenter; intData requests data only when it is
     * non-null.
     */
    public MessageNoticePresenter presenter;
    /**
     * Caches views by id for the current view hierarchy only, since onDestroyView empties it.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public final MessageNoticePresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(MessageNoticePresenter messageNoticePresenter) {
        this.presenter = messageNoticePresenter;
    }


    @Override
    public void initFragment() {
        this.presenter = new MessageNoticePresenter(this);
        setTitleBarGone();
        ((PageListView) _$_findCachedViewById(R.id.monitorListView)).setEnableRefresh(true);
        ((PageListView) _$_findCachedViewById(R.id.monitorListView)).setShowLoading(true);
        // The same empty-notice layout serves the other message lists. Only the image and the
        // desTv1 text differ here.
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.empty_message_notice, null);
        View findViewById = inflate.findViewById(com.baidu.push.R.id.image);
        // Fails fast with a named message if the layout has no image view.
        Intrinsics.checkNotNullExpressionValue(findViewById, "emptyView.findViewById(R.id.image)");
        ((ImageView) findViewById).setImageResource(R.drawable.icon_empty_monitor);
        View findViewById2 = inflate.findViewById(R.id.desTv1);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "emptyView.findViewById(R.id.desTv1)");
        ((TextView) findViewById2).setText("暂无监控日报");
        ((PageListView) _$_findCachedViewById(R.id.monitorListView)).setCustomEmptyView(inflate);
    }

    @Override
    public void intData() {
        MessageNoticePresenter presenter = this.presenter;
        if (presenter != null) {
            PageListView monitorListView = (PageListView) _$_findCachedViewById(R.id.monitorListView);
            // Throws if the list view lookup returned null, for example when called after the view
            // is gone.
            Intrinsics.checkNotNullExpressionValue(monitorListView, "monitorListView");
            presenter.startRequestMonitorDaily(monitorListView);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Result handling is left to the interface's default implementation.
        IMessageNoticeView.DefaultImpls.onSuccess(this, obj);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_monitor_daily;
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    // Looks a view up by id once and keeps it until the fragment's view is destroyed.
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = _$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            // Returns null without caching when there is no root view or no matching view, so the
            // miss is not remembered.
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super means a recreated view is looked up afresh instead of reusing views
        // from the destroyed one.
        _$_clearFindViewByIdCache();
    }

}

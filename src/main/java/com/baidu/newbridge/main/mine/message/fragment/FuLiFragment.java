/*
 * Screen fragment that hides the title bar, shows the desTv2 text view and records a page-view
 * statistics event when it is initialised. View lookups go through a per-fragment map from id to
 * view. The map is filled lazily and emptied in onDestroyView, so a recreated view hierarchy is
 * looked up afresh.
 */
package com.baidu.newbridge.main.mine.message.fragment;

import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.xin.aiqicha.R;

import app.base.business.util.stats.StatisticsUtils;

import java.util.HashMap;

/**
 * 福利
 */
public final class FuLiFragment extends LoadingBaseFragment {
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutResId() {
        return 2131493246;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        TextView textView = (TextView) _$_findCachedViewById(R.id.desTv2);
        // The lookup returns null when the fragment has no view yet, so this must run only after
        // the view exists.
        textView.setVisibility(View.VISIBLE);
        StatisticsUtils.onEvent("message_notice", "页面访问", "page_view", "认领福利");
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view if there is one; otherwise it searches the fragment's root view and
     * caches the result. With no root view it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void intData() {
    }
}

/*
 * Shows a paged finance list with no extra controls. initFragment hides the title bar and turns
 * off showAllLoad on the list, intData asks the presenter for finance data, and success hands
 * every response to IRecommendView's default handling. Views come from a per-instance id cache,
 * which onDestroyView empties.
 */
package com.baidu.newbridge.main.recommend.fragment;

import android.view.View;

import com.baidu.crm.customui.listview.ScrollListView;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.recommend.IRecommendView;
import com.baidu.newbridge.main.recommend.presenter.RecommendPresenter;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐金融
 *
 */
public final class RecommendFinanceFragment extends LoadingBaseFragment implements IRecommendView, IScreenShot {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Built in the field initializer with this fragment as its view, so it is ready before
     * intData.
     */
    public RecommendPresenter presenter = new RecommendPresenter(this);

    @Override
    public PageListView getPageListView() {
        return (PageListView) findCachedViewById(R.id.listView);
    }

    @Override
    public List<View> getScreenView() {
        // Only the inner scroll list is offered for screenshots; this page has no top layout to
        // add.
        List<View> arrayList = new ArrayList<>();
        ScrollListView listView = ((PageListView) findCachedViewById(R.id.listView)).getListView();
        arrayList.add(listView);
        return arrayList;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        ((PageListView) findCachedViewById(R.id.listView)).setShowAllLoad(false);
    }

    @Override
    public void intData() {
        this.presenter.getRecommendFinance();
    }

    @Override
    public void success(Object obj) {
        IRecommendView.DefaultImpls.success(this, obj);
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Cache hit first. On a miss it searches the root view, stores only non-null results, and
     * returns null when the view is absent or the id is not found.
     */
    public View findCachedViewById(int i) {
        View view = (View)viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = (View)getView();
            if (view != null) {
                View findViewById = view.findViewById(i);
                if (findViewById != null) {
                    viewCache.put(Integer.valueOf(i), findViewById);
                    return findViewById;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_finance;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown so the next view's lookups start fresh.
        this.clearViewCache();
    }
}

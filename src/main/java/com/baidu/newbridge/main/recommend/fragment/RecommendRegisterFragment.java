package com.baidu.newbridge.main.recommend.fragment;

import android.view.View;

import com.baidu.crm.customui.listview.ScrollListView;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.main.recommend.IRecommendView;
import com.baidu.newbridge.main.recommend.presenter.RecommendPresenter;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 最新注册 / 最新入驻企业榜单：同一个类用于两个标签，按标签取榜单类型
 */
public final class RecommendRegisterFragment extends LoadingBaseFragment implements IRecommendView, IScreenShot {
    /**
     * Views found by id for the current view hierarchy; emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public RecommendPresenter presenter = new RecommendPresenter(this);

    @Override
    public PageListView getPageListView() {
        return (PageListView) findCachedViewById(R.id.listView);
    }

    public final RecommendPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public List<View> getScreenView() {
        List<View> arrayList = new ArrayList<>();
        ScrollListView listView = ((PageListView) findCachedViewById(R.id.listView)).getListView();
        arrayList.add(listView);
        return arrayList;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        ((PageListView) findCachedViewById(R.id.listView)).setShowAllLoad(false);
        // The tab tag is set by BATabAdapter.addTabModule before the fragment is shown: the claim
        // tab lists newly settled companies ("2"), every other tag newly registered ones ("1").
        if (HomeBottomType.CLIME.getTag().equals(getFragmentTag())) {
            this.presenter.setRecommendType("2");
        } else {
            this.presenter.setRecommendType("1");
        }
    }

    @Override
    public void intData() {
        this.presenter.getRecommendRegister();
    }

    @Override
    public void success(Object obj) {
        IRecommendView.DefaultImpls.success(this, obj);
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns null when the fragment has no view or the id is not in it.
     */
    public View findCachedViewById(int i) {
        View view = viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(i);
                if (view != null) {
                    viewCache.put(i, view);
                }
            }
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend_register;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}

/*
 * Runs the trademark search screen on top of a shared search base fragment. It shows stored
 * history and hot words, sends typed text to a presenter for suggestions, and routes a chosen
 * keyword to a result list page. A keyword from history, hot words or the send button goes through
 * one navigation helper that also saves it to history. Suggestion results are accepted only while
 * the fragment is resumed, tracked by a flag that resume and pause toggle.
 */
package com.baidu.newbridge.search.normal.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.search.SearchBaseFragment;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.newbridge.search.model.brand.BrandSuggestModel;
import com.baidu.newbridge.search.normal.model.brand.SearchBrandHistoryModel;
import com.baidu.newbridge.search.normal.presenter.BrandPresenter;
import com.baidu.newbridge.search.normal.presenter.BrandView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商标
 */

public class SearchBrandFragment extends SearchBaseFragment implements BrandView<List<Object>> {

    /**
     * Cached hot-word strings; the cache is cleared only when a non-empty list arrives, so an
     * empty response keeps the previous words on screen.
     */
    public List<String> hotWordList = new ArrayList<>();
    public BrandPresenter brandPresenter;
    /**
     * Starts true, goes false in onPause and true again in onResume; onSuggestSuccess reads it to
     * drop suggestions that arrive while paused.
     */
    public boolean isShow = true;

    @Override
    public Context getBrandContext() {
        return mActivity;
    }

    @Override
    public void getSearchHistory() {
        // With no stored list, the history view keeps its current visibility instead of being
        // shown empty.
        if (brandPresenter.getSearchHistoryModel().getList() == null) {
            return;
        }
        historyWordView.setVisibility(View.VISIBLE);
        historyWordView.setData(brandPresenter.getSearchHistoryModel().getList());
    }

    @Override
    public void hasFocusListener() {
        UBCTrackUtils.traceClick(mActivity, "searchbox");
    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        // The presenter is built before the base initialisation runs, so it already exists for any
        // overridden method reached from there.
        brandPresenter = new BrandPresenter(this);
        super.initFragment(activity);
        rootLayout.setPadding(0, 0, 0, 0);
        searchEditText.setHint(mActivity.getString(R.string.input_brand_hint));
        searchEditText.getSearchEdit().setTextSize(13);
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    public void initHistory() {
        super.initHistory();
        historyWordView.setMaxLines(10);
        // Clearing removes every stored trademark history record through DataManger, then logs the
        // click.
        historyWordView.setOnDeleteListener(() -> {
            DataManger.getInstance().clean(SearchBrandHistoryModel.class);
            UBCTrackUtils.traceClick(mActivity, "history_delete");
        });
        historyWordView.setOnAutoTextItemClickListener(view -> {
            TextView tv = (TextView) view;
            if (tv == null) {
                return;
            }
            // The tapped chip's own text becomes the search keyword.
            goToTargetActivity(tv.getText().toString());
            UBCTrackUtils.traceClick(mActivity, "history");
        });
    }

    @Override
    public void initHotWord() {
        super.initHotWord();
        hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
        hotWordView.setTitle("热搜商标");
        hotWordView.setOnAutoTextItemClickListener(new OnAutoTextItemClickListener() {
            @Override
            public void onClick(HotWordViewModel model) {
                goToTargetActivity(model.getContent());
                UBCTrackUtils.traceClick(mActivity, "hot");
            }
        });
        // Asked for once the view and its listener are set up; the presenter's result comes back
        // through onSuccess.
        brandPresenter.getHotWord();
    }

    @Override
    public void onItemClickListener(SearchSuggestModel model) {
        super.onItemClickListener(model);
        if (model == null) {
            return;
        }
        // Only brand suggestion items open a page: the gateway host is joined with the item's
        // relative detail path. History stores the typed text, not the item name. Other item types
        // just close the list.
        if (model instanceof BrandSuggestModel.ResultBean) {
            BrandSuggestModel.ResultBean resultBean = (BrandSuggestModel.ResultBean) model;
            String url = BridgeGatewayApi.getB2BHost() + resultBean.getAppDetailUrl();
            ClickUtils.openH5(mActivity, url, "爱企查", false);
            saveHistory(searchEditText.getText());
        }
        hideListView();
        // Resets the hot-word area to its default background now that the suggestion list is
        // hidden.
        hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
    }

    @Override
    public void onSendClick(String keyWord) {
        UBCTrackUtils.traceClick(mActivity, "search");
        // The search click is logged even for empty input; empty input then only shows a toast and
        // does not navigate.
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil.showToastCenter("请输入搜索关键词");
            return;
        }
        goToTargetActivity(keyWord);
    }

    private void goToTargetActivity(String content) {
        // Opens the "resultList" page of the "searchBrand" route with the keyword as "searchKey",
        // then records the keyword in history.
        BARouterModel barRouterModel = new BARouterModel("searchBrand");
        barRouterModel.setPage("resultList");
        barRouterModel.addParams("searchKey", content);
        BARouter.start(mActivity, barRouterModel);
        saveHistory(content);
    }

    @Override
    public void onSuggestSuccess(Object model) {
        if (model instanceof BrandSuggestModel) {
            BrandSuggestModel suggestModel = (BrandSuggestModel) model;
            // A paused fragment hides the list instead of showing late results.
            if (suggestModel == null || !isShow) {
                hideListView();
                hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
                return;
            }
            List<BrandSuggestModel.ResultBean> suggestList = suggestModel.getQueryList();
            // Also hides when the edit box was cleared after the request, so old suggestions do
            // not show over empty input.
            if (ListUtil.isEmpty(suggestList) || TextUtils.isEmpty(searchEditText.getText())) {
                hideListView();
                hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
                return;
            }
            setSuggestData(suggestModel.convertModel(suggestList));
            // While suggestions are visible the hot-word area uses the dialog background; each
            // hiding path restores the default one.
            hotWordView.setBackground(mActivity.getResources()
                    .getDrawable(com.baidu.crm.splash.R.drawable.bridge_dialog_bg));
        }
    }

    @Override
    public void onTextChanged(String s) {
        super.onTextChanged(s);
        // Resets at zero or one character, e.g. deleting "ab" down to "a" brings back the default
        // background.
        if (TextUtils.isEmpty(s) || s.length() == 1) {
            hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
        }
    }

    @Override
    public void saveHistory(String content) {
        // History is written both by the base class and by the presenter.
        super.saveHistory(content);
        brandPresenter.saveHistory(content);
    }

    @Override
    public void search(String keyWord) {
        // Results come back through onSuggestSuccess.
        brandPresenter.requestSuggestList(keyWord);
    }

    @Override
    public void setHotWordData(List<Object> list) {
        if (!ListUtil.isEmpty(list)) {
            hotWordList.clear();
            for (int i = 0; i < list.size(); i++) {
                // Each item must be a BrandHotWordModel; only its content string is kept.
                BrandHotWordModel brandHotWordModel = (BrandHotWordModel) list.get(i);
                hotWordList.add(brandHotWordModel.getContent());
            }
        }
        hotWordView.setStringData(hotWordList, true);
    }

    @Override
    public void onSuccess(List<Object> list) {
        // The presenter's hot-word result is passed straight to setHotWordData.
        setHotWordData(list);
    }

    @Override
    public void dismissLoadingView() {
    }

    @Override
    public void onFailed(String s) {
    }

    @Override
    public void showLoadView() {
    }

}

/*
 * Runs the trademark search entry screen on top of SearchBaseFragment, filling its hot words,
 * history and suggestions through BrandPresenter. Typed searches, hot-word taps and history taps
 * all go through jumpToSearch, which opens SearchBrandListActivity and records the keyword. A
 * suggestion tap opens that suggestion's detail page instead. The resumed flag keeps suggestions
 * that arrive while paused off the screen. The hot-word view's background switches between two
 * drawables depending on whether suggestions are showing.
 */
package com.baidu.newbridge.search.fragment;

import android.text.TextUtils;
import android.view.View;

import com.baidu.barouter.Router;
import com.baidu.barouter.model.RouteRequest;
import com.baidu.commonkit.utils.ToastUtils;
import com.baidu.newbridge.main.search.SearchBaseFragment;
import com.baidu.newbridge.net.ApiConfig;
import com.baidu.newbridge.search.activity.SearchBrandListActivity;
import com.baidu.newbridge.search.listener.AutoTextItemClickListener;
import com.baidu.newbridge.search.presenter.BrandDataView;
import com.baidu.newbridge.search.presenter.BrandPresenter;
import com.baidu.newbridge.search.model.AutoTextItem;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.newbridge.search.model.brand.BrandSuggestModel;
import com.baidu.newbridge.search.model.brand.SearchBrandHistoryModel;
import com.baidu.newbridge.utils.click.PageJumpUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.data.db.DbManager;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 商标搜索页
 */
public class SearchBrandFragment extends SearchBaseFragment implements BrandDataView {

    private BrandPresenter presenter;
    private List<String> hotWords = new ArrayList<>();
    /**
     * Starts true so results that arrive before the first onResume are still shown.
     */
    private boolean resumed = true;

    @Override
    public void onDataLoaded(Object data) {
        // The presenter's data is treated as a list of BrandHotWordModel; setHotWords casts each
        // element.
        onHotWordsLoaded((List<Object>) data);
    }

    @Override
    public void initFragment() {
        // The overrides below (initHotWordView, showHistory, requestSuggest) all call presenter,
        // so it is assigned before the base setup runs.
        presenter = new BrandPresenter(this);
        super.initFragment();
        searchBar.setHint(getString(R.string.input_brand_hint));
        searchBar.getSearchEdit().setTextSize(13f);
    }

    @Override
    public void initHotWordView() {
        super.initHotWordView();
        hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
        hotWordView.setTitle("热搜商标");
        hotWordView.setOnAutoTextItemClickListener(new AutoTextItemClickListener() {
            @Override
            public void onItemClick(AutoTextItem item) {
                jumpToSearch(item.getContent());
            }
        });

        // The result comes back through onDataLoaded and then setHotWords.
        presenter.loadHotWords();
    }

    @Override
    public void initHistoryView() {
        super.initHistoryView();
        // Deletes the stored history rows only; the view's items are not cleared here.
        historyView.setOnDeleteListener(() -> clearHistory());
        historyView.setOnAutoTextItemClickListener(new AutoTextItemClickListener() {
            @Override
            public void onItemClick(AutoTextItem item) {
                jumpToSearch(item.getContent());
            }
        });
    }

    /**
     * 清空搜索记录
     */
    private static void clearHistory() {
        DbManager.getInstance().deleteAll(SearchBrandHistoryModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void showHistory() {
        // A non-null but empty history list still makes the view visible.
        if (presenter.getHistory().getList() != null) {
            historyView.setVisibility(View.VISIBLE);
            historyView.setData(presenter.getHistory().getList(), false);
        }
    }

    @Override
    public void requestSuggest(String key) {
        presenter.loadSuggest(key);
    }

    @Override
    public void onSearch(String key) {
        // A blank keyword only shows a toast: no navigation and no history entry.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show("请输入搜索关键词");
            return;
        }
        jumpToSearch(key);
    }

    public void onHotWordsLoaded(List<Object> list) {
        setHotWords(list);
    }

    @Override
    public void onSuggestLoaded(Object data) {
        // 接口请求回来 更新界面
        if (data instanceof BrandSuggestModel) {
            BrandSuggestModel suggestModel = (BrandSuggestModel) data;
            // Suggestions that arrive while the fragment is paused are hidden instead of shown.
            if(suggestModel == null || !resumed) {
                hideSuggest();
                hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
            } else {
                List<BrandSuggestModel.ResultBean> data2 = suggestModel.getQueryList();
                // An empty search bar means the text was cleared after the request was sent, so
                // the stale results are dropped.
                if (ListUtil.isEmpty(data2) || TextUtils.isEmpty(searchBar.getText())) {
                    // 没有匹配数据
                    hideSuggest();
                    hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
                } else {
                    showSuggest(suggestModel.convertModel(data2));
                    // This drawable marks that suggestions are on screen; every hide path restores
                    // hot_word_bg.
                    hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.bridge_dialog_bg));
                }
            }
        }
    }

    /**
     * 点击自动提示联想词事件
     *
     * @param suggestion
     */
    @Override
    public void onSuggestClick(SearchSuggestModel suggestion) {
        // The base handler runs even for a null suggestion.
        super.onSuggestClick(suggestion);
        if (suggestion == null) {
            return;
        }

        if (suggestion instanceof BrandSuggestModel.ResultBean) {
            BrandSuggestModel.ResultBean result = (BrandSuggestModel.ResultBean) suggestion;
            // getAppDetailUrl is appended to the API base URL; the history entry is the search bar
            // text, not the suggestion itself.
            String url = ApiConfig.getBaseUrl() + result.getAppDetailUrl();
            PageJumpUtils.openUrl(getActivity(), url, "爱企查", false);
            addHistory(searchBar.getText());
        }
        hideSuggest();
        hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
    }

    @Override
    public void onTextChanged(String text) {
        super.onTextChanged(text);
        // Empty text or a single character resets the background to its no-suggestion state.
        if(TextUtils.isEmpty(text) || text.length() == 1) {
            hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
        }
    }

    /**
     * 初始化热词列表
     */
    public void setHotWords(List<Object> list) {
        // A null or empty list keeps the previous hot words, and the view is still re-set with
        // them.
        if (!ListUtil.isEmpty(list)) {
            hotWords.clear();
            for (int i = 0; i < list.size(); i++) {
                BrandHotWordModel word = (BrandHotWordModel) list.get(i);
                hotWords.add(word.getContent());
            }
        }

        hotWordView.setData(hotWords, true);
    }

    @Override
    public void addHistory(String key) {
        super.addHistory(key);
        presenter.saveHistory(key);
    }

    private void jumpToSearch(String key) {
        // The keyword reaches the list activity as the "search_content" parameter and is saved to
        // history after the route is opened.
        RouteRequest request = new RouteRequest("SEARCH");
        request.setSubClass(SearchBrandListActivity.class);
        request.addParams("search_content", key);
        Router.open(getActivity(), request);
        addHistory(key);
    }
}

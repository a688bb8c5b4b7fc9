/*
 * Drives the shell search page. Typing calls search(), which asks ShellRequest for suggestions,
 * shows them and switches the hot word panel background. Sending a query saves it through
 * ShellResultPresenter and routes to the "shell" resultList page, while a suggestion or a
 * latest-recognized item routes to the "shell" detail page with a pid. The bridgeRequest field
 * keeps at most one suggestion request pending. It is cancelled before each new search or send and
 * cleared when a reply arrives.
 */
package com.baidu.newbridge.shell.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.okhttp.request.OkHttpRequest;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.search.SearchBaseFragment;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.normal.model.SuggestModel;
import com.baidu.newbridge.search.normal.view.HotWordView;
import com.baidu.newbridge.shell.model.ShellNewItemModel;
import com.baidu.newbridge.shell.model.ShellNewModel;
import com.baidu.newbridge.shell.model.ShellSearchHistoryModel;
import com.baidu.newbridge.shell.presenter.ShellResultPresenter;
import com.baidu.newbridge.shell.presenter.ShellSearchView;
import com.baidu.newbridge.shell.request.ShellRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

import java.util.ArrayList;
import java.util.List;

public class ShellSearchFragment extends SearchBaseFragment implements ShellSearchView {
    /**
     * Pending suggestion request. It is null before the first search and after a reply arrives.
     */
    public BridgeRequest bridgeRequest;
    public ShellResultPresenter resultPresenter;
    public ShellRequest shellRequest;

    /**
     * True means suggestions are showing and the panel takes the dialog background; false restores
     * the plain hot word background.
     */
    private void changeHotWordBg(boolean z) {
        if (z) {
            this.hotWordView.setBackgroundResource(R.drawable.bridge_dialog_bg);
        } else {
            this.hotWordView.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.hot_word_bg);
        }
    }

    /**
     * Shared by sending a query and tapping a history item, both of which open the result list
     * with the word as searchKey.
     */
    private void goToSearch(String str) {
        BARouterModel bARouterModel = new BARouterModel("shell");
        bARouterModel.setPage("resultList");
        bARouterModel.addParams("searchKey", str);
        BARouter.start(this.mActivity, bARouterModel);
    }

    private void handleHistoryDelete() {
        // Drops every stored ShellSearchHistoryModel record; this method does not itself reset
        // historyWordView.
        DataManger.getInstance().clean(ShellSearchHistoryModel.class);
        UBCTrackUtils.traceClick(this.mActivity, "search_history_delete");
    }

    private void handleHistoryItemClick(View view2) {
        // History items are TextViews whose text is re-run as the query; unlike onSendClick, this
        // path does not save the word again.
        goToSearch(((TextView) view2).getText().toString());
        UBCTrackUtils.traceClick(this.mActivity, "search_history");
    }

    private void handleHotWordClick(HotWordViewModel hotWordViewModel) {
        BARouterModel bARouterModel = new BARouterModel("shell");
        // The cast relies on the panel holding ShellNewItemModel items, and in this class the
        // panel is filled only from ShellNewModel.getPageDataList() in initFragment.
        bARouterModel.addParams("pid", ((ShellNewItemModel) hotWordViewModel).getPid());
        bARouterModel.setPage("detail");
        BARouter.start(this.mActivity, bARouterModel);
        UBCTrackUtils.traceClick(this.mActivity, "recognize");
    }

    private void setSugDataList(List<SearchSuggestModel> list) {
        // A non-empty list shows suggestions with the dialog background; a null or empty list
        // hides the list view and restores the plain background.
        if (!ListUtil.isEmpty(list)) {
            setSuggestData(list);
            changeHotWordBg(true);
            return;
        }
        hideListView();
        changeHotWordBg(false);
    }

    private List<SearchSuggestModel> transList(List<SuggestModel.QueryListBean> list) {
        // Each QueryListBean is added unchanged to a raw ArrayList, so the beans serve directly as
        // suggestions; null or empty input yields an empty list, which setSugDataList treats as no
        // suggestions.
        ArrayList arrayList = new ArrayList();
        if (ListUtil.isEmpty(list)) {
            return arrayList;
        }
        for (SuggestModel.QueryListBean queryListBean : list) {
            arrayList.add(queryListBean);
        }
        return arrayList;
    }

    @Override
    public void getSearchHistory() {
        // Fills the history view from the history model the presenter keeps.
        this.historyWordView.setData(this.resultPresenter.getSearchHistoryModel().getList());
    }

    @Override
    public PageListView getListView() {
        // This page has no paged result list of its own.
        return null;
    }

    /**
     * 搜索页不展示结果列表，翻页加载无需处理
     */
    @Override
    public void onLoad(int p) {
    }

    /**
     * 联想词由本页自己的 searchSug 请求处理，不经 presenter 回调
     */
    @Override
    public void onSuccess(Object res, String content) {
    }

    @Override
    public Context getViewContext() {
        return this.mActivity;
    }

    @Override
    public void hasFocusListener() {
        UBCTrackUtils.traceClick(this.mActivity, "searchbox");
    }

    @Override
    public void initFragment(BaseFragActivity baseFragActivity) {
        // The presenter and request object are created before the base fragment setup runs.
        this.resultPresenter = new ShellResultPresenter(this);
        this.shellRequest = new ShellRequest(this.mActivity);
        super.initFragment(baseFragActivity);
        this.lineTop.setVisibility(View.GONE);
        this.rootLayout.setPadding(0, 0, 0, 0);
        this.searchEditText.setPageId("shell_search");
        // the box says what it searches, as the shell home's search box does
        this.searchEditText.setHint(mActivity.getString(R.string.shell_search));
        // The latest-recognized items are requested once, at setup; a null model or a missing
        // panel leaves the panel untouched.
        this.shellRequest.requestNew(new NetworkRequestCallBack<ShellNewModel>() {
            @Override
            public void onSuccess(ShellNewModel shellNewModel) {
                if (shellNewModel != null) {
                    HotWordView hotWordView = ShellSearchFragment.this.hotWordView;
                    if (hotWordView != null) {
                        hotWordView.setData(shellNewModel.getPageDataList(), true);
                    }
                }
            }
        });
    }

    @Override
    public void initHistory() {
        super.initHistory();
        this.historyWordView.setOnDeleteListener(() -> handleHistoryDelete());
        this.historyWordView.setOnAutoTextItemClickListener(view2 -> handleHistoryItemClick(view2));
        this.historyWordView.setOpenMoreClickListener(new OnOpenMoreClickListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onOpen() {
                UBCTrackUtils.traceClick(ShellSearchFragment.this.mActivity, "search_history_more");
            }
        });
    }

    @Override
    public void initHotWord() {
        super.initHotWord();
        this.hotWordView.setTitle("最新识别");
        // The item width cap is the full display width, so one item may span a whole row.
        this.hotWordView.setItemMaxWidth(ScreenUtil.getDisplayWidth(this.mActivity));
        // The panel starts hidden, and its background starts in the no-suggestion state.
        this.hotWordView.setVisibility(View.GONE);
        this.hotWordView.setOnAutoTextItemClickListener(hotWordViewModel -> handleHotWordClick(hotWordViewModel));
        changeHotWordBg(false);
    }

    @Override
    public void onItemClickListener(SearchSuggestModel searchSuggestModel) {
        BARouterModel bARouterModel = new BARouterModel("shell");
        // The suggestion's detail URL or id is passed on as the pid of the detail page.
        bARouterModel.addParams("pid", searchSuggestModel.getDetailUrlOrId());
        bARouterModel.setPage("detail");
        BARouter.start(this.mActivity, bARouterModel);
    }

    @Override
    public void onSendClick(String str) {
        // Any pending suggestion request is cancelled before the word is saved to history and the
        // result page opens.
        OkHttpRequest okHttpRequest = this.bridgeRequest;
        if (okHttpRequest != null) {
            okHttpRequest.cancelRequest();
        }
        this.resultPresenter.saveHistoryWord(str);
        goToSearch(str);
    }

    @Override
    public void search(String str) {
        // Typing "a" then "ab" cancels the request for "a" and keeps only the request for "ab" in
        // bridgeRequest.
        OkHttpRequest okHttpRequest = this.bridgeRequest;
        if (okHttpRequest != null) {
            okHttpRequest.cancelRequest();
        }
        this.bridgeRequest = this.shellRequest.searchSug(str, new NetworkRequestCallBack<SuggestModel>() {
            @Override
            public void onSuccess(SuggestModel suggestModel) {
                // Clearing the field leaves nothing for the next search or send to cancel; a null
                // model keeps the suggestions already shown.
                ShellSearchFragment.this.bridgeRequest = null;
                if (suggestModel != null) {
                    setSugDataList(transList(suggestModel.getQueryList()));
                }
            }
        });
    }

    @Override
    public void setHotWordData(List<Object> list) {
    }
}

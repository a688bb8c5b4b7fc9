/*
 * Shows shell-scan search results for the keyword passed in the searchKey parameter, with a search
 * box that offers suggestions and a paged company list. The presenter runs the requests and
 * reports back through onSuccess, where the management tag tells a result page (null) apart from a
 * suggestion list (GET_SUGGEST_TYPE). initActivity must run first: it registers for EventBus
 * events, creates the presenter, and builds the views and the full-screen video view that the
 * lifecycle callbacks use later. initData then starts the first search. Users who are not logged
 * in get a login footer and paging stops, and a login or successful payment event searches again.
 */
package com.baidu.newbridge.shell.ui;

import android.content.res.Configuration;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.SearchClickHelper;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.PayEvent;
import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.normal.model.SuggestModel;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.shell.presenter.ShellResultPresenter;
import com.baidu.newbridge.shell.presenter.ShellSearchView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.HoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShellSearchResultActivity extends LoadingBaseActivity implements OnListItemClickListener, OnSearchEditListener, ShellSearchView {
    public ShellResultPresenter mSearchPresenter;
    public HoldPageListView mHoldPageListView;
    public TextView mCompanyCountTv;
    public View mCompanyBar;
    public static final String PAGE_ID = "shell_search";

    public static final String GET_SUGGEST_TYPE = "get_suggest_type";
    public String searchContent;
    public SearchEditText mSearchEdt;

    public View footView;
    public CompanyVideoView companyVideoView;

    public TextView pageCountTv;
    /**
     * Suffix shown after the current page number in pageCountTv. It starts at ten pages until
     * setCompanyCount replaces it with the server's total page count.
     */
    public String defaultTotalPage = "/10页";
    private void initFooterView() {
        footView = LayoutInflater.from(this).inflate(R.layout.layout_shell_result_list_footer, null, false);
        // Tapping the footer, which is shown only to users who are not logged in, opens the login
        // flow.
        footView.setOnClickListener(this::handleLoginClick);
    }

    private void initHeaderView() {
        mCompanyCountTv = findViewById(R.id.find_company_num_tv);
        mCompanyBar = findViewById(R.id.header_company_bar);
        pageCountTv = findViewById(R.id.page_count_tv);
    }

    /**
     * 列表初始化
     */
    private void initListView() {
        mHoldPageListView = findViewById(R.id.company_ptr_list);
        View headView = LayoutInflater.from(this).inflate(R.layout.view_shell_result_empty, null);
        mHoldPageListView.setCustomEmptyView(headView);
        mHoldPageListView.setLoadingImg(R.drawable.company_list_advance_loading);
        // Scrolling to another page rewrites the page counter, and a tap on the error view repeats
        // the search.
        mHoldPageListView.setOnScrollPageListener(this::handlePageChanged);
        mHoldPageListView.setOnErrorClickListener(this::handleRetryClick);
        mHoldPageListView.setOnMaxSizeListener(this::handleMaxSize);
        mHoldPageListView.setListTopMargin(0);
    }

    private void initSearchEditText() {
        mSearchEdt = findViewById(R.id.search_edt);
        // searchContent must already hold the keyword, which is why initActivity reads the
        // parameter before calling this method.
        mSearchEdt.setText(searchContent);
        mSearchEdt.clearFocus();
        mSearchEdt.setListItemClickListener(this);
        mSearchEdt.setOnSearchListener(this);
        mSearchEdt.setCursorVisible(false);
    }

    @Override
    public void backImageClick() {
        finish();
    }

    @Override
    public void clearEdit() {
        OnSearchEditListener.super.clearEdit();
    }

    private void handleLoginClick(View view) {
        ModuleHandler.login(context, null, null);
    }

    private void handlePageChanged(int position) {
        // For example, position 3 with the default suffix gives "第3/10页".
        pageCountTv.setText("第" + position + defaultTotalPage);
    }

    private void handleRetryClick(View view) {
        mSearchPresenter.search(searchContent);
    }

    private void handleMaxSize(int size) {
        // Reaching the list's size limit marks everything as loaded and shows the no-more view, so
        // paging ends.
        mHoldPageListView.setShowAllLoad(true);
        mHoldPageListView.showNotMoreView();
    }

    private void realSearch() {
        mSearchPresenter.search(searchContent);
    }

    private void saveHistory(String content) {
        // Empty keywords are never stored in the history.
        if (!TextUtils.isEmpty(content)) {
            mSearchPresenter.saveHistoryWord(content);
        }
    }

    /**
     * 获取数据成功，显示企业数量
     */
    private void setCompanyCount(SearchCompanyInfoModel mBaseModel) {
        // An empty result list leaves the count text, the bar and the page total as they were.
        if (ListUtil.isEmpty(mBaseModel.getResultList())) {
            return;
        }
        String totalCount = mBaseModel.getTotalNumFound();
        // A total of "0" makes the bar invisible, but it still keeps its layout space.
        if (!"0".equals(totalCount)) {
            mHoldPageListView.setCompanyBarViewVisibility(View.VISIBLE);
        } else {
            mHoldPageListView.setCompanyBarViewVisibility(View.INVISIBLE);
        }
        //字符串中包含变量后，给变量着色
        SpannableStringBuilder str = StringUtil.createSpan(StringUtil.formatString(getString(R.string.find_company_num), totalCount), 8, String.valueOf(totalCount).length());
        mCompanyCountTv.setText(str);

        // For example, a total page count of 5 gives "/5页". The current page number is then kept
        // and only the suffix is swapped.
        defaultTotalPage = "/" + mBaseModel.getTotalPage() + "页";
        updateTotalPage();
    }

    private void setCompanyListData(SearchCompanyInfoModel mBaseModel) {
        if (mBaseModel == null) {
            return;
        }
        setCompanyCount(mBaseModel);
        // The footer is removed first so that later pages never add it twice.
        mHoldPageListView.removeFootView(footView);
        // From page 1 on, users who are not logged in get the login footer and no further pages
        // load until a LoginEvent re-enables paging.
        if (mBaseModel.getPageNum() >= 1 && !AccountUtils.getInstance().isLoginVaild()) {
            mHoldPageListView.addFootView(footView);
            mHoldPageListView.setNextPage(false);
        }
    }

    private void updateTotalPage() {
        // Keeps the text before "/" as the current page. For example, "第3/10页" with suffix "/5页"
        // becomes "第3/5页", and empty text starts from "第1".
        String oldString = pageCountTv.getText().toString();
        String currentPage = "第1";
        if (!TextUtils.isEmpty(oldString)) {
            currentPage = oldString.substring(0, oldString.indexOf("/"));
        }
        pageCountTv.setText(currentPage + defaultTotalPage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // companyVideoView exists only after initActivity, so this and the other lifecycle
        // callbacks depend on it having run.
        companyVideoView.onConfigurationChanged(newConfig);
    }

    @Override
    public void dismissLoadDialog() {
        super.dismissLoadDialog();
        // Closing the loading dialog also hides the soft keyboard.
        ViewUtils.hideInputMethod(mHoldPageListView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        companyVideoView.onDestroy();
        // Pairs with the register call in initActivity so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(LoginEvent event) {
        // After login the footer goes away, paging is re-enabled and the current keyword is
        // searched again so full results load.
        mHoldPageListView.removeFootView(footView);
        mHoldPageListView.setNextPage(true);
        realSearch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(PayEvent event) {
        if (event != null) {
            // Only a payment result of 0 triggers a new search, and other results are ignored.
            if (event.result == 0)
                realSearch();
        }
    }

    public CompanyVideoView getCompanyVideoView() {
        return companyVideoView;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shell_result_company_list;
    }

    @Override
    public PageListView getListView() {
        return mHoldPageListView.getPageListView();
    }

    @Override
    public String getUBCPageName() {
        return "shell_scan_result";
    }

    @Override
    public void hasFocusListener() {
        mHoldPageListView.hideConditionView();
        UBCTrackUtils.traceClick(this, "searchbox");
    }

    @Override
    public void initActivity() {
        setTitleText("空壳扫描");
        EventBus.getDefault().register(this);
        mSearchPresenter = new ShellResultPresenter(this);
        // Read before initSearchEditText, which puts this keyword into the search box.
        searchContent = getStringParam("searchKey");
        initSearchEditText();
        initListView();
        initHeaderView();
        initFooterView();
        // Called after all views are built, since the presenter works through this activity as its
        // view.
        mSearchPresenter.init();
        companyVideoView = new CompanyVideoView(this);
        // The video view stays hidden and sits in the full-screen container until something shows
        // it.
        companyVideoView.setVisibility(View.GONE);
        addFullScreenView(companyVideoView);
    }

    @Override
    public void initData() {
        realSearch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UBCTrackUtils.traceClick(this, "back");
    }

    @Override
    public void onLoad(int pageIndex) {
        // Loading the first page hides the company bar and the search box. onSuccess shows them
        // again when a result page arrives.
        if (pageIndex == 1) {
            mCompanyBar.setVisibility(View.GONE);
            mSearchEdt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        companyVideoView.onStop();
    }

    @Override
    public void onSendClick(String content) {
        // An empty keyword shows a toast and does not search. Otherwise the new keyword replaces
        // searchContent, is searched and then saved.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            return;
        }
        searchContent = content;
        realSearch();
        saveHistory(content);
        ViewUtils.hideInputMethod(mSearchEdt);
        UBCTrackUtils.traceClick(this, "search");
    }

    @Override
    public void onSuccess(Object obj, String management) {
        // A null tag marks a main result page, which is cast to SearchCompanyInfoModel.
        if (management == null) {
            mSearchEdt.setVisibility(View.VISIBLE);
            mCompanyBar.setVisibility(View.VISIBLE);
            setCompanyListData((SearchCompanyInfoModel) obj);
        } else if (GET_SUGGEST_TYPE.equals(management)) {
            if (obj instanceof SuggestModel) {
                // Suggestions that arrive after the box was cleared are dropped. An empty
                // converted list clears the suggestion view instead.
                if (!TextUtils.isEmpty(mSearchEdt.getText())) {
                    List<SearchSuggestModel> searchHistoryList = mSearchPresenter.transList(((SuggestModel) obj).getQueryList());
                    if (!ListUtil.isEmpty(searchHistoryList)) {
                        mSearchEdt.setSearchData(searchHistoryList);
                    } else {
                        mSearchEdt.cleanSearchView(false);
                    }
                }
            }
        }
    }

    @Override
    public void onTextChanged(String content) {
        // Input of fewer than two characters clears suggestions. Longer input requests them with
        // GET_SUGGEST_TYPE so that onSuccess routes the reply.
        if (content.isEmpty() || content.length() == 1) {
            mSearchEdt.cleanSearchView(false);
        } else {
            mSearchPresenter.requestSuggestList(mSearchEdt.getText(), GET_SUGGEST_TYPE);
        }
    }

    @Override
    public void sortBtnClick() {
        mHoldPageListView.hideConditionView();
    }

    @Override
    public void sortItemListener(int type) {
        SearchClickHelper.dispatchListItemClick(this, type);
    }

    @Override
    public void suggestListItemListener(SearchSuggestModel currentItem) {
        if (currentItem != null) {
            // Opens the shell detail page with the item's id or URL as pid, then saves the typed
            // text to history and clears the suggestion view.
            BARouterModel barRouterModel = new BARouterModel("shell");
            barRouterModel.addParams("pid", currentItem.getDetailUrlOrId());
            barRouterModel.setPage("detail");
            BARouter.start(context, barRouterModel);
            saveHistory(mSearchEdt.getText());
            mSearchEdt.cleanSearchView(true);
        }
    }

    /**
     * Failures are not handled here.
     */
    @Override
    public void onFail(String management, String errorNo) {

    }
}

/*
 * Runs a channel's search box. It sets the hint from the activity's "tip" parameter or the channel
 * type. It loads a hot-search guide list through SearchPresenter, filtered by version and a
 * whitelist. It asks for suggestions only for the company type. Submitted keywords go to the
 * person or company result list and are saved to history. The shared `type` field picks the hint,
 * speech prompts, result page, suggestion requests and history bucket. SearchPresenter reports
 * back through onSuccess, onFindDataSuccess and onFail.
 */
package com.baidu.newbridge.main.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.search.adapter.HotWordAdapter;
import com.baidu.newbridge.main.search.model.SpeechData;
import com.baidu.newbridge.main.white.WhiteListManger;
import com.baidu.newbridge.search.model.HotSearchGuideModel;
import com.baidu.newbridge.search.model.SearchHistoryModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.normal.model.SuggestModel;
import com.baidu.newbridge.search.normal.presenter.SearchPresenter;
import com.baidu.newbridge.search.normal.presenter.SearchView;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 频道搜索框
 **/
public class SearchFragment extends SearchBaseFragment implements SearchView<Object> {

    public static final String TYPE_GUIDE = "guide";
    public static final String TYPE_COMPANY = "company";
    public static final String TYPE_PERSON = "person";
    public static final String TYPE_RELATION = "relation";

    public static final String KEY_SEARCH_TIP = "tip";
    public static final String TIP_PERSON = "输入老板信息，如\"王小明\"";
    public static final String TIP_RELATION = "输入公司名称或老板姓名，挖掘商业关系";
    public static final String TIP_COMPANY = "输入公司名称、品牌名称等";

    public WhiteListManger whiteListManger;

    public SearchPresenter searchPresenter;

    public HotWordAdapter hotWordAdapter;

    /**
     * Raw "tip" parameter from the activity. It is null when absent, and getTipMessage then falls
     * back to a default for the type.
     */
    public String tipMessage;
    /**
     * 搜索推荐文字
     */
    public List<HotSearchGuideModel.ConfigBean> hotGuideList = new ArrayList<>();


    @Override
    public void initFragment(final BaseFragActivity fragmentActivity) {
        // The whitelist manager and presenter are built before super.initFragment, so they already
        // exist if the base setup calls an overridden method that uses them, such as
        // getSearchHistory.
        whiteListManger = new WhiteListManger();
        searchPresenter = new SearchPresenter(this);
        super.initFragment(fragmentActivity);
        tipMessage = getActStringParam(KEY_SEARCH_TIP, null);
        searchEditText.setHint(getTipMessage(tipMessage));
        searchEditText.setSearchHintOnEmpty(true);
        if (TYPE_COMPANY.equals(type)) {
            searchEditText.showAiSearch();
        }
        // Built after super.initFragment, because searchEditText and hotSearchGuideLayout are used
        // here.
        hotWordAdapter = new HotWordAdapter(mActivity, hotGuideList);
        hotSearchGuideLayout.setAdapter(hotWordAdapter);
        hotWordAdapter.setItemClickListener(view -> hideSoftInput(view));
        // The guide request is asynchronous. The list fills later in onSuccess.
        getHotSearchGuide();
    }

    @Override
    public SpeechData configSpeechData() {
        // "person" gets name-style prompts. Every other type, including "relation" and "guide",
        // gets company-style prompts.
        SpeechData speechData = new SpeechData();
        if (TYPE_PERSON.equals(type)) {
            speechData.setTip("请说，我在倾听，您可以试试这样说：王小明/马云/马化腾");
            speechData.setTouchTipMsg("长按说出老板姓名");
        } else {
            speechData.setTip("请说，我在倾听，您可以试试这样说：示例科技/小米/万达/华为/阿里巴巴");
            speechData.setTouchTipMsg("长按说出公司名称");
        }
        return speechData;
    }


    /**
     * A non-empty tip wins. Otherwise "person" gets TIP_PERSON and any other type, even null, gets
     * TIP_COMPANY. For example, tip "" with type "relation" gives TIP_COMPANY.
     */
    private String getTipMessage(String tipMessage) {
        if (!TextUtils.isEmpty(tipMessage)) {
            return tipMessage;
        }
        if (TYPE_PERSON.equals(type)) {
            return TIP_PERSON;
        }
        return TIP_COMPANY;
    }

    @Override
    public void initHistory() {
        super.initHistory();
        // Deleting history wipes all stored SearchHistoryModel data, not just this type's entries.
        historyWordView.setOnDeleteListener(() -> DataManger.getInstance().clean(SearchHistoryModel.class));
        historyWordView.setOnAutoTextItemClickListener(view -> historyItemClick(view));
    }

    @Override
    public void initHotWord() {
        super.initHotWord();
        // This search box hides the plain hot-word view and its divider, and only loads the pager
        // data.
        hotWordView.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        mViewPagerView.getData();
    }

    private void hideSoftInput(View v) {
        ViewUtils.hideSoftInput(searchEditText);
    }


    @Override
    public void onSendClick(String text) {
        goToSearchResultListActivity(text, type);
    }

    private void goToSearchResultListActivityByType(String text) {
        goToSearchResultListActivity(text, type);
    }

    /**
     * An empty keyword is only blocked when the hint is one of the two default tips. Any other
     * hint, such as a custom tip or TIP_RELATION, becomes the query. For example, tip "abc" with
     * empty input searches "abc".
     */
    public void goToSearchResultListActivity(String text, String type) {
        String hint = searchEditText.getSearchEdit().getHint().toString();
        if (TextUtils.isEmpty(text)
                && (TIP_COMPANY.equals(hint) || TIP_PERSON.equals(hint))) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            return;
        }
        if (TextUtils.isEmpty(text)) {
            text = hint;
        }
        BARouterModel routerModel = new BARouterModel("search");
        // Only "person" opens the person list. Every other type opens the company list.
        if (TYPE_PERSON.equals(type)) {
            routerModel.setPage("personList");
        } else {
            routerModel.setPage("companyList");
        }
        routerModel.addParams("searchKey", text);
        BARouter.start(mActivity, routerModel);
        hideSoftInput(searchEditText);
        saveHistory(text);
        // Passing zero for both animations removes the transition into the result page.
        mActivity.overridePendingTransition(0, 0);
    }

    private void historyItemClick(View v) {
        // History items are expected to be TextViews. A null view just returns.
        TextView textView = (TextView) v;
        if (textView == null) {
            return;
        }
        goToSearchResultListActivityByType(textView.getText().toString());
    }

    @Override
    public void hideTitleBar() {
        super.hideTitleBar();
        // Only an activity opened with a type gets the grey "取消" text button beside the box.
        if (!TextUtils.isEmpty(type)) {
            searchEditText.setSearchOtherHandler("取消", R.color.text_color_grey);
            searchEditText.setSearchTvVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sortBtnClick() {
        super.sortBtnClick();
        mActivity.finish();
    }

    @Override
    public void getSearchHistory() {
        // A null history list leaves the view's current data as it is.
        if (searchPresenter.getSearchHistoryModel().getList() != null) {
            historyWordView.setData(searchPresenter.getSearchHistoryModel().getList());
        }
    }

    @Override
    public void setHotWordData(List<Object> list) {

    }

    /**
     * 搜索建议列表点击，跳转对应页面
     */
    @Override
    public void onItemClickListener(SearchSuggestModel model) {
        super.onItemClickListener(model);
        // Only query-type suggestions are handled here. Their app jump URL opens the target, and
        // the current box text (not the suggestion) is saved to history.
        if(model instanceof SuggestModel.QueryListBean){
            SuggestModel.QueryListBean bean = (SuggestModel.QueryListBean) model;
            new WebOpenAppRouter().jump(mActivity, bean
                    .getAppJumpUrl());
            saveHistory(searchEditText.getText());
            hideListView();
        }

    }

    /**
     * 获取热门搜索推荐
     */
    private void getHotSearchGuide() {
        searchPresenter.requestHotSearchGuide(TYPE_GUIDE);
    }


    @Override
    public int getBtnDrawableRes() {
        return R.drawable.bg_main_tab_search;
    }


    @Override
    public int getBtnGifRes() {
        return R.drawable.img_list_loading_pull_down;
    }


    @Override
    public String getBtnText() {
        return "查一查";
    }


    @Override
    public void onTabShow(BaseFragActivity fragmentActivity) {
        super.onTabShow(fragmentActivity);
        ((BaseFragActivity) mActivity).setLightStatusBar(true);
    }

    @Override
    public void saveHistory(String text) {
        super.saveHistory(text);
        searchPresenter.saveHistory(text, type);
    }

    @Override
    public void onSuccess(Object data) {
        // The response can arrive after the fragment has no activity. In that case it is dropped.
        if (mActivity == null) {
            return;
        }
        if (data instanceof HotSearchGuideModel) {
            HotSearchGuideModel hotSearchGuideModel = (HotSearchGuideModel) data;
            // The list is cleared first, so repeated responses replace entries instead of
            // appending.
            hotGuideList.clear();
            if (!ListUtil.isEmpty(hotSearchGuideModel.getList())) {
                for (HotSearchGuideModel.ConfigBean configBean : hotSearchGuideModel.getList()) {
                    // Only entries for which StringUtil.compareVersion returns zero or less are
                    // kept.
                    if (StringUtil.compareVersion(configBean.getVersion()) <= 0) {
                        String jumpUrl = configBean.getHotSearchJumpUrl();
                        // 文心入口仅对白名单用户展示
                        if (!TextUtils.isEmpty(jumpUrl) && jumpUrl.contains("aiqicha://open.app/wenxin")) {
                            if (whiteListManger.isWenXinWhite()) {
                                hotGuideList.add(configBean);
                                TYPE_PERSON.equals(type);
                            }
                            // The continue skips the unconditional add below, so a whitelisted
                            // link entry is added once and a non-whitelisted one not at all.
                            continue;
                        }
                        hotGuideList.add(configBean);
                    }
                }
            }
            // The layout is shown even when no entry passed the filters.
            hotSearchGuideLayout.setVisibility(View.VISIBLE);
            hotWordAdapter.setList(hotGuideList);
            hotWordAdapter.notifyDataSetChanged();
        } else {
            // Any other successful payload hides the guide area.
            hotSearchGuideLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void onFail(String errno, String errmsg) {
        // This reuses the same loading-dialog hook as a success path would, and that hook does
        // nothing in this class.
        dismissLoadDialog();
    }

    @Override
    public void dismissLoadDialog() {

    }

    @Override
    public void showLoadDialog() {

    }

    @Override
    public void onFindDataSuccess(List<Object> data, String
            haveMore) {
        // `haveMore` carries the request tag here. "searchKey" matches the tag that search()
        // sends.
        if ("searchKey".equals(haveMore)) {
            // The box may have been cleared before the suggestions came back. Stale results are
            // then hidden instead of shown.
            if (!TextUtils.isEmpty(searchEditText.getText())) {
                List<SearchSuggestModel> suggestModelList = searchPresenter
                        .getSearchSuggestModelList(data);
                if (!ListUtil.isEmpty(suggestModelList)) {
                    setSuggestData(suggestModelList);
                } else {
                    hideListView();
                }
            } else {
                hideListView();
            }
        }
    }

    @Override
    public void search(String keyword) {
        // Only the company type asks for suggestions. Other types never get a suggestion list from
        // here.
        if (TYPE_COMPANY.equals(this.type)) {
            searchPresenter.requestSuggestList(keyword, "searchKey");
        }
    }

    @Override
    public PageListView getListView() {
        return null;
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void setPageLoadingViewGone() {

    }

    @Override
    public void showPageEmptyBlackView(String text, String subText) {

    }

    @Override
    public void showPageEmptyBlackView(String text, String subText, String buttonText) {

    }

    @Override
    public void showPageEmptyView() {

    }

    @Override
    public void showPageEmptyView(String text) {

    }

    @Override
    public void showPageErrorView() {

    }

    @Override
    public void showPageErrorView(String text) {

    }

    @Override
    public void showPageErrorView(String text, boolean showRetry, int code) {

    }

    @Override
    public void showPageLoadingView() {

    }

}

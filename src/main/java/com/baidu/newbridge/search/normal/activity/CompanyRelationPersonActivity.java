/*
 * Lists people related to a search keyword. BossSearchPresenter is created in the constructor, and
 * initData asks it for page "0" of results for the searchKey param. On success only the count
 * headline is filled in: the total in colour, then the keyword in quotes. On failure the headline
 * is hidden and the list shows its empty view, which offers a person hot list and a button to the
 * advanced search page.
 */
package com.baidu.newbridge.search.normal.activity;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.search.hotlist.view.HotListSingleView;
import com.baidu.newbridge.search.normal.model.BossListModel;
import com.baidu.newbridge.search.normal.presenter.BossSearchPresenter;
import com.baidu.newbridge.search.normal.presenter.BossSearchView;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

public class CompanyRelationPersonActivity extends LoadingBaseActivity implements BossSearchView<BossListModel> {

    private static final String INTENT_LOGIN = "INTENT_LOGIN";

    private TextView countTv;
    private PageListView listView;
    private BossSearchPresenter searchPresenter;
    private String content;
    public CompanyRelationPersonActivity(){
        // Holds this activity as its view from construction onward, so it already exists when
        // initData runs.
        searchPresenter = new BossSearchPresenter(this);
    }

    @Override
    public PageListView getListView() {
        return listView;
    }

    @Override
    public void initActivity() {
        setTitleText("相关人员");
        countTv = (TextView) findViewById(R.id.count_Tv);
        listView = (PageListView) findViewById(R.id.list_view);
        // Inflated without a parent and attached below as the list's custom empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_boss_list_empty, null);
        HotListSingleView hotListSingleView = emptyView.findViewById(R.id.hot_list_view_pager);
        hotListSingleView.getData(HomeBottomType.SEARCH_PERSON);
        emptyView.findViewById(R.id.senior_search_btn).setOnClickListener(this::startAdvancedSearch);

        listView.setCustomEmptyView(emptyView);

    }
    @Override
    public void initData() {
        content = getStringParam("searchKey");
        String page = "0";
        // First page only, the keyword from the start params, and no further filter.
        searchPresenter.requestBossList(page, content, null);
    }

    @Override
    public void onFail(int code, String message) {
        // Hides the headline so no stale count shows above the empty view.
        countTv.setVisibility(View.GONE);
        listView.showEmptyView();

    }

    @Override
    public void onSuccess(BossListModel bossListModel) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append("爱企查为你找到 ");
        // Only the total is coloured; for example, a total of 12 reads as the prefix, a coloured
        // 12, then the keyword in quotes.
        sp.append(SpanStringUtils.getString(String.valueOf(bossListModel.getTotal()), "#FFFF1111"));
        sp.append(" 位\"" + content + "\"相关人员");
        countTv.setVisibility(View.VISIBLE);
        countTv.setText(sp);
    }

    private void startAdvancedSearch(View view) {
        BARouterModel model = new BARouterModel("advancedSearch");
        BARouter.start(context, model);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_reletion_person;
    }

    @Override
    public String getUBCPageName() {
        return "relevant_person_page";
    }

}

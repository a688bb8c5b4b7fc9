/*
 * Shows a paged list of news items about one person. initActivity reads the person id and
 * configures the PageListView. initData attaches a ListAdapter and starts the list, which then
 * asks that adapter for each page by number. requestList sends the page request and reports either
 * the model or a failure back to the list's listener. Long screenshots capture the list and the
 * title bar.
 */
package com.baidu.newbridge.boss.newboss.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.boss.model.BossNewsListModel;
import com.baidu.newbridge.boss.model.BossNewsModel;
import com.baidu.newbridge.boss.newboss.adapter.BossNewsListNewAdapter;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯-列表
 */
public class BossNewsListActivity extends LoadingBaseActivity implements IScreenShot {

    public static final String INTENT_PERSON_ID = "personId";

    public BossDetailRequestNew requestNew;
    public PageListView listView;
    public String personId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_boss_news_list;
    }

    @Override
    public void initActivity() {
        requestNew = new BossDetailRequestNew(this);
        setTitleText("新闻资讯");
        setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.title_logo), 47, 15);
        mTitleBar.getRightSecondaryCtv().setPadding(0, 0, 0, 0);
        listView = findViewById(R.id.list_view);
        listView.setPageLoadingViewBg(R.color.bridge_title_bar);
        listView.setShowAllLoad(false);
        personId = getStringParam(INTENT_PERSON_ID);
        // An empty id finishes the activity; there is no return, but this is the last step of
        // initActivity.
        if (TextUtils.isEmpty(personId)) {
            finish();
        }
    }

    @Override
    public void initData() {
        // A new ListAdapter is attached on every initData call, and listView.start() begins the
        // paging.
        ListAdapter adapter = new ListAdapter();
        listView.setPageListAdapter(adapter);
        listView.start();
        UBCTrackUtils.traceShow(this, "news_list");
    }

    @Override
    public String getUBCPageName() {
        return "person_news";
    }

    @Override
    public void onTitleRightTvClick() {
        ModuleHandler.openLongScreen(this, "新闻资讯", null);
    }

    private void requestList(final int pn, final OnPageDataListener listener) {
        requestNew.bossNewsList(personId, pn, new NetworkRequestCallBack<BossNewsModel>() {
            @Override
            public void onSuccess(BossNewsModel newsModel) {
                // A null model is turned into a failure with a generic message, so the listener
                // always hears back once per page request.
                if (newsModel != null) {
                    listener.onSuccess(newsModel);
                    return;
                }
                onFail(-1, "服务异常");
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                // After the base handling, the failure is passed to the list so it can show its
                // error state for that page.
                super.onFail(errNo, errMsg);
                listener.onFail(errNo, errMsg);
            }
        });
    }

    /**
     * Connects the PageListView to this activity: it builds the row adapter for loaded items and
     * sends page requests through requestList.
     */
    public class ListAdapter implements IPageListAdapter<BossNewsListModel> {

        @Override
        public BridgeBaseAdapter<BossNewsListModel> createAdapter(List<BossNewsListModel> list) {
            BossNewsListNewAdapter adapter = new BossNewsListNewAdapter(BossNewsListActivity.this, list);
            // The row adapter gets the person id that the list was opened with.
            adapter.setBossId(personId);
            return adapter;
        }

        @Override
        public void requestPageData(int pn, OnPageDataListener listener) {
            requestList(pn, listener);
        }
    }

    @Override
    public List<View> getScreenView() {
        // The list is added first and then the title bar; both are handed to the long screenshot.
        List<View> viewList = new ArrayList<>();
        viewList.add(listView);
        viewList.add(findViewById(R.id.title_bar));
        return viewList;
    }
}

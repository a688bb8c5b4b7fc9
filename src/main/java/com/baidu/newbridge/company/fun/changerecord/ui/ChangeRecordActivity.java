package com.baidu.newbridge.company.fun.changerecord.ui;

import android.text.TextUtils;
import android.view.View;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.boss.risk.adapter.BossRecordAdapter;
import com.baidu.newbridge.boss.risk.model.BossRecordListModel;
import com.baidu.newbridge.boss.risk.model.BossRecordModel;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.fun.changerecord.request.RecordRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业变更记录：路由传入的 pid 对应公司的工商变更记录分页列表，可存长图。
 */
public class ChangeRecordActivity extends LoadingBaseActivity implements IScreenShot {

    public static final String INTENT_PID = "pid";
    public static final String INTENT_COM_NAME = "companyName";
    public PageListView pageListView;
    public RecordRequest request;
    public String pid;

    @Override
    public void initActivity() {
        setTitleText("变更记录");
        setPageLoadingViewGone();
        setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
        pid = getStringParam(INTENT_PID);
        // Created before the list so the first page request always finds it.
        request = new RecordRequest(this);
        pageListView = findViewById(R.id.listview);
        pageListView.setPageListAdapter(new IPageListAdapter<BossRecordModel>() {
            @Override
            public BridgeBaseAdapter<BossRecordModel> createAdapter(List<BossRecordModel> list) {
                return new BossRecordAdapter(context, list);
            }

            @Override
            public void requestPageData(int pageIndex, OnPageDataListener onPageDataListener) {
                request.requestRecord(pid, pageIndex, new NetworkRequestCallBack<BossRecordListModel>() {
                    @Override
                    public void onFail(int code, String msg) {
                        onPageDataListener.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(BossRecordListModel data) {
                        onPageDataListener.onSuccess(data);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // Without a pid there is nothing to load, so the screen closes.
        if (TextUtils.isEmpty(pid)) {
            finish();
            return;
        }
        pageListView.start();
    }

    @Override
    public void onTitleRightTvClick() {
        // The company name is null when the router did not pass one.
        ModuleHandler.openLongScreen(this, "变更记录", getStringParam(INTENT_COM_NAME, null));
    }

    @Override
    public List<View> getScreenView() {
        // Nothing to capture until a page has loaded.
        if (!pageListView.isPageLoadSuccess()) {
            return null;
        }
        List<View> views = new ArrayList<>();
        views.add(pageListView);
        return views;
    }

    @Override
    public String getUBCPageName() {
        return "change_record";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_record;
    }
}

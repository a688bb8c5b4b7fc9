package com.baidu.newbridge.company.ui;

import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.model.CompanyNewsModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.main.home.view.hot.adapter.HomeFlowAdapter;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 企业新闻列表（companyDetail/newsList，参数 pid），分页加载
 */
public class CompanyNewsListActivity extends LoadingBaseActivity {

    private PageListView listView;
    private CompanyRequest request;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_news_list;
    }

    @Override
    public void initActivity() {
        setTitleText("新闻资讯");
        String pid = getStringParam("pid");
        if (TextUtils.isEmpty(pid)) {
            finish();
            return;
        }
        request = new CompanyRequest(this, pid);
        listView = findViewById(R.id.news_list_view);
        listView.setPageListAdapter(new IPageListAdapter<HomeFlowItemModel>() {
            @Override
            public BridgeBaseAdapter<HomeFlowItemModel> createAdapter(List<HomeFlowItemModel> list) {
                markCompanyNews(list);
                return new HomeFlowAdapter(CompanyNewsListActivity.this, list, true);
            }

            @Override
            public void requestPageData(int page, OnPageDataListener<HomeFlowItemModel> listener) {
                request.requestCompanyNewsList(page, new NetworkRequestCallBack<CompanyNewsModel>() {
                    @Override
                    public void onSuccess(CompanyNewsModel model) {
                        if (model != null) {
                            markCompanyNews(model.getList());
                        }
                        listener.onSuccess(model);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        listener.onFail(code, msg);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        if (listView != null) {
            listView.start();
        }
    }

    /**
     * 与详情页新闻卡片一致：条目按企业新闻（type 1）展示
     */
    private static void markCompanyNews(List<HomeFlowItemModel> list) {
        if (list == null) {
            return;
        }
        for (HomeFlowItemModel item : list) {
            item.setCompany(true);
            item.setType(1);
        }
    }
}

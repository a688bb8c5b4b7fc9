/*
 * Feeds pages of hot news items into a paging recycler view. startRequest installs the inner
 * adapter on the view and starts it. The view calls requestPageData with a page number, which goes
 * through getHotNewsList to the home request. The result returns to the view's listener through
 * HotNewsCallback. createAdapter builds the row adapter from the list of items the view supplies.
 */
package com.baidu.newbridge.main.home;

import android.content.Context;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.main.home.adapter.HotNewsAdapter;
import com.baidu.newbridge.main.home.request.HomeRequest;

import java.util.List;

/**
 * 首页-热点资讯-逻辑
 */
public class HotNewsPresenter {

    public Context context;
    public HomeRequest homeRequest;
    public HotNewsListAdapter hotNewsListAdapter;

    public HotNewsPresenter(Context context) {
        this.context = context;
        this.homeRequest = new HomeRequest(context);
        this.hotNewsListAdapter = new HotNewsListAdapter();
    }


    public void getHotNewsList(int page, OnPageDataListener listener) {
        // The page size is fixed, so every page asks for 10 items whatever the page number.
        homeRequest.requestNewsTalk(page, 10, new HotNewsCallback(this, listener));
    }

    public void startRequest(PageRecycleView recyclerView) {
        recyclerView.setPageListAdapter(hotNewsListAdapter);
        recyclerView.start();
    }

    public class HotNewsListAdapter implements IPageRecycleAdapter<QuestionItemModel> {

        private HotNewsListAdapter() {
        }

        @Override
        public void requestPageData(int page, OnPageDataListener<QuestionItemModel> dataListener) {
            getHotNewsList(page, dataListener);
        }

        @Override
        public RecycleBaseAdapter<QuestionItemModel> createAdapter(List<QuestionItemModel> dataList) {
            return new HotNewsAdapter(context, dataList);
        }
    }

}

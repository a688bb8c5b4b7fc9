package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.loading.PageLoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageListViewTest {

    private Activity activity;
    private PageListView pageListView;
    private final List<Integer> requestedPages = new ArrayList<>();
    private boolean failNext;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        pageListView = new PageListView(activity);
        activity.setContentView(pageListView);
        pageListView.setPageListAdapter(new IPageListAdapter<String>() {
            @Override
            public BridgeBaseAdapter<String> createAdapter(List<String> datas) {
                return new TextAdapter(activity, datas);
            }

            @Override
            public void requestPageData(int page, OnPageDataListener listener) {
                requestedPages.add(page);
                if (failNext) {
                    listener.onFail(-1, "服务异常");
                } else {
                    listener.onSuccess(new Page(page, 4, List.of("p" + page + "-a", "p" + page + "-b")));
                }
            }
        });
    }

    @Test
    public void firstPageFillsTheListAndNextPageAppends() {
        pageListView.start();
        assertEquals(List.of(1), requestedPages);
        assertEquals(2, pageListView.dataAdapter.getCount());
        assertEquals(PageLoadingView.SUCCESS, pageListView.getPageLoadingState());

        pageListView.loadNextPage();
        assertEquals(List.of(1, 2), requestedPages);
        assertEquals(4, pageListView.dataAdapter.getCount());
        assertEquals("p2-b", pageListView.dataAdapter.getItem(3));
        // All 4 items are loaded, so there is no further page.
        assertTrue(pageListView.isLoadAll());
    }

    @Test
    public void failedFirstPageShowsTheErrorPage() {
        failNext = true;
        pageListView.start();
        assertEquals(PageLoadingView.ERROR, pageListView.getPageLoadingState());
    }

    private static class Page implements IPageModel<String> {
        private final int page;
        private final int all;
        private final List<String> items;

        Page(int page, int all, List<String> items) {
            this.page = page;
            this.all = all;
            this.items = items;
        }

        @Override
        public int getCurrentPage() {
            return page;
        }

        @Override
        public int getAllListCount() {
            return all;
        }

        @Override
        public List<String> getPageDataList() {
            return items;
        }

        @Override
        public boolean isPageLoadAll() {
            return false;
        }
    }

    private static class TextAdapter extends BridgeBaseAdapter<String> {

        TextAdapter(Activity context, List<String> data) {
            super(context, data);
        }

        @Override
        public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int viewType) {
            ((TextView) viewHolder).setText((String) getItem(position));
        }

        @Override
        public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
            return convertView;
        }

        @Override
        public int getViewLayoutId(int position, int viewType) {
            return R.layout.item_multiple_list_dialog_1;
        }
    }
}

package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.customui.recycle.RefreashRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageRecycleViewTest {

    private Activity activity;
    private PageRecycleView pageRecycleView;
    private final List<Integer> requestedPages = new ArrayList<>();
    private List<String> nextItems = List.of("a", "b", "c");
    private boolean failNext;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        pageRecycleView = new PageRecycleView(activity);
        activity.setContentView(pageRecycleView);
        pageRecycleView.setPageListAdapter(new IPageRecycleAdapter<String>() {
            @Override
            public RecycleBaseAdapter<String> createAdapter(List<String> list) {
                return new TextAdapter(activity, list);
            }

            @Override
            public void requestPageData(int page, OnPageDataListener listener) {
                requestedPages.add(page);
                if (failNext) {
                    listener.onFail(-1, "服务异常");
                } else {
                    listener.onSuccess(new Page(nextItems));
                }
            }
        });
    }

    @Test
    public void firstPageFillsTheRecyclerList() {
        pageRecycleView.start();
        assertEquals(List.of(1), requestedPages);
        assertEquals(3, pageRecycleView.dataAdapter.getCount());
        assertEquals(PageLoadingView.SUCCESS, pageRecycleView.getPageLoadingState());
        // The list wraps the data with its header (pull-to-refresh) and footer (loading) rows.
        assertEquals(5, pageRecycleView.getListView().getAdapter().getItemCount());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyPage() {
        nextItems = Collections.emptyList();
        pageRecycleView.start();
        View emptyText = pageRecycleView.findViewById(R.id.tv_page_data_empty_bridge);
        assertEquals(View.VISIBLE, emptyText.getVisibility());
    }

    @Test
    public void retryAfterFailedFirstPageAsksForPageOneAgain() {
        pageRecycleView.setHidePageLoading(true);
        failNext = true;
        pageRecycleView.start();
        failNext = false;
        // The inline error row in the list is the retry button in this mode.
        pageRecycleView.getListView().loadingView.performClick();
        assertEquals(List.of(1, 1), requestedPages);
        assertEquals(3, pageRecycleView.dataAdapter.getCount());
    }

    @Test
    public void maxListSizeWithNoAdapterStillLoads() {
        pageRecycleView.setMaxListSize(10);
        pageRecycleView.setPageListAdapter(new IPageRecycleAdapter<String>() {
            @Override
            public RecycleBaseAdapter<String> createAdapter(List<String> list) {
                return null;
            }

            @Override
            public void requestPageData(int page, OnPageDataListener listener) {
                requestedPages.add(page);
                listener.onSuccess(new Page(nextItems));
            }
        });
        pageRecycleView.start();
        assertEquals(List.of(1), requestedPages);
        assertEquals(PageLoadingView.SUCCESS, pageRecycleView.getPageLoadingState());
    }

    @Test
    public void shortPullReleasesTheListAgain() {
        pageRecycleView.setEnableRefresh(true);
        pageRecycleView.start();
        RefreashRecyclerView list = pageRecycleView.getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Lets the header's closing animation after the load run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        long t = SystemClock.uptimeMillis();
        // A pull of 5 px, well short of half the header, then release.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 103, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 105, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 105, 0));
        // Back to idle: the list no longer swallows every touch and can pull or load more again.
        assertEquals(0, list.refreshState);
    }

    private static class Page implements IPageModel<String> {
        private final List<String> items;

        Page(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCurrentPage() {
            return 1;
        }

        @Override
        public int getAllListCount() {
            return 0;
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

    private static class TextAdapter extends RecycleBaseAdapter<String> {

        TextAdapter(Activity context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getViewLayoutId(int position, int viewType) {
            return R.layout.item_multiple_list_dialog_1;
        }

        @Override
        public Object createViewHolder(int position, View view, ViewGroup parent, int viewType) {
            return view;
        }

        @Override
        public void adapterView(Object holder, int position, View view, ViewGroup parent, int viewType) {
            ((TextView) holder).setText((String) getItem(position));
        }
    }
}

package com.baidu.crm.customui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.loading.PageLoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageLoadingViewTest {

    private Activity activity;
    private PageLoadingView loadingView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomUiTestSupport.initApp(activity);
        loadingView = new PageLoadingView(activity);
        activity.setContentView(loadingView);
    }

    @Test
    public void showsLoadingEmptyAndErrorStatesAndRetries() {
        loadingView.showLoadingView();
        assertEquals(PageLoadingView.LOADING, loadingView.getLoadingState());

        loadingView.showEmptyView();
        TextView emptyText = loadingView.findViewById(R.id.tv_page_data_empty_bridge);
        assertEquals(View.VISIBLE, emptyText.getVisibility());
        assertEquals(activity.getString(R.string.page_data_loader_empty), emptyText.getText().toString());
        assertEquals(PageLoadingView.SUCCESS, loadingView.getLoadingState());

        int[] retries = {0};
        loadingView.setOnErrorViewClickListener(v -> {
            retries[0]++;
            loadingView.showLoadingView();
        });
        loadingView.showErrorView("网络不给力");
        assertEquals(PageLoadingView.ERROR, loadingView.getLoadingState());
        TextView errorText = loadingView.findViewById(R.id.load_data_error_text);
        assertEquals("网络不给力", errorText.getText().toString());

        assertTrue(loadingView.findViewById(R.id.load_data_retry).performClick());
        assertEquals(1, retries[0]);
        assertEquals(PageLoadingView.LOADING, loadingView.getLoadingState());

        loadingView.setViewGone();
        assertEquals(PageLoadingView.SUCCESS, loadingView.getLoadingState());
    }
}

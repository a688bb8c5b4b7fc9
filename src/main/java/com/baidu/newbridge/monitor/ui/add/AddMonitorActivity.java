/*
 * Add-monitor screen that shows saved and trending companies and people, and switches to a paged
 * search list while the query has at least two characters. initActivity wires the search list, the
 * edit box and the scroll area in that order, and initData then fetches recommendations to fill
 * the history section and the two-tab hot-search pager. Typing calls search(), which stores the
 * query in searchWord and starts the PageListView; the list then calls requestPageData for each
 * page. The isLoading and needLoad flags control when recommendations are fetched again.
 */
package com.baidu.newbridge.monitor.ui.add;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.monitor.adapter.MonitorPageAdapter;
import com.baidu.newbridge.monitor.adapter.SearchResultAdapter;
import com.baidu.newbridge.monitor.model.MonitorItemModel;
import com.baidu.newbridge.monitor.model.MonitorTuiJianModel;
import com.baidu.newbridge.monitor.model.SearchResultModel;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.monitor.view.add.MonitorCompanyItemView;
import com.baidu.newbridge.monitor.view.add.MonitorTitleView;
import com.baidu.newbridge.monitor.view.add.MonitorTitleView1;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.edit.TouchEditText;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class AddMonitorActivity extends LoadingBaseActivity {

    public TouchEditText searchEditText;
    public PageListView searchListView;
    public ScrollView scrollView;
    public AddLinearLayout hotList;
    public ViewPager2 viewPager;
    public MonitorTitleView1 titleView1;
    /**
     * Kept so that the callback from an earlier load can be unregistered before a new one is
     * added.
     */
    public ViewPager2.OnPageChangeCallback callback;
    public MonitorRequest request;
    /**
     * The search call still in flight, or null once it has finished or failed; it lets a newer
     * page request cancel the older one.
     */
    public BridgeRequest searchRequest;
    /**
     * True while a recommendation request is running; requestRecommend ignores calls that arrive
     * during that time.
     */
    public boolean isLoading;
    /**
     * Set by search() so that clearing the query back below two characters fetches recommendations
     * once more, quietly.
     */
    public boolean needLoad;
    /**
     * The query captured by the last search(); every page requested by the list uses this value.
     */
    public String searchWord;

    @Override
    public String getUBCPageName() {
        return "add_monitor";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_monitor;
    }

    @Override
    public void initActivity() {
        request = new MonitorRequest(context);
        setTitleText("添加监控");
        // The search list and scroll view are looked up here rather than in the constructor, and
        // the text watcher set up next uses both of them when text changes.
        initSearchList();
        initSearchEdit();
        initScrollView();
        UBCTrackUtils.traceShow(this, "result_list");
    }

    private void initScrollView() {
        scrollView = findViewById(R.id.scroll);
        hotList = findViewById(R.id.hot_list);
        viewPager = findViewById(com.baidu.crm.splash.R.id.viewPager);
        titleView1 = findViewById(R.id.title1);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first touch of a gesture hides the keyboard; returning false lets the
                // ScrollView keep scrolling normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    searchEditText.clearFocus();
                    ViewUtils.hideSoftInput(searchEditText);
                }
                return false;
            }
        });
    }

    private void initSearchEdit() {
        searchEditText = findViewById(R.id.search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than two characters returns to the recommendation view. For example,
                // deleting "ab" down to "a" hides the results and, if a search ran before, reloads
                // recommendations with showLoading false.
                if (s == null || s.length() < 2) {
                    scrollView.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.GONE);
                    if (needLoad) {
                        needLoad = false;
                        // needLoad is cleared first, so more deletions below two characters do not
                        // start further reloads.
                        requestRecommend(false);
                    }
                } else {
                    search();
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWord = searchEditText.getText().toString();
                // A one-character keyword such as "a" only shows a toast. Returning false leaves
                // the default handling of the IME action in place.
                if (TextUtils.isEmpty(keyWord) || keyWord.length() < 2) {
                    ToastUtil.showToastShortCenter("请输入正确的关键词");
                } else {
                    search();
                }
                return false;
            }
        });
    }

    private void initSearchList() {
        searchListView = findViewById(R.id.search_list_view);
        searchListView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onDown() {
                // Touching the result list also drops focus and hides the keyboard, as touching
                // the scroll area does.
                searchEditText.clearFocus();
                ViewUtils.hideSoftInput(searchEditText);

            }
        });
        searchListView.setPageListAdapter(new IPageListAdapter() {
            @Override
            public BridgeBaseAdapter createAdapter(List dataList) {
                return new SearchResultAdapter(context, dataList);
            }

            @Override
            public void requestPageData(final int page, final OnPageDataListener onPageDataListener) {
                // Cancelling the previous call keeps a slow response for an older query or page
                // from reaching the listener after a newer one.
                if (searchRequest != null) {
                    searchRequest.cancelRequest();
                }
                searchRequest = request.search(searchWord, page, new NetworkRequestCallBack<List<SearchResultModel.SearchResultItemModel>>() {
                    @Override
                    public void onSuccess(List<SearchResultModel.SearchResultItemModel> searchResultModelList) {
                        // The raw item list is wrapped in a SearchResultModel because the page
                        // listener takes a model, not a list.
                        SearchResultModel model = new SearchResultModel();
                        model.setList(searchResultModelList);
                        onPageDataListener.onSuccess(model);
                        searchRequest = null;
                        // The show event is logged only for a first page that has results, not for
                        // later pages or empty searches.
                        if (page == 1 && !ListUtil.isEmpty(model.getList())) {
                            UBCTrackUtils.traceShow(AddMonitorActivity.this, "result_list");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        searchRequest = null;
                        // A failure is passed to the list with code -1 along with the server
                        // message.
                        onPageDataListener.onFail(-1, msg);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // The full-page loading view is shown, so showLoading is true and a failure here replaces
        // the page with an error view.
        showPageLoadingView();
        requestRecommend(true);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Recommendations are reloaded on return only if they are on screen, so visible search
        // results are kept.
        if (scrollView != null && scrollView.getVisibility() == View.VISIBLE) {
            initData();
        }
    }

    private void requestRecommend(final boolean showLoading) {
        if (isLoading) {
            return;
        }
        // isLoading is reset in both onSuccess and onFail; if neither runs, later reloads are
        // skipped.
        isLoading = true;
        request.tuiJianMonitor(1, new NetworkRequestCallBack<MonitorTuiJianModel>() {
            @Override
            public void onSuccess(MonitorTuiJianModel monitorItemModels) {
                // A null model counts as an error only on a visible load. On a quiet reload it is
                // dropped and the current views stay as they are.
                if (monitorItemModels != null) {
                    setPageLoadingViewGone();
                    setHotData(monitorItemModels);
                    setTuiJianData(monitorItemModels);
                    // The scroll view is made visible again here, which hides any search list left
                    // showing when the response arrives.
                    scrollView.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.GONE);
                } else {
                    if (showLoading) {
                        showPageErrorView("服务异常");
                    }
                }
                isLoading = false;
            }

            @Override
            public void onFail(String msg) {
                if (showLoading) {
                    showPageErrorView(msg);
                }
                isLoading = false;
            }
        });
    }

    private void setHotData(MonitorTuiJianModel monitorItemModels) {
        // With no history the whole top section is hidden and the rest of this method does not
        // run.
        if (ListUtil.isEmpty(monitorItemModels.getHistory())) {
            findViewById(R.id.top_list).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.top_list).setVisibility(View.VISIBLE);
        // Old rows are removed first so that repeated loads, such as those from onRestart or the
        // one-key action, do not add duplicate rows.
        hotList.removeAllViews();
        for (MonitorItemModel itemModel : monitorItemModels.getHistory()) {
            MonitorCompanyItemView itemView = new MonitorCompanyItemView(context);
            itemView.setHot(true);
            itemView.setData(itemModel, 0);
            hotList.addViewInLayout(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        MonitorTitleView titleView = findViewById(R.id.title0);
        titleView.setDataList(monitorItemModels.getHistory());
        // The one-key action reloads the whole page through initData, with the loading view.
        titleView.setOnOneKeyListener(() -> initData());
    }

    private void setTuiJianData(final MonitorTuiJianModel monitorItemModels) {
        // The bottom section is hidden only when both the company list and the person list are
        // empty.
        if (ListUtil.isEmpty(monitorItemModels.getCompHotSearch())
                && ListUtil.isEmpty(monitorItemModels.getPersonHotSearch())) {
            findViewById(R.id.bottom_list).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.bottom_list).setVisibility(View.VISIBLE);
        // The tab key "company" maps to page 0, and any other key maps to page 1.
        titleView1.setOnTabSelectListener(key -> {
            if ("company".equals(key)) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(1);
            }
        });
        // The company list is shown first, to match page 0.
        titleView1.setDataList(monitorItemModels.getCompHotSearch());
        titleView1.setOnOneKeyListener(() -> initData());

        // A limit of 2 keeps both pages attached, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        final MonitorPageAdapter adapter = new MonitorPageAdapter(context, monitorItemModels);
        adapter.setOnGlobalLayoutListener(() -> setViewPagerHeight(adapter));
        viewPager.setAdapter(adapter);
        if (this.callback != null) {
            // Each load creates a new adapter and callback; removing the old callback stops
            // earlier callbacks, still bound to an earlier model, from running on page changes.
            viewPager.unregisterOnPageChangeCallback(this.callback);
        }

        this.callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page changes made by swiping update the selected tab and the list in the title
                // view, so they stay in step with tab taps.
                if (position == 0) {
                    titleView1.selectTab(true);
                    titleView1.setDataList(monitorItemModels.getCompHotSearch());
                } else {
                    titleView1.selectTab(false);
                    titleView1.setDataList(monitorItemModels.getPersonHotSearch());
                }
                setViewPagerHeight(adapter);
            }
        };
        viewPager.registerOnPageChangeCallback(this.callback);
    }


    private void setViewPagerHeight(final MonitorPageAdapter adapter) {
    }

    private void search() {
        // needLoad is set before the view switch, so returning to a short query later triggers a
        // single reload of the recommendations.
        needLoad = true;
        scrollView.setVisibility(View.GONE);
        searchListView.setVisibility(View.VISIBLE);
        searchWord = searchEditText.getText().toString();
        // start() makes the list request page data again through requestPageData, using the
        // searchWord set just above.
        searchListView.start();
    }
}

/*
 * Runs a keyword search for company bosses and shows the results in a scrolling list, with a line
 * above it giving the number of matches. init wires the views, the retry handler, the search box
 * and the voice input, and initData then makes the first request from the text passed in.
 * searchBoss shows the loading view and asks the presenter for a page. The answer comes back
 * through onSuccess or onFailed, and only replies tagged with bossTypeTag are handled. A search
 * can also start from the search box or from a finished voice input, and both go through onSearch.
 */
package com.baidu.newbridge.search.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.commonkit.utils.KeyboardUtils;
import com.baidu.commonkit.utils.ToastUtils;
import com.baidu.newbridge.asr.recog.SpeechRecogResult;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.search.SearchFragment;
import com.baidu.newbridge.main.search.model.SpeechTipConfig;
import com.baidu.newbridge.search.adapter.BossListAdapter;
import com.baidu.newbridge.search.listener.CompanyListView;
import com.baidu.newbridge.search.listener.ListItemClickListener;
import com.baidu.newbridge.search.presenter.BossSearchPresenter;
import com.baidu.newbridge.search.presenter.DataCallback;
import com.baidu.newbridge.search.model.BossInfoModel;
import com.baidu.newbridge.search.request.SearchBossParam;
import com.baidu.newbridge.search.view.SearchEditText;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.common.StringUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.view.PageLoadingView;
import com.baidu.newbridge.view.listview.ScrollListView;
import com.baidu.newbridge.view.speech.OnSpeechListener;
import com.baidu.newbridge.view.speech.SpeechResult;
import com.baidu.newbridge.view.speech.SpeechView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * boss搜索列表
 */

public class BossListActivity extends LoadingBaseActivity implements ListItemClickListener,
        CompanyListView, DataCallback<Object> {
    /**
     * Tag sent with every boss request; the callbacks compare it with the incoming tag to ignore
     * replies to other requests.
     */
    private static String bossTypeTag = "search_boss_type";
    private SearchEditText searchEdt;
    private ScrollListView listView;
    private BossSearchPresenter searchPresenter;
    private TextView relatePersonNumTv;
    private BossListAdapter bossAdapter;
    /**
     * Page sent with each request; onFailed shows the error screen only while this is 1.
     */
    private int pageNum = 1;
    private PageLoadingView pageLoadingView;
    private SpeechView speechView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boss_list;
    }

    @Override
    public void init() {
        hideTitleBar();
        searchPresenter = new BossSearchPresenter(this);
        listView = (ScrollListView) findViewById(R.id.boss_list_scr_list_view);
        pageLoadingView = (PageLoadingView) findViewById(R.id.boss_list_page_load_view);
        pageLoadingView.setLoadingImg(R.drawable.boss_list_loading);
        relatePersonNumTv = (TextView) findViewById(R.id.boss_list_relate_person_num_tv);
        // Retry from the error screen needs a keyword, because searchBoss sends whatever the box
        // holds.
        pageLoadingView.setOnErrorViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(searchEdt.getText())) {
                    ToastUtils.showToast("请录入关键词后进行筛选");
                    return;
                }
                searchBoss();
            }
        });
        initSearchEdit();
        initSpeechView();
    }

    /**
     * Sets up the voice input from buildSpeechTip and ties its visibility to the soft keyboard.
     */
    private void initSpeechView() {
        speechView = findViewById(R.id.speech_view);
        SpeechTipConfig speechTip = buildSpeechTip();
        if (speechTip == null) {
            speechView.setVisibility(View.GONE);
        } else {
            speechView.setTip(speechTip.getTip());
            speechView.setTouchTipMsg(speechTip.getTouchTipMsg());
            speechView.setBottomSpace(0);
            speechView.showWhiteBg();
            speechView.setOnSpeechListener(new OnSpeechListener() {
                @Override
                public void onSpeechStop(SpeechResult result) {
                    // A finished voice session with no result leaves the current search as it is.
                    if (result == null) {
                        return;
                    }
                    // Filling the box first matters, since onSearch and searchBoss read the
                    // keyword from searchEdt and not from the parameter.
                    searchEdt.setText(result.getResult());
                    onSearch(result.getResult());
                }

                @Override
                public void onSpeech(String[] result, SpeechRecogResult recogResult) {

                }

                @Override
                public void onSpeechError(String msg, SpeechResult result) {

                }
            });
        }
        ConstraintLayout rootView = findViewById(R.id.root_view);
        // show the speech view only while the soft keyboard is open
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Height taken by the keyboard: full window height minus the root layout.
                        // With a 2340 px window, a 1500 px layout and 3 px per dp, 840 px is more
                        // than 600 px (200 dp), so the view is shown.
                        int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                        if (heightDiff > ScreenUtil.dip2px(BossListActivity.this, 200)) {
                            speechView.setVisibility(View.VISIBLE);
                        } else {
                            speechView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Always returns a filled config, so initSpeechView takes its non-null branch.
     */
    private SpeechTipConfig buildSpeechTip() {
        SpeechTipConfig config = new SpeechTipConfig();
        config.setTip("请说，我在倾听，您可以试试这样说：张三/王五/赵六");
        config.setTouchTipMsg("长按说出老板姓名");
        return config;
    }

    private void initSearchEdit() {
        searchEdt = (SearchEditText) findViewById(R.id.boss_list_search_edt);
        searchEdt.setHint(getString(R.string.input_boss_info));
        // Prefills the keyword passed in by the caller, which initData then searches for at once.
        searchEdt.setText(getStringParam(SearchFragment.KEY_SEARCH_TEXT));
        searchEdt.setListItemClickListener(this);
        // The activity itself takes search and back events from the box, through onSearch and
        // onBackClick.
        searchEdt.setOnSearchListener(this);
        searchEdt.setBackImageVisibility(View.VISIBLE);
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void initData() {
        searchBoss();
    }

    /**
     * Shows the loading view before the request; the view is hidden again in showBossList or in
     * the failure and empty paths.
     */
    private void searchBoss() {
        pageLoadingView.showLoadingView();
        SearchBossParam param = new SearchBossParam().createParam(pageNum, searchEdt.getText());
        searchPresenter.requestBossList(param, bossTypeTag);
    }

    @Override
    public void onSuccess(List<Object> list, String tag) {
        // Replies with any other tag are dropped.
        if (bossTypeTag.equals(tag)) {
            showBossList(list);
        }
    }

    @Override
    public void onFailed(String err, String tag) {
        pageLoadingView.setViewGone();
        // The list and the count line are hidden so that only the error view shows.
        if (bossTypeTag.equals(tag) && pageNum == 1) {
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
            relatePersonNumTv.setVisibility(View.GONE);
            pageLoadingView.showErrorView(err);
        }
    }

    private void showBossList(List<Object> list) {
        // The first element of the reply is read as the BossInfoModel that holds this page of
        // bosses.
        List<BossInfoModel.ListBean> bossList =
                ((BossInfoModel) list.get(0)).getList();
        if (ListUtil.isEmpty(bossList)) {
            showEmptyView();
        } else {
            //第一次访问，初始化列表
            if (bossAdapter == null) {
                // The first non-empty result creates the adapter; later searches swap its data and
                // refresh it.
                bossAdapter = new BossListAdapter(this, bossList);
                listView.setAdapter(bossAdapter);
                hidePageLoadingView();
            } else {
                //刷新列表
                bossAdapter.setData(bossList);
                bossAdapter.notifyDataSetChanged();
            }
            // Clears the loading or error state and shows the list with its end-of-data footer.
            pageLoadingView.setViewGone();
            listView.setVisibility(View.VISIBLE);
            listView.hindLoadingView();
            listView.showLoadAllDataView(getString(R.string.home_recommend_all_tip));
            // Scrolls back to the top so a new search does not keep the old scroll position.
            listView.setSelection(0);
            // Runs after the adapter holds the new data, because the count comes from the adapter.
            updateRelatePersonNum();
        }
    }

    /**
     * An empty result hides the list and the count line and shows the not-found image with a retry
     * hint.
     */
    private void showEmptyView() {
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        relatePersonNumTv.setVisibility(View.GONE);
        pageLoadingView.setEmptyImage(R.drawable.home_list_empty, ScreenUtil.dip2px(200), ScreenUtil.dip2px(112));
        pageLoadingView.showEmptyBlackView(getString(R.string.not_found), getString(R.string.retry_search));
    }

    /**
     * 更新与关联信息
     */
    private void updateRelatePersonNum() {
        // The count comes from the adapter's list, so it is the number of bosses loaded, formatted
        // together with the keyword.
        String relateNum = StringUtils.format(getString(R.string.about_person_num),
                new Object[]{bossAdapter.getData().size(), searchEdt.getText()});
        relatePersonNumTv.setVisibility(View.VISIBLE);
        // The highlight starts at character 8 and is as long as the count has digits, for example
        // 2 characters for 12 results.
        relatePersonNumTv.setText(StringUtils.highlight(relateNum, 8, String.valueOf(bossAdapter.getData().size()).length()));
    }

    @Override
    public void onSearch(String text) {
        //输入关键词后，点击搜索按钮事件
        if (TextUtils.isEmpty(searchEdt.getText())) {
            // Stops here, so an empty box never sends a request or saves history.
            ToastUtils.showToast(R.string.please_input_key_word);
            return;
        }
        // The keyword is saved to the boss search history before the request is sent.
        searchPresenter.saveSearchHistory(searchEdt.getText(), SearchFragment.SEARCH_TYPE_BOSS);
        searchBoss();
        // Closing the keyboard also hides the voice view through the layout listener.
        KeyboardUtils.hideSoftInput(searchEdt);
    }

    @Override
    public void onInputChanged(String text) {

    }
}

/*
 * Abstract base for a search tab fragment. initFragment looks up the views in the search layout,
 * then sets up history, hot words, the suggestion list, the edit box, the title-bar hook, speech
 * input and the history list, in that order. Typed text goes through onTextChanged to the
 * subclass's search, and its results come back through setSuggestData. Empty or one-character text
 * clears the shared suggestModelList and hides the list. Subclasses supply search,
 * getSearchHistory (called on every resume) and setHotWordData.
 */
package com.baidu.newbridge.main.search;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.auto.AutoLayoutView;
import com.baidu.crm.customui.auto.AutoViewConfig;
import com.baidu.crm.customui.listview.DynamicListView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.main.base.BaseMainTabFragment;
import com.baidu.newbridge.main.chat.view.KeyboardStateObserver;
import com.baidu.newbridge.main.search.model.SpeechData;
import com.baidu.newbridge.search.hotlist.view.HotListViewPagerView;
import com.baidu.newbridge.search.normal.adapter.SearchSuggestAdapter;
import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.normal.view.HotWordView;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.search.normal.view.SearchHistoryView;
import com.baidu.newbridge.search.normal.view.history.HistoryListView;
import com.baidu.newbridge.view.speech.OnSpeechListener;
import com.baidu.newbridge.view.speech.SpeechResult;
import com.baidu.newbridge.view.speech.SpeechView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面fragment基类
 */

public abstract class SearchBaseFragment extends BaseMainTabFragment implements OnListItemClickListener, OnSearchEditListener, SearchSuggestAdapter.OnItemClickListener, KeyboardStateObserver.KeyboardStateListener {
    public static final String SEARCH_CONTENT = "searchKey";
    public static final String TAG = "SearchBaseFragment";

    public DynamicListView listView;
    public SearchEditText searchEditText;
    public SearchHistoryView historyWordView;
    public HotWordView hotWordView;
    public HistoryListView mHistoryListView;
    public SearchSuggestAdapter suggestAdapter;
    public SpeechView speechView;
    public String type = "";
    /**
     * The same list instance is handed to the adapter in initSuggestAdapter, and hideListView
     * clears it in place, so the adapter then holds the emptied list.
     */
    public List<SearchSuggestModel> suggestModelList = new ArrayList<>();

    public ConstraintLayout rootLayout;
    public AutoLayoutView hotSearchGuideLayout;
    public HotListViewPagerView mViewPagerView;
    public View line, lineTop;

    private void initSpeechView() {
        // This fragment is registered for keyboard height changes even when speech is turned off
        // below, so onKeyBoardHeightChanged still runs and uses the speechView assigned on the
        // next line.
        new KeyboardStateObserver(mActivity).init().setHeightListener(this);
        speechView = (SpeechView) findViewById(R.id.speech_view);
        // type already holds the page name here, because initFragment assigns it before calling
        // initSpeechView.
        speechView.setType(type);
        final SpeechData data = configSpeechData();
        // With no SpeechData the view is hidden and no listener is attached, so speech input can
        // never start a search.
        if (data == null) {
            speechView.setVisibility(View.GONE);
            return;
        } else {
            speechView.setTip(data.getTip());
            speechView.setTouchTipMsg(data.getTouchTipMsg());
            speechView.setVisibility(View.VISIBLE);
        }
        speechView.setOnSpeechListener(new OnSpeechListener() {

            @Override
            public void onSpeech(String s, String s1, String s2, int i, int i1) {

            }

            @Override
            public void onSpeechError(String s, SpeechResult speechResult) {

            }

            @Override
            public void onSpeechStop(SpeechResult speechResult) {
                // A null result is ignored; otherwise the recognized text is put into the edit box
                // and passed to onSendClick, as if the user had sent it.
                if (speechResult == null) {
                    return;
                }
                searchEditText.setText(speechResult.getResult());
                onSendClick(speechResult.getResult());
            }
        });
    }

    /**
     * 配置语音内容，当为空时将隐藏
     */
    public SpeechData configSpeechData() {
        // The default of null keeps speech input hidden unless a subclass overrides this.
        return null;
    }

    /**
     * 初始化搜索建议列表
     */
    private void initSuggestAdapter() {
        listView = (DynamicListView) findViewById(R.id.search_suggest_list_view);
        suggestAdapter = new SearchSuggestAdapter(mActivity, suggestModelList);
        listView.setAdapter(suggestAdapter);
        suggestAdapter.setOnItemClickListener(this);
    }

    /**
     * setSuggestData is called with the now-empty list. When the text has zero or one character,
     * it only notifies the adapter, which then shows the cleared list.
     */
    public void hideListView() {
        suggestModelList.clear();
        setSuggestData(suggestModelList);
        listView.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        ((BaseFragActivity) mActivity).endPageLoad();
    }

    @Override
    public int getBtnGifRes() {
        return R.drawable.img_list_loading_pull_down;
    }

    @Override
    public int getBtnDrawableRes() {
        return 0;
    }

    @Override
    public String getBtnText() {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        // This must come first: initSpeechView and initHistoryList both read type.
        type = activity.getBAPageName();
        hotSearchGuideLayout = (AutoLayoutView) findViewById(R.id.hot_search_guide);
        lineTop = findViewById(R.id.line_top);
        mViewPagerView = (HotListViewPagerView) findViewById(R.id.hot_list_view_pager);
        rootLayout = (ConstraintLayout) findViewById(R.id.root_view);
        // The top padding equals the status bar height, so the content starts below the status
        // bar.
        rootLayout.setPadding(0, ViewUtils.getStatusBarHeight(mActivity), 0, 0);
        AutoViewConfig config = new AutoViewConfig();
        config.itemHorizontalSpace = ScreenUtil.dip2px(9);
        config.itemVerticalSpace = ScreenUtil.dip2px(9);
        hotSearchGuideLayout.setAutoViewConfig(config);

        // line (set in initHotWord) and listView and suggestAdapter (set in initSuggestAdapter)
        // are ready before initSearchEdit registers this fragment for text changes, which use all
        // three.
        initHistory();
        initHotWord();
        initSuggestAdapter();
        initSearchEdit();
        hideTitleBar();
        initSpeechView();//初始化语音输入
        initHistoryList();
    }

    public void initHistory() {
        historyWordView = (SearchHistoryView) findViewById(R.id.history);
        historyWordView.setTitle(mActivity.getString(R.string.history_search));
        historyWordView.showDelete(true);
        // History words are limited to a single line, and showDelete(true) offers a delete control
        // that hot words do not get.
        historyWordView.setMaxLines(1);
    }

    public void initHistoryList() {
        mHistoryListView = (HistoryListView) findViewById(R.id.history_list);
        mHistoryListView.initData(type);
    }

    public void initHotWord() {
        line = findViewById(com.baidu.poly.R.id.line);
        hotWordView = (HotWordView) findViewById(R.id.hot_word);
        hotWordView.setTextSize(12);
        hotWordView.setTextPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(6));
        hotWordView.setLayoutPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(13));
        hotWordView.setTitle(mActivity.getString(R.string.hot_search));
        hotWordView.showDelete(false);
    }

    public void initSearchEdit() {
        searchEditText = (SearchEditText) findViewById(R.id.search_edit);
        searchEditText.setOnSearchListener(this);
        searchEditText.setListItemClickListener(this);
        // AI图片按钮在此不做处理
        searchEditText.setOnAiImageClickListener(() -> {
        });
        // On MainFastActivity the cursor is hidden. The same activity type also gets its own
        // speech view handling in onKeyBoardHeightChanged.
        if (mActivity instanceof MainFastActivity) {
            searchEditText.setCursorVisible(false);
        }
    }

    @Override
    public void onKeyBoardHeightChanged(int h) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) speechView.getLayoutParams();

        // A height under 100 counts as a closed keyboard and the margin is reset to 0. For
        // example, h = 800 gives a bottomMargin of 660 on MainFastActivity (where the view is also
        // shown) and 800 elsewhere. h = 50 gives 0, and the view is hidden on MainFastActivity
        // only.
        if (h < 100) {
            if (mActivity instanceof MainFastActivity) {
                speechView.setVisibility(View.GONE);
            }
            layoutParams.bottomMargin = 0;
        } else {
            if (mActivity instanceof MainFastActivity) {
                speechView.setVisibility(View.VISIBLE);
                layoutParams.bottomMargin = h - 140;
            } else {
                layoutParams.bottomMargin = h;
            }
        }
        speechView.setLayoutParams(layoutParams);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // mHistoryListView is only assigned in initHistoryList, hence the null check before
        // refreshing it.
        if (mHistoryListView != null) {
            mHistoryListView.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subclass reloads history on every resume, so history changes made on other pages
        // show up when the user returns.
        getSearchHistory();
    }

    abstract public void getSearchHistory();

    public void hideTitleBar() {
    }

    @Override
    public void onTabShow(BaseFragActivity homeActivity) {
        super.onTabShow(homeActivity);
    }

    /**
     * 监听输入内容改变
     */
    @Override
    public void onTextChanged(String searchEditStr) {
        // "a" clears the search view state and hides the suggestions, while "ab" starts a search.
        // The search reads the edit box's current text, not the argument.
        if (TextUtils.isEmpty(searchEditStr) || searchEditStr.length() == 1) {
            searchEditText.cleanSearchView(false);
            hideListView();
        } else {
            search(searchEditText.getText());
        }
    }

    abstract public void search(String word);

    public void saveHistory(String word) {
        // The hot word background is restored and the suggestion divider hidden at once. The
        // search view is cleaned with true after a 400 ms delay on a Handler bound to the calling
        // thread's looper.
        hotWordView.setBackground(mActivity.getResources().getDrawable(R.drawable.hot_word_bg));
        line.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEditText.cleanSearchView(true);
            }
        }, 400);
    }

    public void setSuggestData(List<SearchSuggestModel> modelList) {
        // This uses the same length threshold as onTextChanged. Results that arrive after the text
        // has shrunk to zero or one character are not shown; the adapter is only notified.
        if (TextUtils.isEmpty(searchEditText.getText()) || searchEditText.getText().length() <= 1) {
            if (suggestAdapter != null) {
                suggestAdapter.notifyDataSetChanged();
            }
        } else {
            // With two or more characters, the results replace the adapter's data, and both the
            // list and its divider line become visible.
            suggestAdapter.setData(modelList);
            listView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Subclasses decide how the hot word list is shown, for example in hotWordView.
     */
    public abstract void setHotWordData(List<Object> hotWordList);


    /**
     * Left empty here; this fragment does nothing when the sort button is clicked.
     */
    @Override
    public void sortBtnClick() {
    }

    /**
     * initSuggestAdapter registers this method for suggestion clicks, but here it does nothing, so
     * a click has no effect unless a subclass overrides it.
     */
    @Override
    public void onItemClickListener(SearchSuggestModel suggestModel) {

    }
}

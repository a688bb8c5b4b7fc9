/*
 * Builds the middle search page: a history chip row, a hot-search guide row, a history list and a
 * single hot list. init wires the child views. The guide row is first filled from the cached
 * HotSearchGuideModel and then refreshed from the network, either at once or after its entry
 * animation ends. When checkAnim allows it, the guide and history rows are made transparent and
 * given an AnimationSet stored under tag_anim, which showInAnim later starts. Clicking a history
 * entry forwards the word to the OnSearchListener and appends it to the shared SearchHistoryModel.
 * setType selects tracking names, guide tags and the hot list data.
 */
package com.baidu.newbridge.search.normal.view.middle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.main.search.adapter.NewHotWordView;
import com.baidu.newbridge.search.hotlist.view.HotListSingleView;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.model.HotSearchGuideModel;
import com.baidu.newbridge.search.model.SearchHistoryModel;
import com.baidu.newbridge.search.normal.preload.AlphaTranslateAnimation;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.search.normal.view.SearchHistoryView;
import com.baidu.newbridge.search.normal.view.history.HistoryListView;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 搜索中间出现的页面
 */
public class MiddleView extends BaseView {

    public HistoryListView mHistoryListView;
    public HotListSingleView hotListSingleView;
    public SearchHistoryView historyView;
    public HorizontalScrollView hotSearchGuideScroll;
    public AddLinearLayout hotSearchGuideLayout;
    /**
     * Optional receiver of chosen keywords; when it is null, goToSearchResultListActivity still
     * hides the keyboard and saves history.
     */
    public OnSearchListener onSearchListener;
    /**
     * Only "person" selects the boss variants of tracking names and guide tags; any other value,
     * including null, takes the company branch.
     */
    public String type;

    public MiddleView(@NonNull Context context) {
        super(context);
    }

    public MiddleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MiddleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_search_middle_company;
    }

    @Override
    public void init(Context context) {
        hotListSingleView = findViewById(R.id.hot_list);
        hotListSingleView.setUserAnim(true);
        // This runs inside init, so cached guide items may be rendered before setType is called;
        // with type still null they are tagged 查公司.
        initAutoView();
        initHistory();
        initHistoryList();
    }

    private void initAutoView() {
        hotSearchGuideScroll = findViewById(R.id.hot_search_guide_scroll);
        hotSearchGuideLayout = findViewById(R.id.hot_search_guide);
        initHotGuideData();
    }

    private void initHotGuideData() {
        // Cached model looked up by class; null or an empty list means there is nothing to show
        // yet.
        HotSearchGuideModel hotSearchGuideModel = (HotSearchGuideModel) DataManger.getInstance().get(HotSearchGuideModel.class);
        if (hotSearchGuideModel != null && !ListUtil.isEmpty(hotSearchGuideModel.getList())) {
            // Cached items are drawn first, so the row has content while the network request is
            // pending.
            onShotGuideSuccess(hotSearchGuideModel);
            //动画
            if (checkAnim()) {
                AnimationSet animationSet = new AnimationSet(false);
                // The third argument is 21dp converted to pixels for the current screen density.
                final AlphaTranslateAnimation alphaTranslateAnimation = new AlphaTranslateAnimation(0, 0, ScreenUtil.dip2px(21f), 0);
                alphaTranslateAnimation.setDuration(200);
                alphaTranslateAnimation.setView(hotSearchGuideLayout);
                alphaTranslateAnimation.setInterpolator(new DecelerateInterpolator());
                // The 200ms delay plus 200ms duration puts this animation at 200–400ms after
                // showInAnim starts it.
                alphaTranslateAnimation.setStartOffset(200);
                animationSet.addAnimation(alphaTranslateAnimation);
                alphaTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //进入弹动画 之后取刷新最新数据
                        requestHotGuide();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The set is only stored here; showViewAnim retrieves it by tag_anim and starts
                // it.
                hotSearchGuideLayout.setTag(R.id.tag_anim, animationSet);
                // The row is kept transparent until the stored animation runs.
                hotSearchGuideLayout.setAlpha(0);
            } else {
                requestHotGuide();
            }
        } else {
            // With no cached data the row is filled only when the request returns.
            requestHotGuide();
        }
    }

    /**
     * Returns true only when the host is a SearchResultActivity on its first init and its
     * INTENT_ANIM parameter is true; otherwise false.
     */
    private boolean checkAnim() {
        Context context = getContext();
        if (context instanceof SearchResultActivity) {
            SearchResultActivity resultActivity = (SearchResultActivity) context;
            if (resultActivity.isFirstInit()) {
                return resultActivity.getBooleanParam("INTENT_ANIM", false);
            }
        }
        return false;
    }

    public void initHistory() {
        //历史搜索
        historyView = findViewById(R.id.history);
        historyView.setTitle(getContext().getString(R.string.history_search));
        historyView.showDelete(true);
        historyView.setMaxLines(1);
        historyView.setContentColor(com.baidu.crm.te.scan.R.color.transparent);
        // Deleting clears the stored history; tapping a chip searches that word.
        historyView.setOnDeleteListener(() -> onHistoryDeleteClick());
        historyView.setOnAutoTextItemClickListener(view -> onHistoryItemClick(view));
        if (checkAnim()) {
            SearchHistoryModel searchHistoryModel = getSearchHistoryModel();
            if (searchHistoryModel != null && !ListUtil.isEmpty(searchHistoryModel.getList())) {
                historyView.setData(searchHistoryModel.getList());
                // While tag_first is true, freshHistory leaves this data untouched, so the
                // animated row keeps the list it was built with.
                historyView.setTag(com.baidu.crm.splash.R.id.tag_first, true);
                //动画
                AnimationSet animationSet = new AnimationSet(false);
                final AlphaTranslateAnimation alphaTranslateAnimation = new AlphaTranslateAnimation(0, 0, ScreenUtil.dip2px(21f), 0);
                alphaTranslateAnimation.setDuration(200);
                alphaTranslateAnimation.setView(historyView);
                alphaTranslateAnimation.setInterpolator(new DecelerateInterpolator());
                // The 250ms offset starts this animation 50ms after the guide row's, so it runs
                // from 250 to 450ms.
                alphaTranslateAnimation.setStartOffset(250);
                animationSet.addAnimation(alphaTranslateAnimation);
                alphaTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //进入弹动画 之后取刷新最新数据
                        historyView.setTag(com.baidu.crm.splash.R.id.tag_first, false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                historyView.setTag(R.id.tag_anim, animationSet);
                historyView.setAlpha(0);
            }
        }
    }

    public void initHistoryList() {
        mHistoryListView = findViewById(R.id.history_list);
    }

    /**
     * 历史记录按钮点击
     *
     * @param history
     */
    private void onHistoryItemClick(View history) {
        // The chip view is expected to be a TextView; its text is the keyword that gets searched.
        TextView tv = (TextView) history;
        if (tv != null) {
            goToSearchResultListActivity(tv.getText().toString());
            // Any type other than "person" is logged as a company history click.
            if ("person".equals(type)) {
                UBCTrackUtils.traceClick(getContext(), "boss_history");
            } else {
                UBCTrackUtils.traceClick(getContext(), "company_history");
            }
        }
    }

    private void onHistoryDeleteClick() {
        // Removes the whole stored SearchHistoryModel, so the next getSearchHistoryModel call
        // returns a new, empty one.
        DataManger.getInstance().clean(SearchHistoryModel.class);
        if ("person".equals(type)) {
            UBCTrackUtils.traceClick(getContext(), "boss_history_delete");
        } else {
            UBCTrackUtils.traceClick(getContext(), "company_history_delete");
        }
    }

    /**
     * Guide item clicks only dismiss the soft keyboard here.
     */
    private void onHotGuideItemClick(View view) {
        ViewUtils.hideSoftInput(hotSearchGuideLayout);
    }

    /**
     * 通过关键词跳转到搜索页面
     */
    public void goToSearchResultListActivity(String text) {
        // The listener is notified before the word is saved, so the listener still sees the
        // history as it was before this search.
        if (onSearchListener != null) {
            onSearchListener.onSearch(text);
        }
        ViewUtils.hideSoftInput(historyView);
        // Null and empty words are ignored by saveHistory.
        saveHistory(text);
    }

    public void saveHistory(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SearchHistoryModel searchHistoryModel = getSearchHistoryModel();
        // The model comes from getSearchHistoryModel, so the first save creates and stores a new
        // model.
        searchHistoryModel.addData(text, null);
        DataManger.getInstance().save(searchHistoryModel);
    }

    public SearchHistoryModel getSearchHistoryModel() {
        SearchHistoryModel historyModel = (SearchHistoryModel) DataManger.getInstance().get(SearchHistoryModel.class);
        // No stored history yields a new, empty model instead of null, so callers can add to it
        // without a null check.
        if (historyModel == null) {
            historyModel = new SearchHistoryModel();
        }
        return historyModel;
    }

    public void onShow() {
        freshHistory();
    }

    //刷新历史记录
    public void freshHistory() {
        if (historyView != null) {
            Object isFirst = historyView.getTag(com.baidu.crm.splash.R.id.tag_first);
            // A missing tag or false reloads the list; only an explicit true, set during the first
            // animated build, skips the reload.
            if (isFirst == null || !(boolean) isFirst) {
                historyView.setData(getSearchHistoryModel().getList());
            }
        }
    }

    /**
     * 历史热词
     *
     * @param hotHistoryModel
     */
    private void onShotGuideSuccess(HotSearchGuideModel hotHistoryModel) {
        // Clearing first makes each call replace the items, so the cached render and the network
        // render do not stack.
        hotSearchGuideLayout.removeAllViews();
        if (!ListUtil.isEmpty(hotHistoryModel.getList())) {
            for (HotSearchGuideModel.ConfigBean configBean : hotHistoryModel.getList()) {
                // The tag is set on every entry before the version check, including entries that
                // are then skipped.
                if ("person".equals(type)) {
                    configBean.setTag("查老板");
                } else {
                    configBean.setTag("查公司");
                }
                // An entry whose compareVersion result is positive gets no view.
                if (StringUtil.compareVersion(configBean.getVersion()) > 0) {
                    continue;
                }
                NewHotWordView itemView = new NewHotWordView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only items after the first get a 6dp left margin; three shown items get 0, 6 and
                // 6dp.
                if (hotSearchGuideLayout.getChildCount() > 0) {
                    layoutParams.leftMargin = ScreenUtil.dip2px(6f);
                }
                hotSearchGuideLayout.addViewInLayout(itemView.createView(configBean), layoutParams);
                itemView.setItemClickListener(view -> onHotGuideItemClick(view));
            }
        }
        // The scroll container is made visible even when no item was added.
        hotSearchGuideScroll.setVisibility(View.VISIBLE);
    }


    /**
     * 历史热词请求
     */
    private void requestHotGuide() {
        SearchRequest request = new SearchRequest(getContext());
        request.requestHotSearchGuide(new NetworkRequestCallBack<HotSearchGuideModel>() {
            @Override
            public void onSuccess(HotSearchGuideModel hotSearchGuideModel) {
                if (hotSearchGuideModel == null) {
                    // A null response hides the inner layout, while the scroll container keeps its
                    // current visibility.
                    hotSearchGuideLayout.setVisibility(GONE);
                    return;
                }
                onShotGuideSuccess(hotSearchGuideModel);
                // The fresh model replaces the cached one, so the next init renders it straight
                // away.
                DataManger.getInstance().save(hotSearchGuideModel);
            }
        });
    }

    /**
     * 历史搜索 猜你想搜索 热门榜单
     */
    public void showInAnim() {
        // Each view plays its animation only if an AnimationSet is stored under tag_anim; views
        // without one are left as they are.
        showViewAnim(historyView);
        showViewAnim(mHistoryListView);
        showViewAnim(hotSearchGuideLayout);
        showViewAnim(hotListSingleView);
    }

    private void showViewAnim(View view) {
        if (view != null) {
            Object obj = view.getTag(R.id.tag_anim);
            if (obj instanceof AnimationSet) {
                view.startAnimation((AnimationSet) obj);
            }
        }
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setType(String type) {
        this.type = type;
        // This relies on mHistoryListView having been found in initHistoryList during init.
        mHistoryListView.initData(type);
        // Types other than "company" and "person" load no hot list data.
        if ("company".equals(type)) {
            hotListSingleView.getData(HomeBottomType.SEARCH_COMPANY);
        } else if ("person".equals(type)) {
            hotListSingleView.getData(HomeBottomType.SEARCH_PERSON);
        }
    }
}

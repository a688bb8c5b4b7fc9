/*
 * Builds a shared activity frame with a title bar, a page-loading view and a content frame, all
 * from one fixed layout, then inflates the subclass layout into that frame. init finds the views,
 * sends title bar clicks through TitleBarDelegate and error-view taps through ErrorRetryListener,
 * then calls initActivity, startPageLoad and initData in that order. The show* methods switch the
 * loading view between its loading, empty and error states, and setPageLoadingViewGone brings the
 * content back. The activity also adds up the whole seconds it spends between onStart and onStop.
 * The title setters pass their values to BGATitleBar.
 */
package com.baidu.newbridge.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;

/**
 * @describe: 带有页面加载状态的Activity抽象基础类
 */
public abstract class LoadingBaseActivity extends BaseFragActivity implements BaseLoadingView {

    /**
     * Title bar from the base layout; its clicks reach the activity through TitleBarDelegate, and
     * setContentFullScreen may move it into another parent.
     */
    public BGATitleBar mTitleBar;
    /**
     * Full-screen container that receives views from addFullScreenView; the loading-state methods
     * never change its visibility.
     */
    public AddFrameLayout mFullContent;
    /**
     * Shows the loading, empty and error states; the null checks in the state methods let them run
     * before init has looked it up.
     */
    public PageLoadingView mPageLoadingView;
    /**
     * Holds the subclass layout and any fragment set through setFragment; the loading, empty and
     * error states make it INVISIBLE, and setPageLoadingViewGone makes it VISIBLE again.
     */
    public AddFrameLayout mFrameContent;
    public View contentLayout;

    /**
     * Sum of whole seconds across every onStart/onStop pair; nothing here resets it.
     */
    public long stayTime = 0; // 页面停留时间，单位s
    /**
     * Wall-clock milliseconds of the latest onStart.
     */
    public long startTime = 0;

    /**
     * Every subclass shares this frame layout; its own content comes from getLayoutResId and is
     * inflated in init.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_loading;
    }

    /**
     * 用于设置布局
     *
     * @return 布局id
     */
    public abstract int getLayoutResId();

    /**
     * Left empty, like the header and footer hooks; the views are set up in init instead.
     */
    @Override
    public void prepareContentView() {
    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {
    }

    @Override
    public Object getUiScreen() {
        return null;
    }


    /**
     * Returns the activity itself, so callers of the view interface get an Activity context.
     */
    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * The views must be looked up first, because initActivity and initData may use the title bar
     * or show a page state.
     */
    @Override
    public void init() {
        contentLayout = findViewById(R.id.base_content_layout);
        mFullContent = (AddFrameLayout) findViewById(R.id.full_content);
        mTitleBar = findViewById(R.id.base_title_bar);
        mTitleBar.setDelegate(new TitleBarDelegate(this));
        mPageLoadingView = findViewById(R.id.base_loading_view);
        mPageLoadingView.setOnErrorViewClickListener(new ErrorRetryListener(this));

        mFrameContent = findViewById(R.id.fragment_content);
        // A subclass that returns 0 gets an empty content frame, which setFragment can fill later;
        // getLayoutResId is called twice, so it should return the same id both times.
        if (getLayoutResId() != 0) {
            getLayoutInflater().inflate(getLayoutResId(), mFrameContent, true);
        }

        // Order matters: initActivity sets up the inflated views, then startPageLoad runs, then
        // initData; on retry ErrorRetryListener repeats only the last two steps.
        initActivity();
        startPageLoad();
        initData();
    }

    /**
     * 全屏布局
     *
     * @param layoutRes
     */
    public void addFullScreenView(@LayoutRes int layoutRes) {
        // Zero is skipped because it is not a valid layout id; any other id is inflated and
        // attached to mFullContent.
        if (layoutRes != 0) {
            LayoutInflater.from(this).inflate(layoutRes, mFullContent, true);
        }
    }

    /**
     * 全屏布局
     *
     * @param view
     */
    public void addFullScreenView(View view) {
        // A null view is ignored.
        if (view != null) {
            mFullContent.addView(view);
        }
    }

    /**
     * 初始化Activity数据
     */
    public abstract void initActivity();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Closing goes through onBackPressed, so any back handling that a subclass overrides also runs
     * here.
     */
    @Override
    public void closeActivity() {
        onBackPressed();
    }

    @Override
    public void initEvent() {
    }


    @Override
    public void showLoadDialog() {
        showDialog(null);
    }

    @Override
    public void dismissLoadDialog() {
        dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recorded on each start so that onStop can add the time the page was shown to stayTime.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each timestamp is cut to whole seconds before the subtraction, so a start at 10,999 ms
        // and a stop at 12,001 ms add 12 - 10 = 2, while 10,000 ms to 10,999 ms adds 0.
        stayTime += (System.currentTimeMillis() / 1000) - (startTime / 1000);
    }

    /**
     * 返回按钮点击事件
     */
    public void onTitleBackImageClick() {

    }

    /**
     * 标题内容点击事件
     */
    public void onTitleCenterTvClick() {

    }

    /**
     * 标题右侧第二个图片按钮点击事件
     */
    public void onTitleRightSecondClick() {

    }

    /**
     * 标题右侧文本点击事件
     */
    public void onTitleRightTvClick() {

    }


    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitleText(String title) {
        // Like the other title setters, this uses mTitleBar with no null check, so it only works
        // after init.
        mTitleBar.setTitleText(title);
    }

    /**
     * 设置文本标题背景
     *
     * @param resId
     */
    public void setTitleBackground(@DrawableRes int resId) {
        mTitleBar.setBackgroundResource(resId);
    }

    /**
     * 设置标题控件内容
     *
     * @param text 标题控件内容
     */
    public void setTitleRightText(String text) {
        mTitleBar.setRightText(text);
    }

    /**
     * 设置标题控件内容
     *
     * @param resId 标题控件图标资源id
     */
    public void setTitleRightImg(@DrawableRes int resId) {
        mTitleBar.setRightDrawable(resId);
    }

    /**
     * 设置标题控件内容
     *
     * @param resId 标题控件图标资源id
     * @param width 宽
     * @param hight 高
     */
    public void setTitleRightImg(@DrawableRes int resId, int width, int hight) {
        // The drawable is loaded from resources here so that it can be passed on with an explicit
        // width and height.
        Drawable drawable = getResources().getDrawable(resId);
        mTitleBar.setRightDrawable(drawable, width, hight);
    }

    /**
     * 设置标题控件内容
     *
     * @param drawable 图标
     */
    public void setTitleRightDrawable(Drawable drawable, int width, int hight) {
        mTitleBar.setRightDrawable(drawable, width, hight);
    }

    /**
     * 设置标题控件第二个图标
     *
     * @param resId
     */
    public void setTitleRightSecondImg(@DrawableRes int resId) {
        mTitleBar.setRightSecondaryDrawable(resId);
    }

    /**
     * 设置标题控件图片
     *
     * @param drawable
     */
    public void setTitleRightSecondDrawable(Drawable drawable, int width, int hight) {
        mTitleBar.setRightSecondaryDrawable(drawable, width, hight);
    }

    /**
     * 设置标题控件文本内容的最大宽度
     *
     * @param titleMaxWidth
     */
    public void setTitleTextMaxWidth(int titleMaxWidth) {
        mTitleBar.setTitleTextMaxWidth(titleMaxWidth);
    }

    /**
     * 设置返回按钮
     *
     * @param text
     */
    public void setBackText(String text) {
        mTitleBar.setLeftText(text);
        // Clearing the left drawable leaves the text as the only back control.
        mTitleBar.setLeftDrawable(null);
    }

    /**
     * 获取标题栏右侧文本控件
     *
     * @return
     */
    public TextView getRightCtv() {
        return mTitleBar.getRightCtv();
    }

    /**
     * 获取标题栏右侧第二个文本控件
     *
     * @return
     */
    public TextView getRightSecondaryCtv() {
        return mTitleBar.getRightSecondaryCtv();
    }

    /**
     * 获取标题控件文本
     *
     * @return
     */
    public TextView getTitleCtv() {
        return mTitleBar.getTitleCtv();
    }

    @Override
    public void showPageLoadingView() {
        // The frame is made INVISIBLE rather than GONE, so the content keeps its layout space
        // while the loading view covers the page.
        if (mFrameContent != null) {
            mFrameContent.setVisibility(View.INVISIBLE);
        }
        if (mPageLoadingView != null) {
            mPageLoadingView.showLoadingView();
        }
    }

    @Override
    public void showPageEmptyView() {
        showPageEmptyView(null);
    }

    @Override
    public void showPageEmptyView(String emptyTips) {
        if (mFrameContent != null) {
            mFrameContent.setVisibility(View.INVISIBLE);
        }
        if (mPageLoadingView != null) {
            mPageLoadingView.showEmptyView(emptyTips);
        }
    }

    /**
     * Unlike showPageEmptyView, this leaves mFrameContent's visibility as it is and changes only
     * the loading view.
     */
    @Override
    public void showPageEmptyBlackView(String empty, String emptyType) {
        if (mPageLoadingView != null) {
            mPageLoadingView.showEmptyBlackView(empty, emptyType);
        }
    }

    @Override
    public void showPageEmptyBlackView(String empty, String emptyType, String button) {
        if (mPageLoadingView != null) {
            mPageLoadingView.showEmptyBlackView(empty, emptyType, button);
        }
    }

    @Override
    public void showPageErrorView() {
        showPageErrorView(null);
    }

    @Override
    public void showPageErrorView(String errorTip) {
        if (mFrameContent != null) {
            mFrameContent.setVisibility(View.INVISIBLE);
        }
        if (mPageLoadingView != null) {
            mPageLoadingView.showErrorView(errorTip);
        }
    }

    @Override
    public void showPageErrorView(String errorTip, boolean tryAgain, int gestureLayer) {
        if (mFrameContent != null) {
            mFrameContent.setVisibility(View.INVISIBLE);
        }
        if (mPageLoadingView != null) {
            mPageLoadingView.showErrorView(errorTip, tryAgain, gestureLayer, null);
        }
    }

    /**
     * Undoes the show* methods: the loading view is hidden and the content frame is made VISIBLE
     * again.
     */
    @Override
    public void setPageLoadingViewGone() {
        if (mPageLoadingView != null) {
            mPageLoadingView.setViewGone();
        }
        if (mFrameContent != null) {
            mFrameContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏标题控件
     */
    public void setTitleBarGone() {
        mTitleBar.setVisibility(View.GONE);
    }

    //隐藏标题控件下面的线条
    public void setTitleLineGone() {
        mTitleBar.setTitleLineGone();
    }

    /**
     * 将其他页面的fragment放置在页面展示
     */
    public void setFragment(@NonNull Fragment newFragment) {
        // A null fragment is ignored and is not passed on to startFragment.
        if (newFragment == null) {
            return;
        }
        startFragment(newFragment, R.id.fragment_content);
    }

    /**
     * 将其他页面的fragment放置在页面展示
     */
    public void setFragment(@NonNull Fragment newFragment, HashMap<String, Object> data) {
        if (newFragment == null) {
            return;
        }
        startFragment(newFragment, R.id.fragment_content, data);
    }

    /**
     * 设置页面为全屏展示
     */
    public void setContentFullScreen() {
        // This only acts when the layout has a base_frame_content view; the title bar is then
        // moved out of its current parent and into that frame.
        FrameLayout baseFrameContent = findViewById(R.id.base_frame_content);
        if (baseFrameContent != null) {
            ((ViewGroup) mTitleBar.getParent()).removeView(mTitleBar);
            baseFrameContent.addView(mTitleBar);
            // With a translucent status bar, top padding equal to the status bar height pushes the
            // title content down, and the bar's height grows to match: a 72 px status bar plus an
            // 88 px iOS44px dimension gives 160 px.
            if (translucentStateBar()) {
                int statusHeight = ViewUtils.getStatusBarHeight(this);
                mTitleBar.setPadding(0, statusHeight, 0, 0);
                ViewGroup.LayoutParams layoutParams = mTitleBar.getLayoutParams();
                layoutParams.height = (int) (statusHeight + getResources().
                        getDimension(R.dimen.iOS44px));
                // Changing layoutParams.height in place has no effect until a new layout pass,
                // which requestLayout asks for.
                mTitleBar.requestLayout();
            }
        }
    }

    /**
     * 设置内容容器的背景
     *
     * @param resId
     */
    public void setContentLayoutBg(@DrawableRes int resId) {
        if (contentLayout != null) {
            contentLayout.setBackgroundResource(resId);
        }
    }

    /**
     * 设置页面加载容器的背景
     *
     * @param resId
     */
    public void setPageLoadingViewBg(@DrawableRes int resId) {
        if (mPageLoadingView != null) {
            mPageLoadingView.setBackgroundResource(resId);
        }
    }

    /**
     * With a non-translucent status bar, its height is added, so a 132 px title bar and a 72 px
     * status bar give 204; with a translucent one, only the title bar's own height is returned.
     * Before the first layout pass, getHeight returns 0.
     */
    public int getTitleBarHeight() {
        if (translucentStateBar()) {
            return mTitleBar.getHeight();
        } else {
            return mTitleBar.getHeight() + ViewUtils.getStatusBarHeight(this);
        }
    }

    /**
     * 设置加载图片
     *
     * @param resId
     */
    public void setLoadingImage(@DrawableRes int resId) {
        // Unlike the state methods, this and setLoadingView use mPageLoadingView with no null
        // check, so init must run first.
        mPageLoadingView.setLoadingImg(resId);
    }

    /**
     * 设置加载视图
     *
     * @param loadingView
     */
    public void setLoadingView(View loadingView) {
        mPageLoadingView.setLoadingView(loadingView);
    }
}

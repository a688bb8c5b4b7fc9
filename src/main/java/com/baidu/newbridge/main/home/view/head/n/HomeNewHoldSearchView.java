/*
 * Sticky search-bar container built fully in code. getLayoutId returns 0 and init creates one
 * HomeNewHeadSearchView, sizes and styles it, and adds it as the only child. Lifecycle calls and
 * setSearchType are forwarded to that child.
 */
package com.baidu.newbridge.main.home.view.head.n;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseAddLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.xin.aiqicha.R;

/**
 * 首页头部搜索栏容器
 */
public class HomeNewHoldSearchView extends BaseAddLinearView {

    /**
     * 头部搜索view
     */
    public HomeNewHeadSearchView homeHeadSearchView;

    public HomeNewHoldSearchView(@NonNull Context context) {
        super(context);
    }

    public HomeNewHoldSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewHoldSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        // The status bar height is added to the top padding so the bar sits below the status bar
        // when this view is drawn from the top of the screen.
        setPadding(ScreenUtil.dip2px(14.79f), ScreenUtil.dip2px(10.44f) + ViewUtils.getStatusBarHeight(context),
                ScreenUtil.dip2px(14.79f), ScreenUtil.dip2px(10.44f));
        setOrientation(HORIZONTAL);
        homeHeadSearchView = new HomeNewHeadSearchView(getContext());
        // Full width with a fixed 34.8dp height; the horizontal orientation set just above lays it
        // out in a row.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(34.8f));
        homeHeadSearchView.setLayoutParams(params);
        // The static flag is read once at init, so changing it later does not restyle an existing
        // bar.
        if (MainActivity.isNewYearAction) {
            homeHeadSearchView.setSearchBtnBackground(R.drawable.bg_home_new_search_btn1_6);
        } else {
            homeHeadSearchView.setSearchBtnBackground(R.drawable.bg_home_new_search_btn_6);
        }
        homeHeadSearchView.setSearchBtnPaddingHorizontal(ScreenUtil.dip2px(10.44f));
        addView(homeHeadSearchView);
    }

    /**
     * activity生命周期Destroy
     */
    public void onDestroy() {
        // The null checks cover lifecycle calls that arrive before init has created the child.
        if (homeHeadSearchView != null) {
            homeHeadSearchView.onDestroy();
        }
    }

    /**
     * activity生命周期onResume
     */
    public void onResume() {
        if (homeHeadSearchView != null) {
            homeHeadSearchView.onResume();
        }
    }

    /**
     * activity生命周期onStop
     */
    public void onStop() {
        if (homeHeadSearchView != null) {
            homeHeadSearchView.onStop();
        }
    }

    public void setSearchType(String searchType) {
        // There is no null check here, unlike the lifecycle methods, so callers must wait until
        // init has created homeHeadSearchView.
        homeHeadSearchView.setSearchType(searchType);
    }
}

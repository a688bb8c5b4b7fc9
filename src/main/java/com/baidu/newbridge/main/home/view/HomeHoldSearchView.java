/*
 * Builds a horizontal bar that holds one HomeHeadSearchView. The child is created and added in
 * init, and getLayoutId returns 0. onResume, onStop and setSearchType are passed on to that child.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseAddLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.home.view.head.HomeHeadSearchView;

/**
 * 占位的搜索框
 */
public class HomeHoldSearchView extends BaseAddLinearView {

    public HomeHeadSearchView searchView;

    public HomeHoldSearchView(@NonNull Context context) {
        super(context);
    }

    public HomeHoldSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHoldSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setBackgroundResource(2131100639);
        // The top padding adds the status bar height to 10 dp so the search box sits below the
        // status bar. The sides get 11 dp and the bottom gets 5 dp.
        setPadding(ScreenUtil.dip2px(11), ScreenUtil.dip2px(10) + ScreenUtil.getStatusBarHeight(context),
                ScreenUtil.dip2px(11), ScreenUtil.dip2px(5));
        setOrientation(LinearLayout.HORIZONTAL);
        // The child fills the width at a fixed 30 dp height.
        searchView = new HomeHeadSearchView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(30));
        searchView.setLayoutParams(layoutParams);
        addView(searchView);
    }

    public void onResume() {
        // The null check lets lifecycle calls arrive before init has created the child.
        if (searchView != null) {
            searchView.onResume();
        }
    }

    public void onStop() {
        if (searchView != null) {
            searchView.onStop();
        }
    }

    public void setSearchType(String text) {
        // Expects init to have created searchView already.
        searchView.setSearchType(text);
    }

}

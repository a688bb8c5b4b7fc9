/*
 * Shows a paged hot-news list under a collapsing app bar, with an overlay title bar that starts
 * transparent and fades in as the content scrolls. initActivity builds the presenter and the
 * views, and initData then hands the list view to the presenter to start loading. The app bar's
 * offset listener turns the scroll distance into a background alpha and decides whether the title
 * text is shown.
 */
package com.baidu.newbridge.main.home.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.home.HotNewsPresenter;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.appbar.AppBarLayout;

public class HotNewsActivity extends LoadingBaseActivity {

    public BGATitleBar mBGATitleBar;
    public PageRecycleView pageListView;
    public HotNewsPresenter hotNewsPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hot_news;
    }

    @Override
    public String getUBCPageName() {
        return "hot_news_more";
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public void initActivity() {
        hotNewsPresenter = new HotNewsPresenter(this);
        initView();
    }

    private void initView() {
        // The base activity's title bar is hidden; the layout's own title bar overlays the header
        // instead.
        setTitleBarGone();
        pageListView = findViewById(R.id.hot_news_page_listView);
        mBGATitleBar = findViewById(R.id.title_bar);
        int statusBarHeight = getStatusBarH();
        // With a translucent status bar the content draws under it, so the title bar is padded by
        // the status bar height and made taller by the same amount to keep its icons below it.
        mBGATitleBar.setPadding(0, statusBarHeight, 0, 0);
        mBGATitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.iOS44px) + statusBarHeight;
        Drawable rightValue = getResources().getDrawable(R.drawable.icon_title_logo_white);
        mBGATitleBar.setRightDrawable(rightValue, 59, 19);
        Drawable leftValue = getResources().getDrawable(R.drawable.icon_arrow_left_white);
        mBGATitleBar.setLeftDrawable(leftValue);
        // mutate() keeps the alpha change from affecting other views sharing the same drawable;
        // alpha 0 makes the bar fully transparent until scrolling begins.
        mBGATitleBar.getBackground().mutate().setAlpha(0);
        mBGATitleBar.setTitleLineGone();
        mBGATitleBar.setVisibility(View.VISIBLE);
        mBGATitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {
            }

            @Override
            public void onClickRightCtv() {
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }
        });
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        ConstraintLayout rootLayout = findViewById(R.id.content_layout);
        appBarLayout.addOnOffsetChangedListener((bar, verticalOffset) -> updateTitleBarStyleByOffset(rootLayout, bar, verticalOffset));
    }

    @Override
    public void initData() {
        hotNewsPresenter.startRequest(pageListView);
    }

    private void changeTitleBarStyle(float alpha) {
        mBGATitleBar.getBackground().mutate().setAlpha((int) (255 * alpha));
        // The title text appears only once the background is at least 70% opaque.
        if (alpha >= 0.7f) {
            mBGATitleBar.setTitleText("热门新闻");
        } else {
            mBGATitleBar.setTitleText("");
        }
    }

    private void updateTitleBarStyleByOffset(ConstraintLayout rootLayout, AppBarLayout appBarLayout, int verticalOffset) {
        int height = mBGATitleBar.getHeight();
        // The offset is divided by the scroll range left above the title bar; e.g. root height
        // 600, bar height 150, offset -225 gives 225 / 450 = 0.5, so alpha 127 and no title, while
        // offset -315 gives 0.7 and shows the title.
        float alpha = Math.abs((float) verticalOffset / (rootLayout.getMeasuredHeight() - height));
        changeTitleBarStyle(alpha);
    }
}

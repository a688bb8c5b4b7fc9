/*
 * Provides a fragment base whose layout holds a title bar, a page state view for loading, error
 * and empty screens, and a content frame. init finds these three views and wires title-bar clicks
 * to back navigation and overridable hooks. It wires the error view's click to rerun intData,
 * inflates the subclass layout into the frame, then calls initFragment and intData in that order.
 * The show methods hide the inflated content while a loading, error or empty state is displayed,
 * and setPageLoadingViewGone brings it back. Subclasses supply the layout id, initFragment and
 * intData, and the title setters only work after init has run.
 */
package com.baidu.newbridge.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.newbridge.PageLoadingContract;
import com.baidu.newbridge.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 页面数据加载
 */
public abstract class LoadingBaseFragment extends BaseFragment implements PageLoadingContract {

    /**
     * Assigned in init; every title setter below uses it without a null check, so they must not be
     * called before init.
     */
    public BGATitleBar mBgaTitleBar;
    public PageLoadingView mPageLoadingView;
    public FrameLayout mFrameContent;
    /**
     * 当前加载的view
     */
    public View mView;
    public Fragment mSubFragment;


    /**
     * 添加子view
     *
     * @param view
     */
    public void addContentView(View view) {
        mFrameContent.addView(view);
    }


    /**
     * 重写获取数据
     */
    public abstract void intData();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_loading;
    }

    public abstract int getLayoutResId();

    /**
     * 初始化fragment
     */
    public abstract void initFragment();


    @Override
    public void init() {
        mPageLoadingView = rootView.findViewById(2131298649);
        mBgaTitleBar = rootView.findViewById(R.id.frag_bartitleBar);

        mBgaTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Left click goes to the host's back handling, the same path closeActivity uses.
                context.onBackPressed();
            }

            @Override
            public void onClickRightCtv() {
                onTitleRightTvClick();
            }

            @Override
            public void onClickTitleCtv() {
            }

            @Override
            public void onClickRightSecondaryCtv() {
                onTitleRightSecondClick();
            }

        });

        mPageLoadingView.setOnErrorViewClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the error view reruns the subclass load, so intData must tolerate being
                // called more than once.
                intData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mFrameContent = rootView.findViewById(2131297865);
        // A layout id of 0 means no content layout; nothing is inflated and mView remains null.
        if (getLayoutResId() != 0) {
            // Inflating with a null parent drops the root's layout_ attributes, so the frame's
            // default layout params apply when it is added.
            mView = getLayoutInflater().inflate(getLayoutResId(), null);
            // Index 0 puts the content first in drawing order, so views added later through
            // addContentView draw above it.
            mFrameContent.addView(mView, 0);
        }
        // initFragment runs before the first intData, so subclass views and sub fragments exist
        // before any load callback touches them.
        initFragment();
        intData();
    }


    @Override
    public void initEvent() {

    }

    @Override
    public Object getUiScreen() {
        return null;
    }


    /**
     * 右边文字点击事件
     */
    public void onTitleRightTvClick() {
    }

    /**
     * 最右边的图标点击事件
     */
    public void onTitleRightSecondClick() {
    }


    @Override
    public void prepareHeaderView() {
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public void prepareFooterView() {
    }


    /**
     * 设置子fragment
     */
    public void setSubFragment(Fragment fragment, HashMap<String, Object> bundle) {
        // A null fragment is ignored and mSubFragment keeps its previous value.
        if (fragment == null) {
            return;
        }
        mSubFragment = fragment;
        // Uses the same numeric container id that init used to look up mFrameContent.
        startSubFragment(fragment, 2131297865, bundle);
    }


    @Override
    public void showPageLoadingView() {
        if (mView != null) {
            // INVISIBLE hides the content while it keeps its layout space, and
            // setPageLoadingViewGone restores it with VISIBLE.
            mView.setVisibility(View.INVISIBLE);
        }
        if (mPageLoadingView != null) {
            mPageLoadingView.showLoadingView();
        }
    }

    @Override
    public void setPageLoadingViewGone() {
        if (mPageLoadingView != null) {
            mPageLoadingView.setViewGone();
        }
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPageErrorView(String errorText) {
        if (mView != null) {
            mView.setVisibility(View.INVISIBLE);
        }
        if (mPageLoadingView != null) {
            mPageLoadingView.showErrorView(errorText);
        }
    }

    public void showPageErrorView(String errorText, boolean isCenter, int imageBtnRes) {
        if (mView != null) {
            mView.setVisibility(View.INVISIBLE);
        }
        if (mPageLoadingView != null) {
            mPageLoadingView.showErrorView(errorText, isCenter, imageBtnRes, null);
        }
    }

    /**
     * 获取当前页面的加载状态，没有加载视图时返回1
     */
    public int getLoadingState() {
        return mPageLoadingView != null ? mPageLoadingView.getLoadingState() : 1;
    }

    @Override
    public void showPageEmptyView() {
        // Passes null text through to the one-argument overload.
        showPageEmptyView(null);
    }

    public void showPageErrorView() {
        showPageErrorView(null);
    }

    public void showPageEmptyView(String text) {
        if (mView != null) {
            mView.setVisibility(View.INVISIBLE);
        }
        if (mPageLoadingView != null) {
            mPageLoadingView.showEmptyView(text);
        }
    }

    public void showPageEmptyBlackView(String tip, String autoTip) {
        // Unlike the other state methods, this leaves mView visible.
        if (mPageLoadingView != null) {
            mPageLoadingView.showEmptyBlackView(tip, autoTip);
        }
    }

    public void showPageEmptyBlackView(String tip, String autoTip, String image) {
        if (mPageLoadingView != null) {
            mPageLoadingView.showEmptyBlackView(tip, autoTip, image);
        }
    }

    public void setLoadingImage(int resId) {
        // No null check here, so this must be called after init.
        mPageLoadingView.setLoadingImg(resId);
    }

    /**
     * 设置左边图片
     *
     * @param drawable
     */
    public void setLeftDrawable(Drawable drawable) {
        mBgaTitleBar.setLeftDrawable(drawable);
    }

    /**
     * 设置左边header的返回键
     *
     * @param leftText
     */
    public void setBackText(String leftText) {
        mBgaTitleBar.setLeftText(leftText);
        // The drawable is cleared so the left side shows only the given text.
        mBgaTitleBar.setLeftDrawable(null);
    }

    /**
     * 设置标题背景
     *
     * @param drawable
     */
    public void setTitleBackground(int drawable) {
        mBgaTitleBar.setBackgroundResource(drawable);
    }

    public <T extends View> T findViewById(int id) {
        // Searches only the inflated content layout, not the title bar or state view; it needs a
        // non-zero getLayoutResId() and a completed init.
        return mView.findViewById(id);
    }

    public void setTitleText(String text) {
        mBgaTitleBar.setTitleText(text);
    }

    public void setTitleTextMaxWidth(int width) {
        mBgaTitleBar.setTitleTextMaxWidth(width);
    }

    public void setTitleRightText(String text) {
        mBgaTitleBar.setRightText(text);
    }

    public void setTitleRightImg(int drawable) {
        mBgaTitleBar.setRightDrawable(drawable);
    }

    public void setTitleRightNetImg(String netUrl) {
        mBgaTitleBar.setTitleRightNetImg(netUrl);
    }

    public void setTitleRightSecondImg(int res) {
        mBgaTitleBar.setRightSecondaryDrawable(res);
    }

    /**
     * title第二个图标
     *
     * @param drawable
     */
    public void setTitleRightSecondDrawable(Drawable drawable) {
        mBgaTitleBar.setRightSecondaryDrawable(drawable);
    }

    public void showTitleLeftBackImg() {
        mBgaTitleBar.setLeftDrawable(R.drawable.ic_left_arrow);
    }

    public void setTitleBarGone() {
        mBgaTitleBar.setVisibility(View.GONE);
    }

    public void setTitleBarVisibile() {
        mBgaTitleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadDialog() {
        // Shows the dialog with an empty message.
        showDialog("");
    }

    @Override
    public void dismissLoadDialog() {
        dismissDialog();
    }

    public void closeActivity() {
        context.onBackPressed();
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    public void showErrorView(View contentView) {
        // The given view is handed to the state view; mView's visibility is left unchanged here.
        if (mPageLoadingView != null) {
            mPageLoadingView.showErrorView(contentView);
        }
    }
}

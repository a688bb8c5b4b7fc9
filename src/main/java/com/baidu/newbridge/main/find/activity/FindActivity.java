/*
 * Builds a discovery screen titled "发现" from a list of models supplied by a presenter.
 * initActivity creates the presenter, sets up a transparent title bar padded below the status bar,
 * sizes the page loading view to the space under that title bar and finds the row container.
 * initData asks the presenter for data, and the IFindView callbacks then switch the loading view
 * between its loading, empty and error states. On success the container is rebuilt with one
 * FindView per FindModel and the loading view is hidden. initData does nothing until initActivity
 * has created the presenter.
 */
package com.baidu.newbridge.main.find.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.RetryClickListener;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.find.IFindView;
import com.baidu.newbridge.main.find.model.FindModel;
import com.baidu.newbridge.main.find.presenter.FindPresenter;
import com.baidu.newbridge.main.find.view.FindView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FindActivity extends LoadingBaseActivity implements IFindView {
    public BGATitleBar titleBar;
    public PageLoadingView selfPageLoadingView;
    public LinearLayout containerLayout;
    public FindPresenter presenter;
    /**
     * View cache keyed by resource id, filled lazily by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Makes the loading view fill the display minus the title bar's current height. For example, a
     * display 2000 tall and a title bar 192 tall give a loading view 1808 tall. It reads the
     * titleBar field, so initTitleBar must run first.
     */
    private final void initSelfPageLoadingView() {
        PageLoadingView pageLoadingView = (PageLoadingView) findViewById(R.id.pageLoadingView_find);
        this.selfPageLoadingView = pageLoadingView;
        ViewGroup.LayoutParams obj = pageLoadingView != null ? pageLoadingView.getLayoutParams() : null;
        if (obj != null) {
            int displayHeight = ScreenUtil.getDisplayHeight(this);
            RelativeLayout relativeLayout = this.titleBar;
            // A null title bar counts as height 0, so the loading view takes the whole display
            // height.
            obj.height = displayHeight - (( relativeLayout != null ? Integer.valueOf(relativeLayout.getHeight()) : null) == null ? 0 : this.titleBar.getHeight());
        }
        PageLoadingView pageLoadingView2 = this.selfPageLoadingView;
        if (pageLoadingView2 != null) {
            pageLoadingView2.setOnErrorViewClickListener(new RetryClickListener(this));
        }
    }

    // Reloads the data when the error view is clicked.
    public static final void retryLoadData(FindActivity findActivity, View view2) {
        // Goes through initData, so a retry does nothing if the presenter was never created.
        findActivity.initData();
    }

    /**
     * Hides the inherited title bar and uses the layout's own bar instead. It is given a
     * transparent background and top padding equal to the status bar height, so its text sits
     * below the status bar.
     */
    private final void initTitleBar() {
        setTitleBarGone();
        setLightStatusBar(true);
        this.titleBar = (BGATitleBar) findViewById(R.id.title_bar_find);
        RelativeLayout relativeLayout = this.titleBar;
        if (relativeLayout != null){
            relativeLayout.setBackgroundColor(getResources().getColor(com.baidu.crm.te.scan.R.color.transparent));
        }
        int statusBarHeight = ViewUtils.getStatusBarHeight(this);
        RelativeLayout relativeLayout2 = this.titleBar;
        if (relativeLayout2 != null) {
            relativeLayout2.setPadding(0, statusBarHeight, 0, 0);
        }
        RelativeLayout relativeLayout3 = this.titleBar;
        ViewGroup.LayoutParams obj = relativeLayout3 != null ? relativeLayout3.getLayoutParams() : null;
        if (obj != null) {
            // Height is the status bar plus the iOS44px dimension. For example, a 60 px status bar
            // and a 132 px dimension give 192 px.
            obj.height = (int) (((float) statusBarHeight) + getResources().getDimension(R.dimen.iOS44px));
        }
        BGATitleBar bGATitleBar = this.titleBar;
        if (bGATitleBar != null) {
            bGATitleBar.setTitleText("发现");
        }
        BGATitleBar bGATitleBar2 = this.titleBar;
        if (!(bGATitleBar2 == null)) {
            bGATitleBar2.setTitleLineGone();
        }
        BGATitleBar bGATitleBar3 = this.titleBar;
        if (!(bGATitleBar3 == null)) {
            // Only the left button does anything: it closes the screen. The other callbacks are
            // left empty.
            bGATitleBar3.setDelegate(new BGATitleBar.Delegate() {
                @Override
                public void onClickLeftCtv() {
                    FindActivity.this.finish();
                }

                @Override
                public void onClickRightCtv() {
                }

                @Override
                public void onClickRightSecondaryCtv() {
                }

                @Override
                public void onClickTitleCtv() {
                }
            });
        }
    }

    @Override
    public void initActivity(){
        // The presenter is created before the views so that initData can use it.
        presenter = new FindPresenter(this);
        initTitleBar();
        // Must follow initTitleBar, because the loading view's height subtracts the title bar's
        // height.
        initSelfPageLoadingView();
        containerLayout = (LinearLayout) findViewById(R.id.container_layout);
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view for the id, or looks it up and caches it. A lookup that finds
     * nothing is not cached, so a missing id is searched again on each call and null is returned.
     */
    public View  _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        Integer valueOf = Integer.valueOf(i);
        View view = map.get(valueOf);
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                view = findViewById;
                map.put(valueOf, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public String getUBCPageName() {
        return "find_home";
    }

    @Override
    public void initData(){
        // Skipped when initActivity has not yet created the presenter.
        if (null != presenter){
            presenter.getFindData();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_find;
    }

    @Override
    public void onEmpty(String str) {
        PageLoadingView pageLoadingView = this.selfPageLoadingView;
        if (pageLoadingView != null) {
            pageLoadingView.showEmptyView(str);
        }
    }

    @Override
    public void onFail(int i, String str) {
        PageLoadingView pageLoadingView = this.selfPageLoadingView;
        if (pageLoadingView != null) {
            pageLoadingView.showErrorView(str);
        }
    }

    @Override
    public void onLoading() {
        PageLoadingView pageLoadingView = this.selfPageLoadingView;
        if (pageLoadingView != null) {
            pageLoadingView.showLoadingView();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A result that is not a List is ignored entirely, so the loading view keeps its current
        // state.
        if (obj instanceof List) {
            List<Object> list = (List) obj;
            // An empty or null list leaves the existing rows in place, but the loading view is
            // still hidden below.
            if (!ListUtil.isEmpty(list)) {
                LinearLayout linearLayout = this.containerLayout;
                if (linearLayout != null) {
                    // Old rows are removed first, so a repeated load such as a retry does not
                    // duplicate them.
                    linearLayout.removeAllViews();
                }
                for (Object obj2 : list) {
                    // Elements that are not FindModel instances are skipped without adding a row.
                    FindModel findModel = (FindModel) (obj2 instanceof FindModel ? obj2 : null);
                    if (findModel != null) {
                        FindView findView = new FindView(this);
                        findView.setData(findModel);
                        LinearLayout linearLayout2 = this.containerLayout;
                        if (linearLayout2 != null) {
                            linearLayout2.addView(findView);
                        }
                    }
                }
            }
            // Hidden whether or not any rows were added.
            PageLoadingView pageLoadingView = this.selfPageLoadingView;
            if (pageLoadingView != null) {
                pageLoadingView.setViewGone();
            }
        }
    }
}

/*
 * Shows one tab of the user's claimed companies as a paged list, with a header counting the
 * companies and a footer of claim actions. initFragment builds the presenter and the author-claim
 * dialog, reads the fragment tag as the list type and wires the views. intData then starts the
 * presenter, which calls back onLoading, success or failed. The first successful load also asks
 * the dialog to query author-claim status, and the dialog's callback decides which footer parts
 * appear. The fragment shares state with its host ClaimCompanyListActivity: closePopTip, videoUrl,
 * companyVideoView and source.
 */
package com.baidu.newbridge.main.claim.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.claim.AuthorClaimDialog;
import com.baidu.newbridge.claim.model.AuthorClaimInfoModel;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.claim.model.MyClaimListModel;
import com.baidu.newbridge.main.claim.presenter.MyClaimListPresenter;
import com.baidu.newbridge.main.claim.request.MyClaimListView;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 我的认领企业
 */

public class MyClaimListListFragment extends LoadingBaseFragment implements MyClaimListView<MyClaimListModel> {

    /**
     * Handed to the presenter through getList so it can drive paging and refresh.
     */
    public PageListView listView;

    public MyClaimListPresenter myClaimListPresenter;
    /**
     * Stays true until the first successful load, so the author-claim query runs once per fragment
     * instance; later loads only reveal the footer.
     */
    public boolean checkTipView = true;
    public TextView headCountText;
    /**
     * Set from the fragment tag; it is passed to the presenter and picks the header wording.
     */
    public String type;
    public AuthorClaimDialog authorClaimDialog;
    public ConstraintLayout bottomLayout;
    public TextView claimTv, noCheckClaimTv;
    public ConstraintLayout tipLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chaim_company;
    }

    /**
     * Relies on type already being set, so initFragment must assign it before calling this; the
     * header starts at a count of 0.
     */
    private void initDefaultHeadView() {
        headCountText = findViewById(R.id.count);
        findViewById(R.id.rights).setOnClickListener(this::onRightsClick);
        setHeadViewText(0, headCountText);
    }

    /**
     * Registers a listener on authorClaimDialog, so the dialog must be created before this runs.
     */
    private void initFooter() {
        bottomLayout = findViewById(R.id.bottom_layout);
        tipLayout = findViewById(R.id.tip_layout);
        noCheckClaimTv = findViewById(R.id.no_check_claim_tv);

        claimTv = findViewById(R.id.claim_tv);
        claimTv.setOnClickListener(this::onClaimClick);
        // Opens the submit page with a fixed autoClaimEntry value rather than the host's source.
        noCheckClaimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BARouterModel stringBARouterModel = new BARouterModel("claim");
                stringBARouterModel.setPage("submit");
                stringBARouterModel.addParams("autoClaimEntry", "bjh-03");
                BARouter.start(mActivity, stringBARouterModel);
            }
        });

        authorClaimDialog.setClaimListener(new AuthorClaimDialog.AuthorClaimListener() {
            @Override
            public void onAuthorClaimSuccess() {

            }

            @Override
            public void setAuthorClaimInfo(AuthorClaimInfoModel authorClaimInfo) {

            }

            // Reveals the footer even on failure, so it does not stay hidden after onLoading.
            @Override
            public void onFailed(int code, String msg) {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            // The footer is shown in both branches; the tip appears only while the host has not
            // recorded that the user closed it.
            @Override
            public void showAuthorClaim(boolean show) {
                if (show) {
                    noCheckClaimTv.setVisibility(View.VISIBLE);
                    // Requires the host activity to be a ClaimCompanyListActivity; any other host
                    // makes this cast throw.
                    ClaimCompanyListActivity activity = (ClaimCompanyListActivity) mActivity;
                    if (activity != null && !activity.closePopTip) {
                        tipLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    noCheckClaimTv.setVisibility(View.GONE);
                    tipLayout.setVisibility(View.GONE);

                }
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });
        tipLayout.setOnClickListener(this::onProtocolClick);
    }

    private void initView() {
        listView = findViewById(com.baidu.crm.splash.R.id.listView);
        listView.setPageLoadingViewBg(R.color._F5F6FA);
        listView.setShowLoading(true);
        listView.setEmpty("暂无已认领企业", "");
        listView.setShowAllLoad(false);
        listView.setEnableRefresh(true);
        listView.setNextPage(false);
        listView.setEmptyBtnTextAndClick(null, null);
        // Any touch on this view hides the tip and sets closePopTip on the host, so later
        // showAuthorClaim calls do not show it again. Returning false leaves the touch unconsumed.
        findViewById(R.id.trans_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tipLayout.setVisibility(View.GONE);
                ClaimCompanyListActivity activity = (ClaimCompanyListActivity) mActivity;
                if (activity != null) {
                    activity.closePopTip = true;
                }
                return false;
            }
        });
    }

    /**
     * Opens the service protocol in an H5 page, titled with the protocol name.
     */
    private void onProtocolClick(View view) {
        ClickConfig config = new ClickConfig();
        config.setTitle("百度企业认领服务协议");
        ClickUtils.openH5(mActivity, "https://service.example/m/protocol", config);
    }

    private void onClaimClick(View view) {
        toChaimPage();
    }

    private void onRightsClick(View view) {
        rightsClick();
    }

    /**
     * Plays the host's rights video when its URL is non-empty; an empty or null URL shows a
     * data-error toast instead.
     */
    private void rightsClick() {
        ClaimCompanyListActivity activity = (ClaimCompanyListActivity) mActivity;
        if (activity != null) {
            if (!TextUtils.isEmpty(activity.videoUrl)) {
                activity.companyVideoView.setData(activity.videoUrl, "权益介绍", null, true, true);
                activity.companyVideoView.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showToastCenter("数据异常");
            }
        }
    }

    /**
     * A null listener means the failure is dropped.
     */
    @Override
    public void failed(int code, String msg, OnPageDataListener dataListener) {
        if (dataListener != null) {
            dataListener.onFail(code, msg);
        }

    }

    /**
     * A null listener skips the whole body, including the header and footer updates. A refresh
     * replaces the list through setLocalData; other pages go to the listener. For example, the
     * first success with a size of 5 sets the count to 5, clears checkTipView and starts the
     * query, leaving the footer to the dialog callback.
     */
    @Override
    public void success(MyClaimListModel data, boolean isRefresh, OnPageDataListener dataListener) {
        if (dataListener != null) {
            if (isRefresh) {
                listView.setLocalData(data);
            } else {
                dataListener.onSuccess(data);
            }
            setHeadViewText(data.getSize(), headCountText);
            if (checkTipView) {
                checkTipView = false;
                authorClaimDialog.showAuthorClaim("query");
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds the host's source as a parameter only when the host is present.
     */
    private void toChaimPage() {
        BARouterModel stringBARouterModel = new BARouterModel("claim");
        stringBARouterModel.setPage("submit");
        ClaimCompanyListActivity activity = (ClaimCompanyListActivity) mActivity;
        if (activity != null)
            stringBARouterModel.addParams("source", activity.source);

        BARouter.start(mActivity, stringBARouterModel);
    }

    /**
     * With type "going" and a count of 3, the header reads the in-progress wording with 3 in red.
     * Any other type leaves the text unchanged.
     */
    private void setHeadViewText(int count, TextView textView) {
        String countStr = String.valueOf(count);
        if ("success".equals(type)) {
            textView.setText(Html.fromHtml("当前认领成功企业 <font color=\"#ff3333\">" + countStr + "</font> 家"));
        } else if ("going".equals(type)) {
            textView.setText(Html.fromHtml("当前认领中企业 <font color=\"#ff3333\">" + countStr + "</font> 家"));
        } else if ("fail".equals(type)) {
            textView.setText(Html.fromHtml("当前认领失败企业 <font color=\"#ff3333\">" + countStr + "</font> 家"));
        }
    }


    /**
     * INVISIBLE hides the footer while keeping its space in the layout; success or the dialog
     * callback shows it again.
     */
    @Override
    public void onLoading() {
        bottomLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Order matters here: the dialog must exist before initFooter, and type must be set before
     * initDefaultHeadView.
     */
    @Override
    public void initFragment() {
        myClaimListPresenter = new MyClaimListPresenter(mActivity, this);
        authorClaimDialog = new AuthorClaimDialog(mActivity);
        type = getTag();
        myClaimListPresenter.setType(type);
        setTitleBarGone();
        initView();
        initFooter();
        initDefaultHeadView();
    }

    @Override
    public void intData() {
        // Starts the first load, which leads to the presenter's onLoading and success or failed
        // callbacks.
        myClaimListPresenter.start();
    }

    @Override
    public PageListView getList() {
        return listView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the fragment itself is torn down.
        myClaimListPresenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both the presenter and its adapter may be null, so the adapter is restarted only when
        // both exist.
        if (myClaimListPresenter != null && myClaimListPresenter.getClaimSuccessAdapter() != null) {
            myClaimListPresenter.getClaimSuccessAdapter().onReStart();
        }
    }
}

/*
 * Shows the user's claimed companies in three tabs (success, in progress, failed), each backed by
 * its own MyClaimListListFragment. initActivity reads the starting tab from the intent, builds the
 * fragments, then the tab view, then the adapter. The tab view and the adapter forward selection
 * changes to each other through listeners, so the two stay in step. The activity registers with
 * EventBus on setup and unregisters in onDestroy, and a RefreshClaimListEvent reloads only the
 * visible fragment. initData fetches a claim video list and keeps the first entry's URL.
 */
package com.baidu.newbridge.main.claim.activity;

import android.content.DialogInterface;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.claim.AuthorClaimDialog;
import com.baidu.newbridge.common.VideoViewBaseActivity;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;
import com.baidu.newbridge.company.video.model.VideoModel;
import com.baidu.newbridge.company.video.request.VideoRequest;
import com.baidu.newbridge.main.claim.model.RefreshClaimListEvent;
import com.baidu.newbridge.main.market.custom.ClaimSuccessMarketDialog;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.walletsdk.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 认领企业列表
 */
public class ClaimCompanyListActivity extends VideoViewBaseActivity {
    public static final String INTENT_SELECT_TAB = "INTENT_SELECT_TAB";
    public static final String INTENT_AUTHOR_CLAIM = "INTENT_AUTHOR_CLAIM";
    public static final String TYPE_SUCCESS = "success";
    public static final String TYPE_GOING = "going";
    public static final String TYPE_FAILED = "fail";

    /**
     * Starts as the success tab and is replaced by the intent value in initActivity. It should
     * match one of the three keys registered with both the tab view and the adapter.
     */
    public String selectTab = TYPE_SUCCESS;
    public MyClaimListListFragment successFragment;
    public MyClaimListListFragment goingFragment;
    public MyClaimListListFragment failedFragment;
    public SelectTabView selectTabView;
    public BATabAdapter adapter;
    public int source;
    public boolean closePopTip;
    public String videoUrl;

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_chaim_company_list;
    }

    @Override
    public void initActivity() {
        setTitleText("认领企业");
        setTitleLineGone();
        EventBus.getDefault().register(this);
        selectTab = getStringParam(INTENT_SELECT_TAB, TYPE_SUCCESS);
        source = getIntParam("source");
        // The order matters: initAdapter passes the fragment fields to addTabModule, so
        // initFragment must run first or null modules would be registered.
        initFragment();
        initTab();
        initAdapter();
        // The market dialog reports back through the callback, and a null dialog there triggers
        // the fallback claim success dialog.
        new ClaimSuccessMarketDialog().showDialog("claimlist", this, dialog -> showClaimSuccessDialogIfDismissed(dialog));
    }

    private void initAdapter() {
        adapter = new BATabAdapter(getSupportFragmentManager(), R.id.content_layout);
        adapter.addTabModule(TYPE_SUCCESS, successFragment);
        adapter.addTabModule(TYPE_GOING, goingFragment);
        adapter.addTabModule(TYPE_FAILED, failedFragment);
        adapter.setOnTabChangeListener(type -> selectTabItem(type));
        // Opens on selectTab, which comes from the intent or the success default.
        setAdapter(adapter, selectTab, true);
    }

    private void initFragment() {
        successFragment = new MyClaimListListFragment();
        goingFragment = new MyClaimListListFragment();
        failedFragment = new MyClaimListListFragment();
    }

    private void initTab() {
        selectTabView = findViewById(com.baidu.xin.aiqicha.R.id.select_tab);
        selectTabView.addData(TYPE_SUCCESS, "已认领");
        selectTabView.addData(TYPE_GOING, "认领中");
        selectTabView.addData(TYPE_FAILED, "认领失败");
        selectTabView.setStyle(com.baidu.xin.aiqicha.R.color.select_claim_comp_tab,
                com.baidu.xin.aiqicha.R.drawable.bg_select_tab_line_new);
        selectTabView.setSize(14, 14, 17, 2, 31);
        selectTabView.setOnTabSelectListener(type -> changeAdapterTab(type));
    }

    // Shows the claim success dialog when the market dialog was not shown
    private void showClaimSuccessDialogIfDismissed(DialogInterface dialog) {
        if (dialog == null) {
            ClaimSuccessDialog claimSuccessDialog = new ClaimSuccessDialog(ClaimCompanyListActivity.this);
            claimSuccessDialog.setClaimSuccessDialogListener(new ClaimSuccessDialog.ClaimSuccessDialogListener() {
                @Override
                public void dismiss() {

                }

                @Override
                public void claimSuccess() {

                }

                @Override
                public void claimFailed() {
                    // The author dialog opens only when the intent set INTENT_AUTHOR_CLAIM, which
                    // defaults to false. The other two listener callbacks do nothing.
                    if (getBooleanParam(INTENT_AUTHOR_CLAIM, false)) {
                        new AuthorClaimDialog(ClaimCompanyListActivity.this).showAuthorSuccessDialog2();
                    }
                }
            }).showDialog(2115, "1", "myent");
        }
    }

    private void selectTabItem(String type) {
        // Guards against the adapter calling back before initTab has assigned the view.
        if (selectTabView != null) {
            selectTabView.selectItem(type);
        }
    }

    private void changeAdapterTab(String type) {
        adapter.changeTab(type);
    }

    @Override
    public String getUBCPageName() {
        return "claim_list";
    }

    @Override
    public void initData() {
        new VideoRequest(this).getViewUrl("claimVideo", new NetworkRequestCallBack<List<VideoModel>>() {
            @Override
            public void onSuccess(List<VideoModel> videoModels) {
                // A null or empty list leaves videoUrl untouched, so it stays null. Only the first
                // model is read; later entries are ignored.
                if (!ListUtil.isEmpty(videoModels)) {
                    VideoModel videoModel = videoModels.get(0);
                    if (videoModel != null) {
                        videoUrl = videoModel.getUrl();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initActivity, so events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void received(RefreshClaimListEvent event) {
        if (event != null) {
            // The cast holds because all three registered modules are MyClaimListListFragment.
            // Only the tab on screen reloads; the other tabs keep their old data until refreshed
            // some other way.
            MyClaimListListFragment currentFragment = (MyClaimListListFragment) adapter.getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.intData();
            }
        }
    }
}

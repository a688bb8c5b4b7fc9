/*
 * Hosts one company's community post list, keyed by the pid intent parameter, with a head view, a
 * paged list, a blur overlay and a bottom bar. initActivity wires the views and creates request.
 * initData and onRestart then call pageListView.start(), which drives CommunityListDeleteHandler
 * to load head data, open/closed status and post pages through a task manager. isCommunityOpen is
 * shared with the open, close and status callbacks, and showCommunityOpen turns it into
 * visibility. A CommunityPublicEvent stores postId and popType until the next first-page load,
 * where showPublicDialog uses them and clears them.
 */
package com.baidu.newbridge.company.community.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.community.adapter.CommunityListAdapter;
import com.baidu.newbridge.company.community.dialog.CommunityPublicDialog;
import com.baidu.newbridge.company.community.event.CommunityPublicEvent;
import com.baidu.newbridge.company.community.model.CommunityHeadModel;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.company.community.view.CommunityEmptyView;
import com.baidu.newbridge.company.community.view.CommunityHeadView;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityListActivity extends LoadingBaseActivity implements IScreenShot {
    /**
     * Intent key used to read pid. onPostClick also uses it as the router parameter name.
     */
    public static final String INTENT_PID = "pid";
    /**
     * Assigned by CommunityListDeleteHandler.createAdapter, so it stays null until the list builds
     * its adapter. onHeadModelLoaded checks for that null.
     */
    public CommunityListAdapter adapter;
    public CommunityHeadView headView;
    public PageListView pageListView;

    public CompanyVideoView companyVideoView;
    public View bottomLayout;
    public BlurView blurView;

    public BGATitleBar bgaTitleBar;

    public View closeBtn;
    public View create;
    public View mine;
    public String pid;
    public CommunityRequest request;

    /**
     * Starts true. Each first-page load overwrites it through CommunityListEnableCallback, and the
     * open and close callbacks also set it. It drives showCommunityOpen and the label of the
     * manager dialog's toggle.
     */
    public boolean isCommunityOpen = true;

    /**
     * Null until the head view reports its model. createAdapter and showCommunityManagerDialog
     * both tolerate null.
     */
    public CommunityHeadModel headModel;

    /**
     * Cleared back to 0 by showPublicDialog once the dialog has been shown.
     */
    public int popType;       // popup type from the latest CommunityPublicEvent
    public String postId;      // post id from the latest CommunityPublicEvent


    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_community_list;
    }

    @Override
    public void initActivity() {
        initTitle();
        // Registering happens before the pid check, so onDestroy's unconditional unregister is
        // paired with it even when the activity finishes early.
        EventBus.getDefault().register(this);
        headView = findViewById(com.baidu.xin.aiqicha.R.id.community_head_view);
        pageListView = findViewById(com.baidu.xin.aiqicha.R.id.page_list);
        bottomLayout = findViewById(com.baidu.xin.aiqicha.R.id.bottom_layout);
        closeBtn = findViewById(com.baidu.swan.arch.R.id.close_btn);
        create = findViewById(com.baidu.xin.aiqicha.R.id.create);
        mine = findViewById(com.baidu.xin.aiqicha.R.id.mine);
        blurView = findViewById(com.baidu.xin.aiqicha.R.id.blur_view);
        // The overlay blurs what pageListView draws. Its touch listener returns true, consuming
        // every touch, so while it is visible (community closed) the list underneath cannot be
        // scrolled or tapped.
        blurView.setupWith(pageListView);
        blurView.setBlurRadius(2f)
                .setOverlayColor(Color.parseColor("#33ffffff"));
        blurView.setOnTouchListener((v, event) -> true);
        pid = getStringParam(INTENT_PID);
        // Without a pid nothing can be requested, so the activity finishes. request is then never
        // created, and initData and onRestart skip loading on the same check.
        if (TextUtils.isEmpty(pid)) {
            finish();
            return;
        }
        headView.setPid(pid);
        headView.setHeadInfoListener(this::onHeadModelLoaded);
        // request must exist before the list starts, because the status task and the page task
        // both call it.
        request = new CommunityRequest(this, pid);
        initListView();
        addCompanyVideoView();
        create.setOnClickListener(this::onPostClick);
        mine.setOnClickListener(this::onMineClick);
    }

    private void addCompanyVideoView() {
        companyVideoView = new CompanyVideoView(this);
        companyVideoView.setVisibility(View.GONE);
        // The video view starts hidden. Its lifecycle is forwarded from onConfigurationChanged,
        // onPause and onDestroy.
        addFullScreenView(companyVideoView);
    }

    /**
     * Builds a blank 13dp-high view. It uses AbsListView layout params, which a child of a list
     * view needs.
     */
    private View createLineView() {
        View lineView = new View(this);
        lineView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(13f)));
        return lineView;
    }

    /**
     * A fresh task is made on each call. The handler adds one to every first-page load, so the
     * open/closed status is refreshed with each reload.
     */
    CompanyTask getEditEnableTask() {
        return new CommunityListEnableTask(this);
    }

    @Override
    public void initData() {
        // Starts the paged load through the handler set in initListView. It is skipped when pid is
        // empty, because initActivity has already called finish.
        if (!TextUtils.isEmpty(pid))
            pageListView.start();
    }

    private void initListView() {
        pageListView.getListView().setVerticalScrollBarEnabled(false);
        pageListView.setCustomEmptyView(new CommunityEmptyView(this));
        pageListView.setPageLoadingViewBg(R.color.transparent);
        // The handler both builds the adapter and fetches each page, so the adapter field and
        // headModel must be read through this activity.
        pageListView.setPageListAdapter(new CommunityListDeleteHandler(this));
    }

    private void initTitle() {

        // The title bar is pushed down 30dp only when its parent uses LinearLayout params.
        // requestLayout applies the new margin; other layouts are left unchanged.
        ViewGroup.LayoutParams layoutParams = mTitleBar.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = ScreenUtil.dip2px(30f);
            mTitleBar.requestLayout();
        }
        setTitleText("企业说事");
        setLightStatusBar(true);
        bgaTitleBar = findViewById(com.baidu.walletsdk.R.id.title_bar);
        bgaTitleBar.setTitleText("企业说事");
        bgaTitleBar.setTitleLineGone();
        // The delegate routes the right-icon tap to onTitleRightTvClick, which opens the manager
        // sheet.
        bgaTitleBar.setDelegate(new CommunityTitleDelegate(this));
        bgaTitleBar.setRightDrawable(getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.icon_more_three_point), 17, 3);
        bgaTitleBar.getRightSecondaryCtv().setPadding(0, 0, 0, 0);
    }


    /**
     * Stores the model for later use. If the adapter already exists, the admin flag is pushed to
     * it now; otherwise createAdapter reads headModel when it runs. Either order of head load and
     * adapter creation ends with the flag applied.
     */
    void onHeadModelLoaded(CommunityHeadModel headModel) {
        this.headModel = headModel;
        if (adapter != null) {
            adapter.setIsAdmin(headModel.getIsAdmin());
        }
    }


    /**
     * Routes to the community "send" page, carrying this pid, and records a "post" click.
     */
    void onPostClick(View view) {
        BARouterModel barRouterModel = new BARouterModel("community");
        barRouterModel.setPage("send");
        barRouterModel.addParams(INTENT_PID, pid);
        BARouter.start(context, barRouterModel);
        UBCTrackUtils.traceClick(context, "post");
    }


    /**
     * Callback for LoginCheck.check. It opens the user's own community page whatever boolean it
     * receives.
     */
    void onMineCommunityChecked(boolean checked) {
        ModuleHandler.openMineCommunity(context);
    }


    void onMineClick(View v) {
        LoginCheck.check(this::onMineCommunityChecked);
        UBCTrackUtils.traceClick(context, "mine");
    }

    public CompanyVideoView getCompanyVideoView() {
        return companyVideoView;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The list reloads from its start each time the activity comes back from being stopped.
        if (!TextUtils.isEmpty(pid)) {
            pageListView.start();
        }
    }

    @Override
    public String getUBCPageName() {
        return "company_community";
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (companyVideoView != null)
            companyVideoView.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (companyVideoView != null)
            companyVideoView.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (companyVideoView != null)
            companyVideoView.onStop();
    }

    /**
     * The confirmation is dismissed first, then the close request is sent. The flag changes only
     * when CommunityCloseCallback succeeds.
     */
    void onCloseConfirmClick(CustomAlertDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        request.openOrClose(pid, false, new CommunityCloseCallback(this));
    }

    /**
     * Chooses the opposite action from the current state: open leads to the close confirmation,
     * closed leads to the open confirmation. The bottom sheet is dismissed afterwards in both
     * cases.
     */
    void onManagerToggleClick(Dialog dialog, View view) {
        if (isCommunityOpen) {
            showCommunityCloseDialog();
        } else {
            showCommunityOpenDialog();
        }
        dialog.dismiss();
    }

    void onManagerHelpClick(Dialog dialog, View view) {
        ClickUtils.openH5AutoB2BUrl(this, "", "");
        dialog.dismiss();
    }

    /**
     * Opens the community rules page in H5 under the given title, then closes the sheet.
     */
    void onRuleClick(Dialog dialog, View view) {
        String url = "/m/community/regulations";
        String title = "社区规范说明";
        ClickUtils.openH5AutoB2BUrl(this, url, title);
        dialog.dismiss();
    }

    void onOpenConfirmClick(CustomAlertDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        request.openOrClose(pid, true, new CommunityOpenCallback(this));
    }

    /**
     * Static, because it only dismisses the sheet passed in. The cancel row uses it.
     */
    public static void cancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Only the head and the list are captured for screenshots. The bottom bar and the overlay are
     * excluded.
     */
    @Override
    public List<View> getScreenView() {
        List<View> screenViewList = new ArrayList<>();
        screenViewList.add(headView);
        screenViewList.add(pageListView);
        return screenViewList;
    }

    private void showCommunityManagerDialog() {

        View view = LayoutInflater.from(this).inflate(com.baidu.xin.aiqicha.R.layout.dialog_community_manager, null);
        TextView openTv = view.findViewById(com.baidu.xin.aiqicha.R.id.open_tv);
        TextView applyTv = view.findViewById(com.baidu.xin.aiqicha.R.id.apply_tv);
        TextView ruleTv = view.findViewById(com.baidu.xin.aiqicha.R.id.rule_tv);
        TextView cancelTv = view.findViewById(com.baidu.xin.aiqicha.R.id.cancel_tv);
        // The toggle label follows isCommunityOpen as it is when the sheet opens.
        if (isCommunityOpen) {
            openTv.setText("关闭社区");
        } else {
            openTv.setText("开启社区");
        }
        // The toggle is shown only when getIsAdmin() returns 1 and is hidden for any other value.
        // If headModel has not loaded yet, the layout's default visibility is kept.
        if (headModel != null) {
            if (headModel.getIsAdmin() == 1) {
                openTv.setVisibility(View.VISIBLE);
            } else{
                openTv.setVisibility(View.GONE);
            }
        }
        final Dialog dialog = DialogUtils.showBottomDialog(this, view);

        // Listeners are set after the dialog exists, because each one dismisses it.
        openTv.setOnClickListener(v -> onManagerToggleClick(dialog, v));
        applyTv.setOnClickListener(v -> onManagerHelpClick(dialog, v));
        ruleTv.setOnClickListener(v -> onRuleClick(dialog, v));
        cancelTv.setOnClickListener(v -> cancelClick(dialog, v));
    }


    /**
     * Confirmation for reopening. Confirming calls onOpenConfirmClick; cancelling sends nothing.
     */
    private void showCommunityOpenDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.setTitle("开启社区");
        customAlertDialog.setMessage("开启后用户可发帖、评论等，恢复社区的正常运营");
        customAlertDialog.setNegativeButton("取消", new CommunityOpenCancelClickListener(this));
        customAlertDialog.setPositiveButton("开启", (dialogInterface, which) -> onOpenConfirmClick(customAlertDialog, dialogInterface, which));
        customAlertDialog.show();
    }

    /**
     * Open means: overlay hidden, post button shown, closeBtn hidden. Closed reverses all three,
     * so the touch-consuming overlay blocks the list.
     */
    void showCommunityOpen() {
        if (isCommunityOpen) {
            blurView.setVisibility(View.GONE);
            create.setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.GONE);
        } else {
            blurView.setVisibility(View.VISIBLE);
            create.setVisibility(View.GONE);
            closeBtn.setVisibility(View.VISIBLE);
        }
    }

    private void showCommunityCloseDialog() {

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.setTitle("确定关闭您的社区吗？");
        customAlertDialog.setMessage("关闭后用户将无法发帖、评论等，稍后可点击开启恢复社区");
        // The confirm button is coloured red for this destructive choice.
        customAlertDialog.setPositiveButtonColorRes(com.baidu.xin.aiqicha.R.color._E42424);
        customAlertDialog.setNegativeButton("取消", new CommunityCancelClickListener(this));
        customAlertDialog.setPositiveButton("关闭", (dialogInterface, which) -> onCloseConfirmClick(customAlertDialog, dialogInterface, which));
        customAlertDialog.show();
    }


    @Override
    public void onTitleRightTvClick() {
        showCommunityManagerDialog();
    }

    /**
     * Example: an event sets postId and popType 2. The next page-1 success shows the dialog with
     * those values, then resets them to null and 0. Later loads, such as the reload in onRestart,
     * do not show it again, and loads of page 2 or higher never show it.
     */
    void showPublicDialog(int pageIndex) {
        // only shown once the first page has loaded
        if (pageIndex == 1 && postId != null) {
            CommunityPublicDialog pop = new CommunityPublicDialog(this);
            pop.showDialog(popType, postId, pid);
            postId = null;
            popType = 0;
        }
    }

    /**
     * Bottom sheet from the rule layout. Its close icon dismisses it through
     * CommunityRuleClickListener.
     */
    private void showRuleDialog() {
        View view = LayoutInflater.from(this).inflate(com.baidu.xin.aiqicha.R.layout.dialog_community_manager_rule, null);
        ImageView ruleClose = view.findViewById(com.baidu.xin.aiqicha.R.id.rule_close);
        final Dialog dialog = DialogUtils.showBottomDialog(this, view);
        ruleClose.setOnClickListener(new CommunityRuleClickListener(this, dialog));
    }

    /**
     * Delivered on the main thread. The handler only records the values; a second event before the
     * next first-page load overwrites the first, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CommunityPublicEvent event) {
        if (event != null) {
            postId = event.postId;
            popType = event.popType;
        }
    }

}

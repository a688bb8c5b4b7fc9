/*
 * Builds the "mine" tab screen and keeps it in step with the user-center data that
 * MineRequestPresenter loads. initFragment registers with EventBus, binds the views, starts the
 * marketing dialog and makes the first request. The presenter reports back through the
 * MineRequestView callbacks, and setData then fills the head, banner, recommend and two common
 * sections and picks a background by membership tier. onTabShow refreshes the data and sub-views
 * on every later show, while the tab button icons are chosen from AccountUtils membership flags.
 */
package com.baidu.newbridge.main.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.claim.AuthorClaimDialog;
import com.baidu.newbridge.main.base.BaseMainTabFragment;
import com.baidu.newbridge.main.market.MarketDialogManger;
import com.baidu.newbridge.main.mine.model.MineUserCenterInfoModel;
import com.baidu.newbridge.main.mine.request.MineRequestPresenter;
import com.baidu.newbridge.main.mine.request.MineRequestView;
import com.baidu.newbridge.main.mine.view.MineBannerView;
import com.baidu.newbridge.main.mine.view.MineCommonView;
import com.baidu.newbridge.main.mine.view.MineHeadTopView;
import com.baidu.newbridge.main.mine.view.MineNoticeView;
import com.baidu.newbridge.main.mine.view.MineRecommendView;
import com.baidu.newbridge.order.pay.manger.SVIPSuccessEvent;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment extends BaseMainTabFragment implements MineRequestView {
    /**
     * Created in initFragment with this fragment as its view; retryLoadUserCenter and onTabShow
     * call it directly, so both depend on initFragment having run first.
     */
    public MineRequestPresenter requestPresenter;

    public MineHeadTopView mineHeadTopView;
    /**
     * 公告信息
     */
    public MineNoticeView mMineNoticeView;
    public MineBannerView mineBannerView;
    /**
     * 猜你喜欢
     */
    public MineRecommendView recommendView;
    /**
     * 社区
     */
    public MineCommonView communityView;
    public MineCommonView commonView;
    /**
     * Stays true until the first onTabShow completes, so that show skips a second request right
     * after the one initFragment already made.
     */
    public boolean isGetHistory = true;
    public MarketDialogManger dialogManger;
    public PageLoadingView pageLoadingView;
    public ScrollView scroll;
    public View bgView;
    public AuthorClaimDialog authorClaimDialog;

    /**
     * The banner is taken from the head view rather than found by its own id; setData relies on
     * mineBannerView being set here.
     */
    private void initHeadView() {
        mineHeadTopView = findViewById(R.id.head_top_view);
        MineBannerView mineBanner = mineHeadTopView.getMineBanner();
        mineBanner.setVisibility(View.VISIBLE);
        mineBannerView = mineBanner;
    }

    private void initMarketDialog() {
        // 营销弹窗
        ViewGroup parentView = findViewById(R.id.parent_view1);
        // getMineContext returns mActivity, so the color is resolved against the hosting activity.
        parentView.setBackgroundColor(ContextCompat.getColor(getMineContext(), R.color.bridge_title_bar_2));
        dialogManger = new MarketDialogManger(mActivity, null, parentView, null, null);
        // The "userCenter" dialog is started before it is shown, in the same order as the calls
        // here.
        dialogManger.startDialog("userCenter");
        dialogManger.showDialog();
    }

    @SuppressLint("ObsoleteSdkInt")
    private void initView(BaseFragActivity activity) {
        initHeadView();
        scroll = findViewById(R.id.scroll);
        mMineNoticeView = findViewById(R.id.mine_notice);
        recommendView = findViewById(R.id.mine_recommend_view);
        communityView = findViewById(R.id.community_view);
        commonView = findViewById(R.id.common_view);
        pageLoadingView = findViewById(R.id.page_loading_view);
        bgView = findViewById(R.id.mine_bg_view);
        View scrollContent = findViewById(R.id.scroll_content);
        // A height of zero or less leaves the layout's own top padding untouched; a positive
        // height pushes the content below the status bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(mActivity);
        if (statusBarHeight > 0) {
            scrollContent.setPadding(0, statusBarHeight, 0, 0);
        }
        pageLoadingView.setOnErrorViewClickListener(view -> retryLoadUserCenter(view));
        // View.setOnScrollChangeListener exists only from API 23, so on older devices no clipping
        // is applied while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    clipToStatusBarBounds(scrollContent, statusBarHeight, v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    /**
     * 点击重试
     *
     * @param view
     */
    private void retryLoadUserCenter(View view) {
        // Retry repeats the same request that initFragment made and refreshes the head view as
        // well.
        requestPresenter.userCenterInfo(true);
        if (mineHeadTopView != null) {
            mineHeadTopView.onResume();
        }
    }

    /**
     * 滚动背景布局
     *
     * @param scroll
     * @param oldScrollX
     * @param oldScrollY
     */
    private static void clipToStatusBarBounds(View contentView, int statusBarHeight, View scroll, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The clip top is the content's screen offset plus the status bar height; for example,
        // content scrolled so its top is at -300 with a 60 px bar gives 360, and the rect
        // 360..height hides rows that would sit under the bar.
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        int contentHeight = contentView.getMeasuredHeight();
        int bottom = Math.abs(location[1]) + statusBarHeight;
        // When the offset passes the content's measured height, the method returns and whatever
        // clip bounds were set last stay in place.
        if (bottom > contentHeight) {
            return;
        }
        contentView.setClipBounds(new Rect(0, bottom, contentView.getWidth(), contentHeight));
    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        requestPresenter = new MineRequestPresenter(this, null);
        initView(activity);
        initMarketDialog();
        // Must exist before onTabShow, which calls it without a null check.
        authorClaimDialog = new AuthorClaimDialog(activity);
        requestPresenter.userCenterInfo(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(SVIPSuccessEvent event) {
    }

    /**
     * 设置vip状态信息
     *
     * @param object
     */
    private void setData(Object object) {
        // Null data leaves every view unchanged; data of any other type throws ClassCastException
        // at this cast.
        MineUserCenterInfoModel userCenterInfo = (MineUserCenterInfoModel) object;
        if (userCenterInfo != null) {
            // 头部vip信息
            mineHeadTopView.setVipData(userCenterInfo);
            // banner
            mineBannerView.setData(userCenterInfo.getMember());
            // 猜你喜欢
            recommendView.setData(userCenterInfo.getRecommend());
            // 社区
            communityView.setData("企业服务", userCenterInfo.getCommunity());
            commonView.setData("更多功能", userCenterInfo.getCommon());
            // The tiers are checked in order: pro, then company package, then plain SVIP. A member
            // matching several flags gets the first one that matches, and a missing member falls
            // back to the non-VIP background.
            if (userCenterInfo.getMember() != null) {
                if (userCenterInfo.getMember().isSVIPPro()) {
                    bgView.setBackgroundResource(R.drawable.bg_mine_vip_pro);
                } else if (userCenterInfo.getMember().isSVIPComPackage()) {
                    bgView.setBackgroundResource(R.drawable.bg_mine_vip_com);
                } else if (userCenterInfo.getMember().isSVIP()) {
                    bgView.setBackgroundResource(R.drawable.bg_mine_vip);
                } else {
                    bgView.setBackgroundResource(R.drawable.bg_mine_not_vip);
                }
            } else {
                bgView.setBackgroundResource(R.drawable.bg_mine_not_vip);
            }
        }
    }

    @Override
    public void onSuccess(Object data, String type) {
        try {
            // Local data is applied at once; network data is posted to the banner view's message
            // queue. The try only covers the direct call, not the posted runnable, which runs
            // later.
            if ("TYPE_USERINFO_LOCAL".equals(type)) {
                setData(data);
            } else if ("TYPE_USERINFO".equals(type)) {
                // 在主线程中设置数据
                mineBannerView.post(() -> setData(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int failType, String errNo, String errMsg) {
        ((BaseFragActivity) mActivity).dismissDialog();
    }


    @Override
    public void initData() {
        // Ends the activity's page-load state; nothing in this class loads data here.
        BaseFragActivity activity = (BaseFragActivity) mActivity;
        activity.endPageLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getMineContext() {
        return mActivity;
    }

    @Override
    public void showLoadingDialog(String str, boolean isCanCancel) {
        ((BaseFragActivity) mActivity).showDialog(str);
    }

    @Override
    public void disLoadingDialog() {
        ((BaseFragActivity) mActivity).dismissDialog();
    }

    @Override
    public void showPageLoadingView() {
        pageLoadingView.showLoadingView();
    }

    @Override
    public void showPageErrorView(String errMsg) {
        pageLoadingView.showErrorView(errMsg);
    }

    @Override
    public void hidePageLoadingView() {
        pageLoadingView.setViewGone();
    }

    @Override
    public void onTabShow(BaseFragActivity activity) {
        super.onTabShow(activity);
        ((BaseFragActivity) mActivity).setLightStatusBar(true);
        try {
            // The request passes false here, unlike the true used by the first load and by retry.
            if (!isGetHistory) {
                // 个人中心
                requestPresenter.userCenterInfo(false);
            }
            if (mMineNoticeView != null) {
                // 公告
                mMineNoticeView.onStart();
            }
            if (dialogManger != null) {
                dialogManger.onStart();
            }
            if (mineHeadTopView != null) {
                mineHeadTopView.onResume();
            }
            // Runs on every tab show with the "popup" key.
            authorClaimDialog.queryAuthorClaimInfo("popup");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared outside the try, so a failure during the first show still lets later shows send
        // the request.
        isGetHistory = false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_2;
    }

    @Override
    public String getBtnText() {
        return "我的";
    }

    @Override
    public int getBtnTextColor() {
        return R.color.select_main_bottom_tab;
    }

    @Override
    public int getBtnDrawableRes() {
        // The checks run in a fixed order: company package first, then pro, then the old or new
        // SVIP flag. The first flag that matches picks the icon, and the plain icon is the
        // fallback.
        if (AccountUtils.getInstance().isSVipCom()) {
            return R.drawable.bg_main_tab_mine_svip_2;
        }
        if (AccountUtils.getInstance().isSVipPro()) {
            return R.drawable.bg_main_tab_mine_pvip;
        }
        if (AccountUtils.getInstance().isSVipOld() || AccountUtils.getInstance().isSVipNew()) {
            return R.drawable.bg_main_tab_mine_svip;
        }
        return R.drawable.bg_main_tab_mine;
    }

    @Override
    public int getBtnGifRes() {
        // The GIF choice follows the same order as getBtnDrawableRes, so the static icon and the
        // animated icon always match the same tier.
        if (AccountUtils.getInstance().isSVipCom()) {
            return R.drawable.img_main_tab_mine_svip_2;
        }
        if (AccountUtils.getInstance().isSVipPro()) {
            return R.drawable.img_main_tab_mine_pvip_1;
        }
        if (AccountUtils.getInstance().isSVipOld() || AccountUtils.getInstance().isSVipNew()) {
            return R.drawable.img_main_tab_mine_svip_1;
        }
        return R.drawable.img_main_tab_mine_1;
    }

}

/*
 * Home-page header container that inflates a fixed layout and, in init, collects its three child
 * views (homeHeadTopView, newMarketJinGangView, marketBannerView) into viewList. Lifecycle calls,
 * animations and VIP refresh are forwarded only to homeHeadTopView. doJump turns an external
 * action string into a scan click, a native search route or an H5 page, then selects the matching
 * tab and logs the click. onViewScroll passes the scroll container to the top view and, outside
 * multi-window mode, clips this view so its scrolled-away top part is hidden behind the status bar
 * or a sticky view.
 */
package com.baidu.newbridge.main.home.view.head.n;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseAddView;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.main.home.view.banner.MarketBannerView;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.model.PositionData;
import com.baidu.newbridge.utils.DeviceTypeUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页head view
 */
public class HomeNewHeadView extends BaseAddView {
    public HomeNewHoldSearchView holdSearchView;

    public HomeNewHeadTopView homeHeadTopView;

    public HomeNewMarketJinGangView newMarketJinGangView;
    public MarketBannerView marketBannerView;
    /**
     * Filled by init in layout order: top view, newMarketJinGangView, then marketBannerView.
     */
    public List<BaseHomeView> viewList;

    public HomeNewHeadView(@NonNull Context context) {
        super(context);
    }

    public HomeNewHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_new_head_layout;
    }

    /**
     * 外部跳转事件
     *
     * @param type 跳转类型，可带 "widget:" 前缀
     */
    public void doJump(String type) {
        // A null or empty type does nothing.
        if (!TextUtils.isEmpty(type)) {
            // The prefix is stripped, so "widget:person" becomes "person". replace removes every
            // occurrence of the prefix, not only the leading one.
            if (type.startsWith("widget:")) {
                type = type.replace("widget:", "");
            }
            // Any value not listed falls to default and is ignored.
            switch (type) {
                case "scan":
                    // Reuses the scan button's own click handler, so homeHeadTopView must already
                    // be bound by init.
                    homeHeadTopView.scan.performClick();
                    UBCTrackUtils.traceClick("home", "widget", "name", "扫一扫点击");
                    break;
                case "company":
                    // Opens the native search page first, then moves the header tab to match, so
                    // the home screen shows the same tab on return.
                    toNaTargetActivity("company");
                    homeHeadTopView.headTabView.selectItem("company");
                    UBCTrackUtils.traceClick("home", "widget", "name", "查企业点击");
                    break;
                case "person":
                    toNaTargetActivity("person");
                    homeHeadTopView.headTabView.selectItem("person");
                    UBCTrackUtils.traceClick("home", "widget", "name", "查老板点击");
                    break;
                case "relation":
                    toH5TargetActivity();
                    homeHeadTopView.headTabView.selectItem("relation");
                    UBCTrackUtils.traceClick("home", "widget", "name", "查关系点击");
                    break;
                case "debt":
                    ClickUtils.openH5(getContext(), "https://aiqicha.example/m/discredit?fr=index&t=8&pack=app", "查老赖");
                    UBCTrackUtils.traceClick("home", "widget", "name", "查老赖点击");
                    break;
                // This case only records the tap on a blank area; it triggers no navigation.
                case "empty":
                    UBCTrackUtils.traceClick("home", "widget", "name", "空白处点击");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 吸顶搜索框；滚动时由 onViewScroll 传入同一个 view
     */
    public void setHomeHoldSearchView(HomeNewHoldSearchView holdSearchView) {
        this.holdSearchView = holdSearchView;
    }

    public HomeNewMarketJinGangView getNewMarketJinGangView() {
        return newMarketJinGangView;
    }

    /**
     * 首页顶部视图
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        viewList = new ArrayList<>();
        homeHeadTopView = findViewById(R.id.head_search);
        viewList.add(homeHeadTopView);
        newMarketJinGangView = findViewById(R.id.market_jin);
        viewList.add(newMarketJinGangView);
        marketBannerView = findViewById(R.id.market_banner);
        viewList.add(marketBannerView);
    }

    /**
     * activity生命周期Destroy
     */
    public void onDestroy() {
        // The null checks let lifecycle callbacks arrive before init has bound the child.
        if (homeHeadTopView != null) {
            homeHeadTopView.onDestroy();
        }
    }

    /**
     * activity生命周期onResume
     */
    public void onResume() {
        if (homeHeadTopView != null) {
            homeHeadTopView.onResume();
        }
    }

    /**
     * 根据当前滚动位置与浮动状态栏的距离裁剪本视图，避免遮挡浮动状态栏
     *
     * @param view 当前的scroll控件
     */
    public void onScroll(View view) {
        int[] ent = new int[2];
        // ent[1] is this view's top edge in screen coordinates. It becomes negative once the view
        // scrolls above the screen.
        this.getLocationOnScreen(ent);
        int contentViewHeight = getMeasuredHeight();
        int overlapHeight = 0;
        Object isDyViewTag = view.getTag(R.id.tag_view);
        // The R.id.tag_view Boolean tag on the scroll view chooses the height to hide: the scroll
        // view's own height when true, otherwise the status bar height.
        if (isDyViewTag instanceof Boolean && (boolean) isDyViewTag) {
            // Math.abs makes the overlap grow whichever way the top edge has moved from the screen
            // top.
            overlapHeight = view.getMeasuredHeight() + Math.abs(ent[1]);
        } else {
            overlapHeight = Math.abs(ent[1]) + ViewUtils.getStatusBarHeight(getContext());
        }
        // Example: status bar 60, top at -200, height 500. The overlap is 260, so only rows
        // 260..500 draw. Math.min keeps the clip top at or below the height, so the rect is never
        // inverted.
        setClipBounds(new Rect(0, Math.min(overlapHeight, contentViewHeight), getMeasuredWidth(), contentViewHeight));
    }

    /**
     * activity生命周期onStop
     */
    public void onStop() {
        if (homeHeadTopView != null) {
            homeHeadTopView.onStop();
        }
    }

    public void onViewScroll(AddLinearLayout scrollView) {
        // homeHeadTopView is used without a null check here, so this must only run after init.
        homeHeadTopView.onViewScroll(scrollView);
        // In multi-window mode the clip is not updated, so the header keeps whatever bounds it
        // last had.
        if (!DeviceTypeUtils.isInMultiWindowMode(getContext())) {
            onScroll(scrollView);
        }
    }

    public List<BaseHomeView> getViewList() {
        return viewList;
    }

    public void refreshVipData(VipModel vipData){
        homeHeadTopView.refreshVipData(vipData);
    }

    /**
     * 首页动画
     */
    public void showAnim() {
        if (homeHeadTopView != null) {
            homeHeadTopView.showAnim();
        }
    }

    /**
     * 刷新动画
     */
    public void showRestartAnim(PositionData positionData) {
        if (homeHeadTopView != null) {
            homeHeadTopView.showRestartAnim(positionData);
        }
    }

    /**
     * 查关系
     */
    public void toH5TargetActivity() {
        // The relations page is built on the gateway's B2B host, so it follows whatever
        // environment that host points to.
        String url = BridgeGatewayApi.getB2BHost() + "/m/findrelations";
        ClickUtils.openH5(getContext(), url, "查关系", false);
    }

    /**
     * 跳转原生页-查询入口
     *
     * @param type 搜索页类型
     */
    public void toNaTargetActivity(String type) {
        // Routes to the "search" target and passes the type ("company" or "person" from doJump) as
        // the page.
        BARouterModel barRouterModel = new BARouterModel("search");
        barRouterModel.setPage(type);
        BARouter.start(getContext(), barRouterModel);
    }
}

/*
 * Builds the home page head area from a layout and acts as a front for its top section. init
 * collects the top, shortcut grid and banner sections into homeViews in that order, and
 * getViewList hands out that same live list. Scroll, search-box, VIP, skin and lifecycle calls are
 * forwarded to headTopView. doJump turns a shortcut sign into navigation, tab selection and a
 * tracking event.
 */
package com.baidu.newbridge.main.home.view.head;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseAddView;
import com.baidu.xin.aiqicha.R;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.barouter.BARouter;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.main.home.model.SkinConfigModel;
import com.baidu.newbridge.main.home.view.HomeHoldSearchView;
import com.baidu.newbridge.main.home.view.banner.MarketBannerView;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.main.home.view.head.n.HomeNewMarketJinGangView;
import com.baidu.newbridge.main.mine.model.VipModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部区域
 */
public class HomeHeadView extends BaseAddView {

    /**
     * Filled by init and null before it runs.
     */
    public List<BaseHomeView> homeViews;
    /**
     * The forwarders other than onStop and onResume dereference this without a null check, so they
     * rely on init having run.
     */
    public HomeHeadTopView headTopView;

    public HomeHeadView(@NonNull Context context) {
        super(context);
    }

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_head;
    }

    public void onViewScroll(HomeHoldSearchView searchView) {
        headTopView.onViewScroll(searchView);
    }

    public void setHomeHoldSearchView(HomeHoldSearchView homeHoldSearchView) {
        headTopView.setHomeHoldSearchView(homeHoldSearchView);
    }

    public void refreshVipData(VipModel vipModel) {
        headTopView.refreshVipData(vipModel);
    }

    public void setHomeSkinModel(SkinConfigModel skinModel) {
        headTopView.setHomeSkinModel(skinModel);
    }

    public void doJump(String sign) {
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        // Stays empty when the sign came without the widget prefix, and tracking then goes under
        // the three_d_touch category.
        String fromType = "";
        if (sign.startsWith("widget:")) {
            // replace drops every occurrence of the prefix. For example, "widget:person" becomes
            // "person" with fromType "widget".
            sign = sign.replace("widget:", "");
            fromType = "widget";
        }
        // A sign that matches no case falls through with no effect.
        switch (sign) {
            case "company": // 查企业
                // Opens the native search route on the company page, then selects the matching tab
                // so the head shows the same choice.
                toNaTargetActivity("company");
                headTopView.headTabView.selectItem(sign);
                if ("widget".equals(fromType)) {
                    TrackUtil.track("widget", "查企业点击");
                } else {
                    TrackUtil.track("three_d_touch", "查企业点击");
                }
                break;
            case "person": // 查老板
                toNaTargetActivity("person");
                headTopView.headTabView.selectItem(sign);
                if ("widget".equals(fromType)) {
                    TrackUtil.track("widget", "查老板点击");
                } else {
                    TrackUtil.track("three_d_touch", "查老板点击");
                }
                break;
            case "relation": // 查关系
                // Relation is served by a web page rather than the native search route, though its
                // tab is still selected.
                toH5TargetActivity();
                headTopView.headTabView.selectItem(sign);
                if ("widget".equals(fromType)) {
                    TrackUtil.track("widget", "查关系点击");
                } else {
                    TrackUtil.track("three_d_touch", "查关系点击");
                }
                break;
            case "debt": // 查老赖
                String searchUrl = "https://portal.example/m/discredit?fr=index&t=8&pack=app";
                ClickUtils.openH5(getContext(), searchUrl, "查老赖");
                if ("widget".equals(fromType)) {

                } else {
                    TrackUtil.track("three_d_touch", "查老赖点击");
                }

                break;
            case "scan": // 扫一扫
                // Reuses the scan button's own click handling instead of repeating it here.
                headTopView.scan.performClick();
                if ("widget".equals(fromType)) {
                    TrackUtil.track("widget", "扫一扫点击");
                } else {
                    TrackUtil.track("three_d_touch", "扫一扫点击");
                }
                break;
            case "empty":
                // Only records a tap that came from the widget; nothing is opened.
                if ("widget".equals(fromType)) {
                    TrackUtil.track("widget", "空白处点击");
                }
                break;
        }
    }

    public void toNaTargetActivity(String page) {
        // Every native search goes through this one route, and the page value picks the section
        // within it.
        String sign = "search";

        BARouterModel routerModel = new BARouterModel(sign);
        routerModel.setPage(page);
        BARouter.start(getContext(), routerModel);
    }

    public void toH5TargetActivity() {
        // The host comes from the gateway configuration, so the page follows whichever host that
        // call returns.
        String basePath = BridgeGatewayApi.getB2BHost() + "/m/findrelations";
        ClickUtils.openH5(getContext(), basePath, "查关系", false);
    }

    @Override
    public void init(Context context) {
        homeViews = new ArrayList<>();
        // The casts assume the layout's ids map to these types; a mismatch throws
        // ClassCastException here.
        headTopView = (HomeHeadTopView) findViewById(R.id.head_top_view);
        homeViews.add(headTopView);

        HomeNewMarketJinGangView marketJinGangView = (HomeNewMarketJinGangView) findViewById(R.id.market_jingang_view);
        homeViews.add(marketJinGangView);

        MarketBannerView marketBannerView = (MarketBannerView) findViewById(R.id.market_view);
        homeViews.add(marketBannerView);
    }

    public List<BaseHomeView> getViewList() {
        return homeViews;
    }

    public void onStop() {
        // The null check guards lifecycle calls that arrive before init has set headTopView.
        if (headTopView != null) {
            headTopView.onStop();
        }
    }

    public void onResume() {
        if (headTopView != null) {
            headTopView.onResume();
        }
    }

    /**
     * Only delegates to the parent, so measurement and layout behave exactly as in BaseAddView.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}

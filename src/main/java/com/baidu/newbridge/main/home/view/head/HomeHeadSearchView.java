/*
 * Drives the home header search box: a marquee cycles recommended searches or a placeholder hint,
 * and a tap opens the native search page or, in relation mode, a web page. The mode string
 * searchType ("company", "person" or "relation") is the shared state. setSearchType stores it,
 * toggles the scan and tip icons, and refills the marquee from recommendModel. init shows the
 * company hint at once, then requestData fetches recommendations and reapplies the current mode
 * when they arrive. onResume and onStop start and stop the marquee with the host's lifecycle.
 */
package com.baidu.newbridge.main.home.view.head;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.barouter.BARouter;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.xin.aiqicha.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.home.model.HomeMarqueeViewModel;
import com.baidu.newbridge.main.home.model.HomeSearchRecommendItemModel;
import com.baidu.newbridge.main.home.model.HomeSearchRecommendModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页搜索控件
 */
public class HomeHeadSearchView extends BaseView {

    /**
     * Defaults to company mode, matching the tab the header selects first; any value other than
     * "person" or "relation" is treated as company mode by every branch below.
     */
    public String searchType = "company";
    public HomeHeadSearchMarqueeView marqueeView;
    public ImageView scanButton;
    public ImageView tipImage;
    /**
     * Null until requestData succeeds; while it is null, each show method falls back to a fixed
     * hint.
     */
    public HomeSearchRecommendModel recommendModel;

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_home_head_search;
    }

    @Override
    public void init(Context context) {
        marqueeView = findViewById(R.id.marquee_view);
        marqueeView.setInterval(10000);
        // 识扫
        scanButton = findViewById(R.id.scan_button);
        // Routes to the "scan" module's "aiSearch" page without a login check, and records a
        // statistics event.
        scanButton.setOnClickListener(v -> {
            BARouterModel barRouterModel = new BARouterModel("scan");
            barRouterModel.setPage("aiSearch");
            BARouter.start(getContext(), barRouterModel);
            TrackUtil.track("home", "输入框识图按钮点击");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 提示图标
        tipImage = findViewById(R.id.tip_image);
        marqueeView.setOnItemClickListener(o -> {
            onRecommendItemClick(o);
        });

        // Tapping the box outside a marquee entry searches whatever entry the marquee shows at
        // that moment, so the visible recommendation becomes the query.
        this.setOnClickListener(v -> {
            onSearchClick(marqueeView.getCurrentItem());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        showEntRecommend();
        requestData();
    }

    /**
     * 点击
     */
    public final void onSearchClick(Object o) {
        // Relation mode ignores the clicked object and opens the relation web page instead of the
        // native search.
        if ("relation".equals(searchType)) {
            String url = BridgeGatewayApi.getB2BHost() + "/m/findrelations";
            ClickUtils.openH5(getContext(), url, "查关系", false);
            TrackUtil.track("home", "查关系搜索框");
        } else {
            try {
                if (o instanceof HomeSearchRecommendItemModel) {
                    HomeSearchRecommendItemModel model = (HomeSearchRecommendItemModel) o;
                    toSearchActivity(model.getName());
                } else if (o != null) {
                    // Any other non-null object is treated as a marquee wrapper; if the cast
                    // throws, the catch below still opens a search with the placeholder, but the
                    // search-box event is not recorded.
                    HomeMarqueeViewModel model = (HomeMarqueeViewModel) o;
                    // A wrapper without a recommendation payload, such as the single item built by
                    // showTip, searches with the placeholder text. The statistics event below is still recorded.
                    if (model.getO() instanceof HomeSearchRecommendItemModel) {
                        HomeSearchRecommendItemModel searchRecommendItemModel = (HomeSearchRecommendItemModel) model.getO();
                        toSearchActivity(searchRecommendItemModel.getName());
                    } else {
                        toSearchActivity(getTipContent());
                    }
                } else {
                    toSearchActivity(getTipContent());
                }
                // 统计
                if ("person".equals(searchType)) {
                    TrackUtil.track("home", "查老板搜索框");
                } else {
                    TrackUtil.track("home", "查企业搜索框");
                }
            } catch (Exception e) {
                e.printStackTrace();
                toSearchActivity(getTipContent());
            }
        }
    }

    /**
     * 点击推荐项事件
     */
    private void onRecommendItemClick(Object o) {
        onSearchClick(o);
    }

    /**
     * 展示企业模式推荐
     */
    public final void showEntRecommend() {
        // At init, requestData has not yet stored a model, so the first display is the company
        // hint.
        if (recommendModel != null) {
            List<HomeSearchRecommendItemModel> list = recommendModel.getEntRecommend();
            if (ListUtil.isEmpty(list)) {
                showTip("输入公司名称、品牌名称等");
                return;
            }
            List<HomeMarqueeViewModel> data = new ArrayList<>();
            for (HomeSearchRecommendItemModel model : list) {
                if (model == null) {
                    continue;
                }
                HomeMarqueeViewModel viewModel = new HomeMarqueeViewModel();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String name = model.getName();
                // Null entries and entries without a name are skipped. If every entry is skipped,
                // an empty list reaches the marquee rather than the hint.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                // A 20-character name shows its first 15 characters, then "..." and two tabs;
                // shorter names get a space and two tabs. Only the name carries the colour span,
                // and the tip text follows uncoloured.
                if (name.length() > 15) {
                    builder.append(SpanStringUtils.getString(name.substring(0, 15) + "...\t\t", "#1F1F1F"));
                } else {
                    builder.append(SpanStringUtils.getString(name + " \t\t", "#1F1F1F"));
                }
                builder.append(model.getTip());
                viewModel.setBuilder(builder);
                // The raw item is kept on the wrapper so that a later click can search with its
                // name.
                viewModel.setO(model);
                data.add(viewModel);
            }
            marqueeView.setMarqueeData(data);
        } else {
            showTip("输入公司名称、品牌名称等");
        }
    }

    /**
     * 展示个人模式推荐
     */
    public final void showPersonRecommend() {
        if (recommendModel != null) {
            List<HomeSearchRecommendItemModel> list = recommendModel.getPersonRecommend();
            if (ListUtil.isEmpty(list)) {
                showTip("输入老板信息，如\"张三\"");
                return;
            }
            List<HomeMarqueeViewModel> data = new ArrayList<>();
            for (HomeSearchRecommendItemModel model : list) {
                if (model == null) {
                    continue;
                }
                HomeMarqueeViewModel viewModel = new HomeMarqueeViewModel();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String name = model.getName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                if (name.length() > 15) {
                    // Same layout as company mode, but a single space separates name and tip
                    // instead of two tabs.
                    builder.append(SpanStringUtils.getString(name.substring(0, 15) + "... ", "#1F1F1F"));
                } else {
                    builder.append(SpanStringUtils.getString(name + " ", "#1F1F1F"));
                }
                builder.append(model.getTip());
                viewModel.setBuilder(builder);
                viewModel.setO(model);
                data.add(viewModel);
            }
            marqueeView.setMarqueeData(data);
        } else {
            showTip("输入老板信息，如\"张三\"");
        }
    }

    /**
     * 展示人脉推荐
     */
    public final void showRelationTip() {
        String tip = "输入公司名称或老板姓名，挖掘商业关系";
        showTip(tip);
    }

    /**
     * 展示提示消息
     */
    public final void showTip(String tip) {
        // Builds a one-entry marquee with no payload object, which onSearchClick maps back to the
        // placeholder text.
        List<HomeMarqueeViewModel> list = new ArrayList<>();
        HomeMarqueeViewModel model = new HomeMarqueeViewModel();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tip);
        model.setBuilder(builder);
        list.add(model);
        marqueeView.setMarqueeData(list);
    }


    /**
     * 设置搜索类型
     */
    public void setSearchType(String searchType) {
        // Stored before the refresh so that later clicks route to the new mode; requestData calls
        // this method with the current value to redraw once data arrives.
        this.searchType = searchType;
        if ("person".equals(searchType)) {
            // The tip icon is hidden only in relation mode, and the scan button is visible only in
            // company mode.
            tipImage.setVisibility(View.VISIBLE);
            scanButton.setVisibility(View.GONE);
            showPersonRecommend();
        } else if ("relation".equals(searchType)) {
            tipImage.setVisibility(View.GONE);
            scanButton.setVisibility(View.GONE);
            showRelationTip();
        } else {
            tipImage.setVisibility(View.VISIBLE);
            scanButton.setVisibility(View.VISIBLE);
            showEntRecommend();
        }
    }

    /**
     * 跳转搜索列表页
     */
    public void toSearchActivity(String tip) {
        BARouterModel barRouterModel = new BARouterModel("search");
        // The mode becomes the target page, and the chosen text is passed as the "tip" parameter.
        barRouterModel.setPage(searchType);
        barRouterModel.addParams("tip", tip);
        BARouter.start(getContext(), barRouterModel);
        TrackUtil.trackWithParams("home", "搜索框点击", Collections.<Object, Object>singletonMap("type", searchType));
    }

    /**
     * 获取搜索提示词
     *
     * @return tip
     */
    private String getTipContent() {
        // These strings match the hints the show methods pass to showTip, so a search from the
        // placeholder carries the same text the user saw.
        String tip;
        if ("person".equals(searchType)) {
            tip = "输入老板信息，如\"张三\"";
        } else if ("relation".equals(searchType)) {
            tip = "输入公司名称或老板姓名，挖掘商业关系";
        } else {
            tip = "输入公司名称、品牌名称等";
        }
        return tip;
    }

    /**
     * 页面生命周期回调
     */
    public void onResume() {
        // The null check makes lifecycle calls that arrive before init has assigned the marquee do
        // nothing.
        if (marqueeView != null) {
            marqueeView.start();
        }
    }

    public void onStop() {
        if (marqueeView != null) {
            marqueeView.stop();
        }
    }

    /**
     * 请求数据
     */
    public final void requestData() {
        HomeRequest request = new HomeRequest(getContext());
        // Only success is handled, so on failure the initial hint stays. The callback parameter
        // shadows the field, hence the qualified assignment.
        request.searchRecommend(new NetworkRequestCallBack<HomeSearchRecommendModel>() {
            @Override
            public void onSuccess(HomeSearchRecommendModel recommendModel) {
                HomeHeadSearchView.this.recommendModel = recommendModel;
                setSearchType(searchType);
            }
        });
    }

    public HomeHeadSearchView(@NonNull Context context) {
        super(context);
    }

    public HomeHeadSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

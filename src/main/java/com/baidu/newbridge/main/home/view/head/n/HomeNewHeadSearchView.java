/*
 * Shows the home-page search box, whose hint line is a vertical marquee of recommended names, and
 * turns taps into a routed search-page launch. init wires up the marquee, shows the company hint
 * at once and requests recommendations. On success the response is stored in recommendModel, and
 * setSearchType rebuilds the marquee for the current searchType. That type also picks the hint
 * text, the search page, and whether taps open the relation H5 page. The host calls
 * setNormalHeight before setDure scales the button padding, and forwards onResume, onStop and
 * onDestroy to control the marquee's auto-scroll.
 */
package com.baidu.newbridge.main.home.view.head.n;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.main.home.model.HomeMarqueeViewModel;
import com.baidu.newbridge.main.home.model.HomeSearchRecommendItemModel;
import com.baidu.newbridge.main.home.model.HomeSearchRecommendModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.model.PositionData;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.textview.MarqueeViewHolder;
import com.baidu.newbridge.view.textview.NewVerticalMarqueeView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版主页搜索推荐词
 */

public class HomeNewHeadSearchView extends BaseView {
    /**
     * Found in init; the lifecycle methods and setDure null-check it before use.
     */
    public NewVerticalMarqueeView marqueeView;
    /**
     * Compared by string equality against "person" and "relation"; any other value falls into the
     * company branch everywhere it is checked.
     */
    public String searchType = "company";
    /**
     * Null until requestData succeeds; while it is null, the add*View methods show only the fixed
     * hint.
     */
    public HomeSearchRecommendModel recommendModel;
    public ImageView cameraIv;
    public TextView searchBtn;
    /**
     * Divided by HomeNewHeadTopView.HOLD_SEARCH_HEIGHT in setDure. At its default of 0, max
     * becomes 0, so any dure above 1 gives full expansion.
     */
    public int normalHeight;
    public int paddingCollapsedPx;// 折叠态搜索按钮的水平padding
    public int paddingExpandedPx;// 展开态搜索按钮的水平padding
    public int cornerCollapsedPx;// 折叠态搜索按钮的圆角
    public int cornerExpandedPx;// 展开态搜索按钮的圆角
    /**
     * Assigned in initDureMetrics; setDure returns early while it is null.
     */
    public View searchTopLayout;
    /**
     * Called with a null view at the end of every openSearch, after navigation has been started.
     */
    public OnClickListener onSearchClickListener;

    public HomeNewHeadSearchView(@NonNull Context context) {
        super(context);
    }

    public HomeNewHeadSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewHeadSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds marquee lines from the company recommendations, skipping null items and empty names.
     * Falls back to the single company hint when the model or the list is missing. If every item
     * is skipped, the marquee receives an empty list rather than the hint.
     */
    private void addCompanyView() {
        if (recommendModel == null) {
            addDefaultData("输入公司名称、品牌名称等");
        } else {
            List<HomeSearchRecommendItemModel> list = recommendModel.getEntRecommend();
            if (!ListUtil.isEmpty(list)) {
                List<Object> datas = new ArrayList<>();
                for (HomeSearchRecommendItemModel itemModel : list) {
                    if (itemModel == null) {
                        continue;
                    }
                    String name = itemModel.getName();
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    // For example, a 20-character name keeps characters 0 to 14.
                    if (name.length() > 15) {
                        name = name.substring(0, 15);
                    }
                    datas.add(name);
                }
                marqueeView.setData(datas);
            } else {
                addDefaultData("输入公司名称、品牌名称等");
            }
        }
    }

    /**
     * Replaces the marquee content with one line, so tapping it still yields that text as the
     * search tip.
     */
    private void addDefaultData(String text) {
        List<Object> datas = new ArrayList<>();
        datas.add(text);
        marqueeView.setData(datas);
    }

    /**
     * Same filtering as addCompanyView but reads the person recommendations. When a name is
     * shortened, the shortened value is also written back into the model item.
     */
    private void addPersonView() {
        if (recommendModel == null) {
            addDefaultData("输入老板信息，如\"张三\"");
        } else {
            List<HomeSearchRecommendItemModel> list = recommendModel.getPersonRecommend();
            if (!ListUtil.isEmpty(list)) {
                List<Object> datas = new ArrayList<>();
                for (HomeSearchRecommendItemModel itemModel : list) {
                    if (itemModel == null) {
                        continue;
                    }
                    new HomeMarqueeViewModel();
                    String name = itemModel.getName();
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    if (name.length() > 15) {
                        name = name.substring(0, 15);
                        itemModel.setName(name.substring(0, 15));
                    }
                    datas.add(name);
                }
                marqueeView.setData(datas);
            } else {
                addDefaultData("输入老板信息，如\"张三\"");
            }
        }
    }

    /**
     * Relation mode has no recommendations, so it always shows one fixed line.
     */
    private void addRelationView() {
        addDefaultData("输入公司名称或老板姓名，挖掘商业关系");
    }

    /**
     * The camera icon routes to the "scan" module's "aiSearch" page.
     */
    private void aiSearch() {
        BARouterModel routerModel = new BARouterModel("scan");
        routerModel.setPage("aiSearch");
        BARouter.start(getContext(), routerModel);
    }

    /**
     * Fallback tip used when there is no marquee item or the first launch attempt throws; it
     * matches the defaults used by the add*View methods.
     */
    private String getTipContent() {
        if ("person".equals(searchType)) {
            return "输入老板信息，如\"张三\"";
        }
        if ("relation".equals(searchType)) {
            return "输入公司名称或老板姓名，挖掘商业关系";
        }
        return "输入公司名称、品牌名称等";
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_new_search_recommend;
    }

    @Override
    public void init(Context context) {
        marqueeView = (NewVerticalMarqueeView) findViewById(R.id.marquee_view);
        marqueeView.setInterval(10000);
        marqueeView.setUseDetachFromWindow(false);
        marqueeView.setOnBindViewListener(new NewVerticalMarqueeView.OnBindViewListener<ViewHolder>() {
            @Override
            public void onBindView(ViewHolder holder, View view, Object itemData) {
                // Skips binding when either the holder or the item is missing.
                if (holder == null || itemData == null) {
                    return;
                }
                // Every list this class passes to setData contains only Strings, so the cast
                // holds.
                String title = (String) itemData;
                holder.textView.setText(title);
                // The lambda captures this line's title, so tapping a visible line searches
                // exactly that text.
                holder.textView.setOnClickListener(v -> openSearch(title));
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_tip_marquee, parent, false);
                return new ViewHolder(view);
            }
        });
        searchBtn = (TextView) findViewById(R.id.search_btn);
        // A tap anywhere else on the view searches the marquee's current item; openSearch falls
        // back to the hint when that item is null.
        setOnClickListener(v -> openSearch(marqueeView.getCurrentItem()));
        // Shows the company hint before the network answers; requestData later rebuilds for
        // whatever searchType is set by then.
        addCompanyView();
        requestData();
        cameraIv = (ImageView) findViewById(R.id.camera_iv);
        cameraIv.setOnClickListener(v -> aiSearch());
        initSkin();
        initDureMetrics();

    }

    private void initSkin() {
        // 皮肤处理逻辑
        if (MainActivity.isNewYearAction) {
            // The new-year flag swaps the box and button backgrounds; initDureMetrics reads the
            // same flag to choose the expanded corner size.
            findViewById(R.id.search_top_layout).setBackgroundResource(R.drawable.bg_home_new_search_layout1);
            ((TextView) findViewById(R.id.search_btn)).setBackgroundResource(R.drawable.bg_home_new_search_btn1);
        }
    }

    private void initDureMetrics() {
        // 初始化尺寸
        searchTopLayout = findViewById(R.id.search_top_layout);
        Resources resources = getResources();
        paddingCollapsedPx = resources.getDimensionPixelSize(R.dimen.iOS12px);
        paddingExpandedPx = resources.getDimensionPixelSize(R.dimen.iOS16px);
        cornerCollapsedPx = resources.getDimensionPixelSize(R.dimen.iOS6px);
        cornerExpandedPx = resources.getDimensionPixelSize(MainActivity.isNewYearAction ?
                R.dimen.iOS15px : R.dimen.iOS12px);
    }

    /**
     * Stops scrolling and removes the marquee's pending callbacks.
     */
    public void onDestroy() {
        if (marqueeView != null) {
            marqueeView.stopScrollAndRemoveCallback();
        }
    }

    public void onStop() {
        if (marqueeView != null) {
            marqueeView.stopAutoScroll();
        }
    }

    public void onResume() {
        if (marqueeView != null) {
            marqueeView.startAutoScroll();
        }
    }

    /**
     * Relation mode opens the findrelations H5 page and ignores the item. The other modes route to
     * the native search page with the item text.
     */
    private void openSearch(Object item) {
        if ("relation".equals(searchType)) {
            String url = BridgeGatewayApi.getB2BHost() + "/m/findrelations";
            ClickUtils.openH5(getContext(), url, "查关系", false);
        } else {
            try {
                if (item != null) {
                    toSearchActivity(item.toString());
                } else {
                    toSearchActivity(getTipContent());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toSearchActivity(getTipContent());
            }
        }
        if (onSearchClickListener != null) {
            onSearchClickListener.onClick(null);
        }
    }

    /**
     * Only the success case is handled here; the marquee keeps its current lines until data
     * arrives.
     */
    private void requestData() {
        new HomeRequest(getContext()).searchRecommend(new NetworkRequestCallBack<HomeSearchRecommendModel>() {
            @Override
            public void onSuccess(HomeSearchRecommendModel data) {
                recommendModel = data;
                // Reapplying the current type rebuilds the marquee from the new data without
                // changing the mode.
                setSearchType(searchType);
            }
        });
    }

    public ImageView getCameraIv() {
        return cameraIv;
    }

    public TextView getSearchBtn() {
        return searchBtn;
    }

    /**
     * The marquee's horizontal offset inside this view, recorded at the last animated launch; it
     * stays 0 until then.
     */
    public int textLeft;

    public int getTextLeft() {
        return textLeft;
    }

    /**
     * Maps dure to a 0 to 1 fraction and interpolates the button's horizontal padding. Example:
     * normalHeight equal to twice HOLD_SEARCH_HEIGHT gives max 2. A dure of 1.5 then yields 0.5,
     * so paddings of 24 and 32 px give 28.
     */
    public void setDure(float dure) {
        if (searchBtn == null || marqueeView == null || searchTopLayout == null) {
            return;
        }
        // The float cast avoids integer division, which would truncate the ratio.
        float max = (float) normalHeight / HomeNewHeadTopView.HOLD_SEARCH_HEIGHT;
        float alphaDure;
        if (dure <= 1) {
            alphaDure = 0f;
        } else if (max <= 1 || dure >= max) {
            alphaDure = 1f;
        } else {
            alphaDure = (dure - 1) / (max - 1);
        }
        // The int cast truncates toward zero.
        int paddingCurrent = (int) (paddingCollapsedPx + alphaDure * (paddingExpandedPx - paddingCollapsedPx));
        setSearchBtnPaddingHorizontal(paddingCurrent);
    }

    // 修改搜索按钮的水平padding，入口
    public void setSearchBtnPaddingHorizontal(int paddingHorizontal) {
        if (searchBtn != null) {
            searchBtn.setPadding(paddingHorizontal, searchBtn.getPaddingTop(), paddingHorizontal, searchBtn.getPaddingBottom());
        }
    }

    // 修改搜索按钮的背景，入口
    public void setSearchBtnBackground(int bgId) {
        if (searchBtn != null) {
            searchBtn.setBackgroundResource(bgId);
        }
    }

    public void setNormalHeight(int normalHeight) {
        this.normalHeight = normalHeight;
    }

    /**
     * Stores the mode first, because the add*View methods and later searches read it.
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
        if ("person".equals(searchType)) {
            addPersonView();
        } else if ("relation".equals(searchType)) {
            addRelationView();
        } else {
            addCompanyView();
        }
    }

    public void setOnSearchClickListener(OnClickListener onClickListener) {
        this.onSearchClickListener = onClickListener;
    }

    /**
     * A true Boolean under R.id.tag_view skips the transition data. Otherwise the search page
     * receives this box's on-screen geometry and the hint, and the marquee is paused.
     */
    public void toSearchActivity(String tip) {
        BARouterModel routerModel = new BARouterModel("search");
        routerModel.setPage(searchType);
        routerModel.addParams("tip", tip);
        Object tag = getTag(R.id.tag_view);
        if (tag == null || !(boolean) tag) {
            routerModel.addParams("INTENT_ANIM", true);
            int[] location = new int[2];
            getLocationOnScreen(location);
            PositionData data = new PositionData();
            // Width reserved on the right: the button's measured width plus the container's right
            // padding.
            data.aiImageRight = searchBtn.getMeasuredWidth() + findViewById(R.id.search_top_layout).getPaddingRight();
            data.left = location[0];
            data.top = location[1];
            data.width = getMeasuredWidth();
            data.height = getMeasuredHeight();

            marqueeView.getLocationOnScreen(location);
            // Converts the marquee's screen x into an offset from this view's left edge.
            data.textLeft = location[0] - data.left;
            textLeft = data.textLeft;
            data.hintText = tip;
            data.searchBtnHeight = searchBtn.getMeasuredHeight();
            routerModel.addParams("INTENT_POSITION", data);
            routerModel.setTab(searchType);
            // Pauses auto-scroll so the text stays still during the transition; onResume restarts
            // it.
            onStop();
        }
        BARouter.start(getContext(), routerModel);
    }

    /**
     * Each marquee line is sized to the marquee's measured height; if the marquee has not been
     * measured yet, that height is 0.
     */
    public class ViewHolder extends MarqueeViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.search_tip_tv);
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.height = marqueeView.getMeasuredHeight();
            LogUtil.d("--------------textView height: " + params.height);
        }
    }
}

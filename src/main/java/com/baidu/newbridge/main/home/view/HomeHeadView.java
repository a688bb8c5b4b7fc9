/*
 * Builds the home page header: a three-tab search bar, hot words, and the VIP, scan and message
 * buttons. Taps on the edit box or the separate hold search bar share one listener that routes by
 * the selected tab. The company and boss tabs go to the native search screen, and the relations
 * tab opens a web page. The VIP, scan and message buttons each act at once for a VIP user;
 * otherwise they route for a result and continue only on RESULT_OK. Hot words are fetched in
 * refreshView or restored from a cache model in bindData, and both paths end in the hot word view.
 */
package com.baidu.newbridge.main.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.Router;
import com.baidu.barouter.model.RouteModel;
import com.baidu.newbridge.main.base.BaseHomeView;
import com.baidu.newbridge.main.home.model.HotWordCacheModel;
import com.baidu.newbridge.main.home.model.HotWordModel;
import com.baidu.newbridge.main.home.request.HomeDataRequest;
import com.baidu.newbridge.main.scan.ScanResultValidator;
import com.baidu.newbridge.main.search.SearchFragment;
import com.baidu.newbridge.net.NetConfig;
import com.baidu.newbridge.router.CompanyRouter;
import com.baidu.newbridge.search.normal.activity.SearchActivity;
import com.baidu.newbridge.utils.click.ClickJumpUtils;
import com.baidu.newbridge.utils.net.HttpCallback;
import com.baidu.newbridge.utils.tracking.TrackingUtils;
import com.baidu.newbridge.utils.user.UserManager;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页头部视图
 */
public class HomeHeadView extends BaseHomeView<HotWordCacheModel> {
    private HeadTabView tabView;
    private TextView editView;
    /**
     * Shared by the edit box and the hold search bar, so a tap on either runs the same
     * tab-dependent search.
     */
    private View.OnClickListener clickListener = v -> onSearchClick();
    private View speechView;
    private HeadHotWordView hotWordView;
    private HomeDataRequest hotWordRequest;
    private HomeHoldSearchView holdSearchView;
    private ImageView vipView;
    private ImageView scanView;
    private View redPointView;

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 搜索点击
     */
    private void onSearchClick() {
        // Defaults to the relations label, which is the branch taken when the selected tag is
        // neither the company nor the boss tag.
        String from = "查关系";
        if ("TAG_COMPANY".equals(tabView.getSelectTab())) {
            from = "查企业";
            jumpToSearch(SearchFragment.SEARCH_TYPE_COMPANY);
        } else if ("TAG_BOSS".equals(tabView.getSelectTab())) {
            jumpToSearch(SearchFragment.SEARCH_TYPE_BOSS);
            from = "查老板";
        } else {
            openPage("/m/findrelations", "查关系");
        }
        TrackingUtils.track("home", "搜索框点击", "type", from);
    }

    /**
     * 打开web页面
     */
    private void openPage(String url, String title) {
        // The path is appended to the configured base URL, so callers pass only a path beginning
        // with a slash.
        url = NetConfig.getBaseUrl() + url;
        ClickJumpUtils.jump(getContext(), url, title, false);
    }

    /**
     * 跳转到搜索页
     */
    private void jumpToSearch(String searchType) {
        RouteModel mRouter = new RouteModel("SEARCH");
        mRouter.addParams(SearchActivity.INTENT_SEARCH_TYPE, searchType);
        Router.route(getContext(), mRouter);
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.view_home_head_layout;
    }

    @Override
    protected void init(Context context) {
        hotWordRequest = new HomeDataRequest(context);
        hotWordView = findViewById(R.id.hot_word);
        initEditView();
        initTabView();
        initMessageView();
        initTask(context);
        initVipView();
    }

    private void initVipView() {
        vipView = findViewById(R.id.vip);
        vipView.setOnClickListener(v -> onVipClick());
    }

    /**
     * vip点击
     */
    private void onVipClick() {
        // A VIP goes straight to the member page; anyone else is first routed with no route model,
        // and the member page opens only if that flow returns RESULT_OK.
        if (UserManager.getInstance().isVip()) {
            ClickJumpUtils.jump(getContext(), "https://enterprise.example/m/usercenter/member", "爱企查");
        } else {
            CompanyRouter.routeForResult(getContext(), (RouteModel) null, (resultCode, data) -> {
                onMemberLoginResult(resultCode, data);
            });
        }
        TrackingUtils.trackEvent("home", "首页VIP点击");
    }

    private void onMemberLoginResult(int resultCode, Intent data) {
        // Any other result code, such as a cancel, leaves the user where they were.
        if (resultCode == Activity.RESULT_OK) {
            ClickJumpUtils.jump(getContext(), "https://enterprise.example/m/usercenter/member", "爱企查");
        }
    }

    private void initTask(Context context) {
        scanView = findViewById(R.id.scan);
        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same gate as the VIP button: scanning starts at once for a VIP user,
                // or after a routed flow returns RESULT_OK.
                if (UserManager.getInstance().isVip()) {
                    openScanner();
                } else {
                    CompanyRouter.routeForResult(getContext(), (RouteModel) null, (resultCode, data) -> {
                        onScanLoginResult(resultCode, data);
                    });
                }
                TrackingUtils.trackEvent("home", "扫一扫点击");
            }

            private void onScanLoginResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    openScanner();
                }
            }
        });
    }

    /**
     * 打开扫描仪
     */
    private void openScanner() {
        // A new validator is created per scan, and "qrcode" is passed as the scan mode.
        ScanResultValidator validator = new ScanResultValidator();
        validator.startScan(getContext(), "qrcode");
    }

    private void initMessageView() {
        redPointView = findViewById(R.id.red_point);
        findViewById(R.id.msg).setOnClickListener(v -> onMessageClick());
    }

    /**
     * 展示消息点击
     */
    private void onMessageClick() {
        // Same gate again: the notice page opens directly for a VIP user, or only after the routed
        // flow returns RESULT_OK.
        if (UserManager.getInstance().isVip()) {
            openMessageCenter();
        } else {
            CompanyRouter.routeForResult(getContext(), (RouteModel) null, (resultCode, data) -> {
                onMessageLoginResult(resultCode, data);
            });
        }
        TrackingUtils.trackEvent("home", "消息点击");
    }

    private void onMessageLoginResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            openMessageCenter();
        }
    }

    public void setRedPointVisible(int count) {
        // Any positive unread count shows the dot; zero or a negative count removes it from layout
        // with GONE rather than INVISIBLE.
        if (count > 0) {
            redPointView.setVisibility(View.VISIBLE);
        } else {
            redPointView.setVisibility(View.GONE);
        }
    }

    /**
     * 打开消息
     */
    private void openMessageCenter() {
        // Builds the notice page address from the base URL, so it follows the same environment as
        // openPage.
        String url = NetConfig.getBaseUrl() + "/m/usercenter/notice";
        ClickJumpUtils.jump(getContext(), url, "消息通知", false);
    }

    /**
     * 初始化编辑框
     */
    private void initEditView() {
        editView = findViewById(R.id.edit);
        editView.setOnClickListener(clickListener);
        speechView = findViewById(R.id.speech_img);
    }

    /**
     * 初始化tab
     */
    private void initTabView() {
        tabView = findViewById(R.id.tab_view);
        // The tag strings here must match those compared in onSearchClick and onTabSelected, or a
        // tab falls into their default branches.
        tabView.addTab("TAG_COMPANY", "查企业");
        tabView.addTab("TAG_BOSS", "查老板");
        tabView.addTab("TAG_DETABEAT", "查关系");
        tabView.selectTab("TAG_COMPANY");
        // The listener is attached only after the initial selection, and onTabSelected
        // dereferences holdSearchView.
        tabView.setOnTabSelectListener(s -> onTabSelected(s));
    }

    /**
     * 切换搜索类型
     */
    private void onTabSelected(String tag) {
        // Starts with the company hint; only the boss and relations cases replace it.
        String hint = "输入公司名称、品牌名称等";
        // Each branch rewrites "type", so the tracked value always matches the chosen tab.
        Map<Object, Object> map = new HashMap<>();
        map.put("type", "查企业");
        switch (tag) {
            case "TAG_BOSS":
                hint = "输入老板信息，如“张三”";
                speechView.setVisibility(View.VISIBLE);
                map.put("type", "查老板");
                break;
            case "TAG_DETABEAT":
                hint = "输入公司名称或老板姓名，挖掘商业关系";
                // The speech icon is hidden only on the relations tab and shown on the other two.
                speechView.setVisibility(View.GONE);
                map.put("type", "查关系");
                break;
            default:
                speechView.setVisibility(View.VISIBLE);
                map.put("type", "查企业");
                break;
        }
        TrackingUtils.trackEvent("home", "搜索框顶部点击", map);
        editView.setText(hint);
        // Precondition: setHomeHoldSearchView must already have been called, because
        // holdSearchView is used here without a null check.
        holdSearchView.setHint(hint);
    }

    @Override
    protected void showContent() {
    }

    public void setHomeHoldSearchView(HomeHoldSearchView view) {
        // Points the hold bar at the shared listener so its taps behave exactly like taps on the
        // edit box.
        holdSearchView = view;
        holdSearchView.setOnClickListener(clickListener);
        editView.setOnClickListener(clickListener);
    }

    @Override
    protected void refreshView() {
        hotWordRequest.requestHotWords(new HttpCallback<ArrayList<HotWordModel>>() {
            @Override
            public void onSuccess(ArrayList<HotWordModel> list) {
                try {
                    // A null list is routed through onFail, so it reaches handleError like a
                    // network failure.
                    if (list == null) {
                        onFail("服务异常");
                        return;
                    }
                    // The hot words are shown first, then wrapped in a cache model and passed to
                    // handleSuccess.
                    setData(list);
                    HotWordCacheModel cache = new HotWordCacheModel();
                    cache.setList(list);
                    handleSuccess(cache);
                } catch (Exception e) {
                    // An exception while binding is only printed, so handleSuccess is skipped and
                    // handleError is not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errMsg) {
                handleError(errMsg);
            }
        });
    }

    @Override
    protected void bindData(HotWordCacheModel data) {
        // A missing cache entry leaves the current hot words unchanged.
        if (data == null) {
            return;
        }
        setData(data.getList());
    }

    /**
     * 更新 hold view的显示状态
     */
    public void updateHoldSearchVisibility(HomeHoldSearchView view) {
        int[] location = new int[2];
        int[] viewLocation = getViewLocation(view);
        // The cached position is read before this check, so it may be stored even when the view is
        // not yet laid out.
        if (view.getHeight() == 0) {
            return;
        }
        editView.getLocationOnScreen(location);
        // Hides the hold bar while the edit box's bottom edge is below the hold bar's top.
        // Example: hold top 200, edit top 300 and height 100 gives 400 > 200, so it is INVISIBLE;
        // after scrolling the edit top to 50, 150 <= 200 makes it VISIBLE.
        if (location[1] + editView.getHeight() > viewLocation[1]) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    private int[] getViewLocation(View view) {
        int[] location = new int[2];
        // The view's tag stores the cached int[] position, so that view's tag must not hold
        // anything else or this cast fails.
        if (view.getTag() != null) {
            return (int[]) view.getTag();
        }
        view.getLocationOnScreen(location);
        // A y of 0 is treated as not yet placed and is not cached, so it is measured again on the
        // next call; once cached, the position never updates.
        if (location[1] != 0) {
            view.setTag(location);
        }
        return location;
    }

    private void setData(List<HotWordModel> list) {
        hotWordView.setData(list);
    }
}

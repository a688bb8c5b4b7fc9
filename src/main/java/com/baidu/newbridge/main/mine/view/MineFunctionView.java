/*
 * Shows a single grid of member functions built once in init. The layout's utils_grid is looked
 * up, then initData adds four items in order (an H5 page, two native routes and a click item that
 * opens a swan page) and calls build(). onResume has no behaviour.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.ClickCallback;
import com.baidu.newbridge.H5Config;
import com.baidu.newbridge.NaRouter;
import com.baidu.newbridge.R;
import com.baidu.newbridge.SwanUrlHelper;
import com.baidu.crm.utils.toast.ToastUtil;

/**
 * @Description: 我的 -- 功能
 */
public class MineFunctionView extends BaseLinearView {

    public MineUtilsGridView utilsGrid;

    public MineFunctionView(@NonNull Context context) {
        super(context);
    }

    public MineFunctionView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineFunctionView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_mine_function;
    }

    @Override
    public void init(Context context) {

        // The grid must be found before initData, which uses utilsGrid straight away.
        utilsGrid = findViewById(R.id.utils_grid);
        initData();
    }

    public void onResume() {

    }

    /**
     * 1.权益券
     * 2.商业人脉
     * 3.我的订单
     * 4.供需集市
     */
    public final void initData() {
        utilsGrid.setPageId("mine");
        H5Config config = new H5Config();
        config.setFullScreen(true);
        config.setHideTitleBar(true);
        config.setImmersiveStatusBar(true);
        utilsGrid.addH5Item("权益券", R.drawable.icon_mine_privilege_voucher,
                "/m/usercenter/equity/myexchange", true);
        // 商业人脉
        utilsGrid.addNaItem("商业人脉", R.drawable.icon_mine_connections, "connections");
        // "我的订单" opens the native "order" route; "商业人脉" before it opens "connections".
        utilsGrid.addNaItem("我的订单", R.drawable.icon_mine_order, "order");
        utilsGrid.addClickItem("供需集市", R.drawable.icon_mine_utils_supply, true, new ClickCallback() {
            @Override
            public void onClick() {
                openSupplyMarket();
            }
        });
        // build() is called once, after all four items are added.
        utilsGrid.build();

    }

    private void openSupplyMarket() {
        // The toast is shown before navigation starts.
        ToastUtil.showToast("即将为您跳转供需集市");
        // The URL is looked up by the key "UserCenter_Business" and opened through the "swan"
        // route, the same pattern CommonToolsView uses for reports.
        String url = SwanUrlHelper.getUrl("UserCenter_Business");
        BARouterModel swan = new BARouterModel("swan");
        swan.addParams("INTENT_SWAN_URL", url);
        NaRouter.open(getContext(), swan);
    }


}

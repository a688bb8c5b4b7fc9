package com.baidu.newbridge.main.market.request;

import android.content.Context;

import com.baidu.newbridge.main.market.model.MarketDialogModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 触达（营销弹窗、悬浮球、618 活动）相关请求。
 * 代码中没有这些接口路径的出处，这里的路径是按同类接口命名取的（stand-in 服务按此应答）。
 */
public class MarketDialogRequest extends AppRequest {

    public static int type = 0;

    static {
        addProtocol("触达", MarketPopViewParam.class,
                createB2BUrlModel("/app/getPopViewConfigAjax"), MarketDialogModel.class);
        addProtocol("触达", Business618CouponParam.class,
                createB2BUrlModel("/app/receive618CouponAjax"), Boolean.class);
    }

    public MarketDialogRequest(Context context) {
        super(context);
    }

    /**
     * 查询某个页面的悬浮位配置
     */
    public void load(String pageName, NetworkRequestCallBack<MarketDialogModel> callBack) {
        MarketPopViewParam param = new MarketPopViewParam();
        param.pageName = pageName;
        executeRequest(param, false, callBack);
    }

    /**
     * 领取 618 优惠券
     */
    public void receive618Coupon(NetworkRequestCallBack<Boolean> callBack) {
        executeRequest(new Business618CouponParam(), true, callBack);
    }
}

package com.baidu.newbridge.main.view.tip.request;

import android.content.Context;

import com.baidu.newbridge.main.view.request.param.UserGuideStrategyParam;
import com.baidu.newbridge.main.view.tip.model.UserGuideStrategyModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 首页引导提示的请求。
 * 代码中没有该接口路径的出处，这里的路径是按同类接口命名取的（stand-in 服务按此应答）。
 */
public class HomeTipRequest extends AppRequest {

    public static int type = 0;

    static {
        addProtocol("首页提示", UserGuideStrategyParam.class,
                createB2BUrlModel("/app/getUserGuideStrategyAjax"), UserGuideStrategyModel.class);
    }

    public HomeTipRequest(Context context) {
        super(context);
    }

    public void queryUserGuideStrategy(NetworkRequestCallBack<UserGuideStrategyModel> callBack) {
        executeRequest(new UserGuideStrategyParam(), false, callBack);
    }
}

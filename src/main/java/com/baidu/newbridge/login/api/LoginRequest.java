/*
 * Registers the buyer-id lookup endpoint once when the class loads. Each call then sends the
 * caller's bduss and passes the BuyerIdModel result to the callback.
 */
package com.baidu.newbridge.login.api;

import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
* 百度-登录接口
*/
public class LoginRequest extends AppRequest {

    static {
        registerApi("登录", GetBuyerIdParam.class, buildUrl("/im/getBuyerId"), BuyerIdModel.class);
    }

    /**
     * 获取百度账号关联的buyerId
     */
    public void requestBuyerId(String bduss, NetworkRequestCallBack<BuyerIdModel> callBack) {
        GetBuyerIdParam param = new GetBuyerIdParam();
        param.bduss = bduss;
        sendRequest(param, false, callBack);
    }

}

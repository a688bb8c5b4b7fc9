/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to the share
 * manager with this activity as handler, then finish at once. The handler then calls onReq or
 * onResp. Both report outcomes as a broadcast carrying a "code" extra.
 */
package com.baidu.xin.aiqicha.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.crm.te.share.utils.BAWXShareManger;
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String KEY_WECHAT_RECEIVER_CODE = "code";
    public static final int WECHAT_SIGN_TYPE = 4;
    public static final String WECHAT_SIGN_AUTO_RENEW_RECEIVER_ACTION = "com_baidu_poly_cashier_wechat_sign_auto_renew_receiver";

    /**
     * Any receiver registered for this action gets the code, for example 0 for a type-4 request or
     * a response's errCode.
     */
    private void sendWechatSignBroadCast(int code) {
        Intent intent = new Intent();
        intent.putExtra(KEY_WECHAT_RECEIVER_CODE, code);
        intent.setAction(WECHAT_SIGN_AUTO_RENEW_RECEIVER_ACTION);
        sendBroadcast(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BAWXShareManger.getInstance().handleIntent(getIntent(), this);
        finish();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BAWXShareManger.getInstance().handleIntent(intent, this);
        finish();
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {
        // Type-4 requests always broadcast code 0, whether or not they carry a message.
        if (baseReq.getType() == WECHAT_SIGN_TYPE) {
            sendWechatSignBroadCast(0);
        }
        if (baseReq.getType() == WECHAT_SIGN_TYPE && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = req.message;
            String schemeUrl = wxMsg.messageExt;
            // The message's messageExt is tried as an app route. When the router returns false,
            // the "main" page is opened instead.
            if (!new ServiceOpenAppRouter().start(WXEntryActivity.this, schemeUrl, false)) {
                BARouter.start(WXEntryActivity.this, "main");
            }
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        // Every response's errCode is broadcast before it is passed on to the share callback.
        sendWechatSignBroadCast(baseResp.errCode);

        BAWXShareManger.getInstance().handleShareCallback(baseResp);
    }
}

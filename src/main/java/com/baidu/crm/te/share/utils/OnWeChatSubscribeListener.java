/*
 * Callback pair that receives the WeChat SDK SubscribeMessage response when a request succeeds or
 * fails.
 */
package com.baidu.crm.te.share.utils;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

public interface OnWeChatSubscribeListener {
    void onSuccess(SubscribeMessage.Resp resp);

    void onFail(SubscribeMessage.Resp resp);
}

/*
 * Callback pair that receives the WeChat SDK auth response on success or on failure.
 */
package com.baidu.crm.te.share.utils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public interface OnWeChatLoginListener {
    void onSuccess(SendAuth.Resp resp);

    void onFail(SendAuth.Resp resp);
}

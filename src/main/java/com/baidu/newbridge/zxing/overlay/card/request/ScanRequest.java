/*
 * Registers the card-scan endpoint when the class loads, pairing ScanRequestParam with
 * EditBusinessCardModel responses. getCardInfo then puts the image value into that param and
 * passes it to executeRequest, and results arrive on the callback.
 */
package com.baidu.newbridge.zxing.overlay.card.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 扫描名片
 *
 */
public class ScanRequest extends AppRequest {
    public static final int scanType = 0;

    static {
        // The static block runs before any instance can exist, so this param type is always
        // registered before getCardInfo sends it.
        BaseAppRequest.addProtocol("扫描", ScanRequestParam.class, createB2BUrlModel("/m/scanBusinessCardAjax"), EditBusinessCardModel.class);
    }

    public ScanRequest(Context context) {
        super(context);
    }

    /**
     * 获取名片信息
     */
    public void getCardInfo(String url, NetworkRequestCallBack<EditBusinessCardModel> callback) {
        ScanRequestParam param = new ScanRequestParam();
        param.setImage(url);
        executeRequest(param, true, callback);
    }
}

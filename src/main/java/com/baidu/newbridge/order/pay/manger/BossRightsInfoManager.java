package com.baidu.newbridge.order.pay.manger;

import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.order.pay.model.PayNotableModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 老板页会员权益（付费弹窗里的权益说明）：不带 pid 请求商品橱窗权益（windowSource 2），缓存结果。
 * 启动时 MainActivity 预先刷新一次。
 */
public class BossRightsInfoManager {

    private static BossRightsInfoManager instance;

    private PayNotableModel data;

    public static synchronized BossRightsInfoManager getInstance() {
        if (instance == null) {
            instance = new BossRightsInfoManager();
        }
        return instance;
    }

    public PayNotableModel getData() {
        return data;
    }

    /**
     * 重新请求权益说明，成功后替换缓存
     */
    public void refreshData() {
        request(null);
    }

    /**
     * 已有缓存时直接回调，否则先请求
     */
    public void checkData(NetworkRequestCallBack<PayNotableModel> callBack) {
        if (data != null) {
            callBack.onSuccess(data);
            return;
        }
        request(callBack);
    }

    private void request(final NetworkRequestCallBack<PayNotableModel> callBack) {
        new CompanyRequest(NewBridgeApplication.context, null).comPayRightInfo(null, new NetworkRequestCallBack<PayNotableModel>() {
            @Override
            public void onSuccess(PayNotableModel model) {
                if (model != null) {
                    data = model;
                }
                if (callBack != null) {
                    callBack.onSuccess(model);
                }
            }

            @Override
            public void onFail(String msg) {
                if (callBack != null) {
                    callBack.onFail(msg);
                }
            }
        });
    }
}

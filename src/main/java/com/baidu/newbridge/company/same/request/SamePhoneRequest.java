package com.baidu.newbridge.company.same.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.same.model.SamePhoneListModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 同号企业：与某公司使用同一电话的企业（分页）
 */
public class SamePhoneRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("同号企业", SamePhoneParam.class,
                createB2BUrlModel("/app/samePhoneCompListAjax"), SamePhoneListModel.class);
    }

    public SamePhoneRequest(Context context) {
        super(context);
    }

    public BridgeRequest requestList(String pid, String phone, int page, NetworkRequestCallBack<SamePhoneListModel> callBack) {
        SamePhoneParam param = new SamePhoneParam();
        param.pid = pid;
        param.phone = phone;
        param.p = page;
        return executeRequest(param, callBack);
    }

    static class SamePhoneParam extends GetParams {
        public String pid;
        public String phone;
        public int p;
    }
}

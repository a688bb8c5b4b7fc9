package com.baidu.crm.manager.network;

import android.text.TextUtils;

import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.crm.utils.toast.ToastUtil;

/**
 * 只提示错误信息的处理
 */
public abstract class NetErrorToastAction extends BaseNetErrorAction {

    @Override
    public void doAction(int statusCode, String dataText, OKHttpConfig config) {
        if (!TextUtils.isEmpty(getErrorMsg())) {
            ToastUtil.showToastShortCenter(getErrorMsg());
        }
    }
}

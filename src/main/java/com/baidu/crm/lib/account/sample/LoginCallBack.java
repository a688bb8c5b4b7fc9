/*
 * Callback pair reporting a login outcome: parsed LoginData on success, ErrorData on failure.
 */
package com.baidu.crm.lib.account.sample;

import com.baidu.crm.lib.account.model.ErrorData;
import com.baidu.crm.lib.account.model.LoginData;

public interface LoginCallBack {

    public void onSuccess(LoginData loginData);

    public void onError(ErrorData erroData);

}

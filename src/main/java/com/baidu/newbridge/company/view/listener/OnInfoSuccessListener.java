/*
 * Callback contract that receives either a loaded CompanyInfoModel or an error number with a
 * message.
 */
package com.baidu.newbridge.company.view.listener;

import com.baidu.newbridge.company.model.CompanyInfoModel;

public interface OnInfoSuccessListener {
    void onSuccess(CompanyInfoModel model);

    void onFailed(int errno, String errMsg);
}

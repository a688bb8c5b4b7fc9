/*
 * Resumes a phone lookup after a login prompt. NewCompListAdapter passes itself and the tapped
 * result to ModuleHandler.login; on RESULT_OK this callback calls adapter.getPhone for that
 * result, and any other result code does nothing.
 */
package com.baidu.newbridge.newcompany.adapter;

import android.app.Activity;
import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.newcompany.model.NewCompSearchModel;

public class LoginResultCallback implements ResultCallback {
    public final NewCompListAdapter adapter;
    public final NewCompSearchModel.ResultListBean resultListBean;

    public LoginResultCallback(NewCompListAdapter adapter, NewCompSearchModel.ResultListBean resultListBean) {
        this.adapter = adapter;
        this.resultListBean = resultListBean;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            adapter.getPhone(resultListBean);
        }
    }
}

/*
 * Sends key-personnel list requests for the company pid given at construction, either current
 * entries by type or historical entries, with the page number passed as a string. Both kinds of
 * request answer with ComMainPersonModel.
 */
package com.baidu.newbridge.company.fun.mainperson.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.fun.mainperson.model.ComMainPersonModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class ComMainRequest extends AppRequest {
    public String pid;
    public static final int DEFAULT_VALUE = 0;

    static {
        // Runs once when the class loads, before any request is made; it binds each parameter
        // class to its own path under the B2B URL model, and both share one label and one response
        // model.
        BaseAppRequest.addProtocol("主要人员", ComMainPersonParam.class, AppRequest.createB2BUrlModel("/app/getDirectorsV2Ajax"), ComMainPersonModel.class);
        BaseAppRequest.addProtocol("主要人员", ComMainPersonHistoryParam.class, AppRequest.createB2BUrlModel("/app/getDirectorsHistoryAjax"), ComMainPersonModel.class);
    }

    public ComMainRequest(Context context, String pid) {
        super(context);
        this.pid = pid;
    }

    /**
     * Converts the page to text, so 2 becomes "2". The pid always comes from the constructor, not
     * from the caller.
     */
    public void requestList(int page, String type, NetworkRequestCallBack<ComMainPersonModel> callBack) {
        ComMainPersonParam param = new ComMainPersonParam();
        param.page = String.valueOf(page);
        param.type = type;
        param.pid = pid;
        executeRequest(param, callBack);
    }

    /**
     * Unlike requestList, this sets no type, so that field stays null and size keeps its default
     * "10".
     */
    public void requestHistoryList(int page, NetworkRequestCallBack<ComMainPersonModel> callBack) {
        ComMainPersonHistoryParam param = new ComMainPersonHistoryParam();
        param.page = String.valueOf(page);
        param.pid = pid;
        executeRequest(param, callBack);
    }

}

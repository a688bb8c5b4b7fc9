package com.baidu.newbridge.shell.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.SuggestModel;
import com.baidu.newbridge.shell.model.ShellDetailModel;
import com.baidu.newbridge.shell.model.ShellNewModel;
import com.baidu.newbridge.shell.model.ShellSpecial1Model;
import com.baidu.newbridge.shell.model.ShellSpecial3Model;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 空壳企业扫描：最新扫描结果、搜索联想、扫描详情与三类专项详情
 */
public class ShellRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("空壳扫描", ShellNewParam.class,
                createB2BUrlModel("/shell/getNewShellListAjax"), ShellNewModel.class);
        BaseAppRequest.addProtocol("空壳扫描", ShellSugParam.class,
                createB2BUrlModel("/shell/shellSuggestAjax"), SuggestModel.class);
        BaseAppRequest.addProtocol("空壳扫描", ShellDetailParam.class,
                createB2BUrlModel("/shell/getShellDetailAjax"), ShellDetailModel.class);
        BaseAppRequest.addProtocol("空壳扫描", ShellSpecial1Param.class,
                createB2BUrlModel("/shell/getShellSpecial1Ajax"), ShellSpecial1Model.class);
        BaseAppRequest.addProtocol("空壳扫描", ShellSpecial2Param.class,
                createB2BUrlModel("/shell/getShellSpecial2Ajax"), ShellSpecial1Model.class);
        BaseAppRequest.addProtocol("空壳扫描", ShellSpecial3Param.class,
                createB2BUrlModel("/shell/getShellSpecial3Ajax"), ShellSpecial3Model.class);
    }

    public ShellRequest(Context context) {
        super(context);
    }

    /**
     * 最新扫描出的空壳企业
     */
    public BridgeRequest requestNew(NetworkRequestCallBack<ShellNewModel> callBack) {
        ShellNewParam param = new ShellNewParam();
        return executeRequest(param, callBack);
    }

    public BridgeRequest searchSug(String q, NetworkRequestCallBack<SuggestModel> callBack) {
        ShellSugParam param = new ShellSugParam();
        param.q = q;
        return executeRequest(param, false, callBack);
    }

    public BridgeRequest requestShellDetail(String pid, NetworkRequestCallBack<ShellDetailModel> callBack) {
        ShellDetailParam param = new ShellDetailParam();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestShellSpecial1(String pid, NetworkRequestCallBack<ShellSpecial1Model> callBack) {
        ShellSpecial1Param param = new ShellSpecial1Param();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestShellSpecial2(String pid, NetworkRequestCallBack<ShellSpecial1Model> callBack) {
        ShellSpecial2Param param = new ShellSpecial2Param();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestShellSpecial3(String pid, NetworkRequestCallBack<ShellSpecial3Model> callBack) {
        ShellSpecial3Param param = new ShellSpecial3Param();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    static class ShellNewParam extends GetParams {
    }

    static class ShellSugParam extends GetParams {
        public String q;
    }

    static class ShellDetailParam extends GetParams {
        public String pid;
    }

    static class ShellSpecial1Param extends GetParams {
        public String pid;
    }

    static class ShellSpecial2Param extends GetParams {
        public String pid;
    }

    static class ShellSpecial3Param extends GetParams {
        public String pid;
    }
}

package com.baidu.newbridge.search.normal.request.brandprogect;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.brandproject.BrandProjectListModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 品牌项目搜索：按关键词、类型、起始年份分页
 */
public class BrandProjectRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("相关项目", BrandProjectParam.class,
                createB2BUrlModel("/search/brandProjectSearchAjax"), BrandProjectListModel.class);
    }

    public BrandProjectRequest(Context context) {
        super(context);
    }

    public BridgeRequest getBrandProjectInfo(String q, String page, String type, String startYear, NetworkRequestCallBack<BrandProjectListModel> callBack) {
        BrandProjectParam param = new BrandProjectParam();
        param.q = q;
        param.p = page;
        param.type = type;
        param.startYear = startYear;
        return executeRequest(param, callBack);
    }

    static class BrandProjectParam extends GetParams {
        public String q;
        public String p;
        public String type;
        public String startYear;
    }
}

package com.baidu.newbridge.search.normal.view.patent.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.view.patent.model.PatentHotModel;
import com.baidu.newbridge.search.normal.view.patent.model.PatentModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 专利搜索：热门专利、专利列表（关键词 q、排序 o、筛选 f 分页）
 */
public class PatentRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("相关专利", PatentHotParam.class,
                createB2BUrlModel("/search/getHotPatentAjax"), new TypeToken<List<PatentHotModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("相关专利", PatentListParam.class,
                createB2BUrlModel("/search/patentSearchAjax"), PatentModel.class);
    }

    public PatentRequest(Context context) {
        super(context);
    }

    public BridgeRequest getPatentHotData(NetworkRequestCallBack<List<PatentHotModel>> callBack) {
        PatentHotParam param = new PatentHotParam();
        return executeRequest(param, callBack);
    }

    public BridgeRequest getPatentListData(int page, String q, String o, String f, NetworkRequestCallBack<PatentModel> callBack) {
        PatentListParam param = new PatentListParam();
        param.p = page;
        param.q = q;
        param.o = o;
        param.f = f;
        return executeRequest(param, callBack);
    }

    static class PatentHotParam extends GetParams {
    }

    static class PatentListParam extends GetParams {
        public int p;
        public String q;
        public String o;
        public String f;
    }
}

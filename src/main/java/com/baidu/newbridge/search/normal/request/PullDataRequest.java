/*
 * Registers three export protocols once, when the class is initialized, each pairing a parameter
 * class with a path, a response type and immediate priority. One method per protocol fills a
 * parameter of that class and passes it to the inherited executeRequest with the caller's
 * callback. The registrations are static and shared by every instance.
 */
package com.baidu.newbridge.search.normal.request;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.newbridge.search.normal.model.pull.PullCountModel;
import com.baidu.newbridge.search.normal.model.PullDataModel;
import com.baidu.newbridge.search.normal.model.pull.PullTabModel;
import com.baidu.newbridge.search.normal.request.param.pull.PullCountTypeParam;
import com.baidu.newbridge.search.normal.request.PullDataParam;
import com.baidu.newbridge.search.normal.request.param.pull.PullTabParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 拉取数据接口
 */
public class PullDataRequest extends AppRequest {

    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int DEFAULT_FLAG = 0;

    /**
     * Keeps no state of its own; the class's static block has already run by now, because class
     * initialization comes before any instance is created.
     */
    public PullDataRequest(Context mContext) {
        super(mContext);
    }

    static {
        addProtocol("数据导出",
                PullCountTypeParam.class,
                createB2BUrlModel("/export/getExportNumByTypeAjax"),
                PullCountModel.class,
                Request.Priority.IMMEDIATE
        );
        addProtocol("数据导出",
                PullDataParam.class,
                createB2BUrlModel("/export/addExportAjax"),
                PullDataModel.class,
                Request.Priority.IMMEDIATE
        );
        // This endpoint returns a list, so an anonymous Gson TypeToken subclass keeps the
        // ArrayList<PullTabModel> type argument that a plain class literal would lose.
        addProtocol("数据导出",
                PullTabParam.class,
                createB2BUrlModel("/export/getExportTabInfoAjax"),
                new TypeToken<ArrayList<PullTabModel>>() {
                }.getType(),
                Request.Priority.IMMEDIATE
        );
    }

    /**
     * 获取各种方式可导出的数据量
     */
    public void pullCountTypeRequest(String type, NetworkRequestCallBack<PullCountModel> callBack) {
        PullCountTypeParam param = new PullCountTypeParam();
        param.setType(type);
        executeRequest(param, true, callBack);
    }

    /**
     * 拉取各种方式导出的数据
     */
    public void pullDataRequest(String type, String exportKey, String ext, String email, NetworkRequestCallBack<PullDataModel> callBack) {
        // All four strings go onto the parameter unchanged, with exportKey set through
        // setExportkey; none is checked for null or empty here.
        PullDataParam param = new PullDataParam();
        param.setType(type);
        param.setEmail(email);
        param.setExportkey(exportKey);
        param.setExt(ext);
        executeRequest(param, true, callBack);
    }

    /**
     * 拉取数据状态组件
     */
    public void pullTabRequest(NetworkRequestCallBack<ArrayList<PullTabModel>> callBack) {
        PullTabParam param = new PullTabParam();
        // The parameter carries no fields, and this call passes false where the other two pass
        // true.
        executeRequest(param, false, callBack);
    }
}

package com.baidu.newbridge.webopen.guoyuan;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 果园（攒爱豆）任务：浏览计时结束后上报任务完成
 */
public class GuoYuanRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("果园", TaskFinishParam.class,
                createB2BUrlModel("/usercenter/taskFinishAjax"), TaskFinishModel.class);
    }

    public GuoYuanRequest(Context context) {
        super(context);
    }

    /**
     * @param context 发起页面，请求随它的标签取消
     */
    public BridgeRequest taskFinish(Context context, String taskId, String token, NetworkRequestCallBack<TaskFinishModel> callBack) {
        if (context != null) {
            setNetWorkTag(context.toString());
        }
        TaskFinishParam param = new TaskFinishParam();
        param.taskId = taskId;
        param.token = token;
        return executeRequest(param, false, callBack);
    }

    static class TaskFinishParam implements KeepAttr {
        public String taskId;
        public String token;
    }
}

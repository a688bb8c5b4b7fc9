package com.baidu.barouter.handler;

import android.content.Context;

import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;

/**
 * 自定义跳转处理基类
 */
public abstract class BABaseHandler {
    /**
     * 处理跳转
     */
    public abstract boolean handleJump(Context context, BARouterModel model, BAModuleModel moduleModel, ResultCallback callback);
}

/*
 * H5 handler whose handleJump reports every jump as handled by returning true, without using its
 * arguments or starting any page.
 */
package com.baidu.barouter.handler;

import android.content.Context;

import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;

/**
 * H5 跳转实现类
 */
public class BAH5Handler extends BABaseHandler {

    @Override
    public boolean handleJump(Context context, BARouterModel model, BAModuleModel moduleModel, ResultCallback callback) {
        return true;
    }

}

package com.baidu.newbridge.company.fun.changerecord.request;

import android.content.Context;

import com.baidu.newbridge.utils.net.AppRequest;

/**
 * 变更记录。RequestInitializer 读 type 加载本类；页面不在本树中，未登记接口
 */
public class RecordRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class.
     */
    public static int type = 0;

    public RecordRequest(Context context) {
        super(context);
    }
}

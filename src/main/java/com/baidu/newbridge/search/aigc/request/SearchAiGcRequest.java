package com.baidu.newbridge.search.aigc.request;

import android.content.Context;

import com.baidu.newbridge.utils.net.AppRequest;

/**
 * 搜索AI问答历史。RequestInitializer 读 type 加载本类；本树中没有调用它的页面，未登记接口
 */
public class SearchAiGcRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class.
     */
    public static int type = 0;

    public SearchAiGcRequest(Context context) {
        super(context);
    }
}

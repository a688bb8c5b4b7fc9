package com.baidu.newbridge.view.speech.request;

import android.content.Context;

import com.baidu.newbridge.utils.net.AppRequest;

/**
 * 语音搜索。RequestInitializer 读 type 加载本类；本树中没有调用它的页面，未登记接口
 */
public class SpeechRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class.
     */
    public static int type = 0;

    public SpeechRequest(Context context) {
        super(context);
    }
}

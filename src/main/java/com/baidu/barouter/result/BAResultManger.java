package com.baidu.barouter.result;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 结果回调管理：跳转时按请求码登记回调，发起页收到结果后取出并回调
 */
public class BAResultManger {
    /**
     * 路由使用的请求码区间，startActivityForResult 只允许低16位
     */
    private static final int MIN_REQUEST_CODE = 30000;
    private static final int MAX_REQUEST_CODE = 0xFFFF;

    private static final BAResultManger INSTANCE = new BAResultManger();

    private final HashMap<Integer, CallbackModel> callbacks = new HashMap<>();

    private int requestCode = MIN_REQUEST_CODE;

    private BAResultManger() {
    }

    public static BAResultManger getInstance() {
        return INSTANCE;
    }

    /**
     * 生成一个新的请求码，到达上限后从头开始
     */
    public synchronized int getRequestCode() {
        requestCode++;
        if (requestCode > MAX_REQUEST_CODE) {
            requestCode = MIN_REQUEST_CODE + 1;
        }
        return requestCode;
    }

    /**
     * 登记回调
     *
     * @param context     发起跳转的页面，页面销毁时一并移除
     * @param requestCode 请求码
     * @param callback    回调
     */
    public synchronized void addCallBack(Context context, int requestCode, ResultCallback callback) {
        if (callback == null) {
            return;
        }
        callbacks.put(requestCode, new CallbackModel(context, callback));
    }

    /**
     * 发起页收到结果时调用，只回调一次
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackModel model;
        synchronized (this) {
            model = callbacks.remove(requestCode);
        }
        if (model != null) {
            model.callback.onResult(resultCode, data);
        }
    }

    /**
     * 移除页面登记的全部回调
     */
    public synchronized void removeCallback(Context context) {
        Iterator<Map.Entry<Integer, CallbackModel>> iterator = callbacks.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue().context == context) {
                iterator.remove();
            }
        }
    }

    private static class CallbackModel {
        private final Context context;
        private final ResultCallback callback;

        CallbackModel(Context context, ResultCallback callback) {
            this.context = context;
            this.callback = callback;
        }
    }
}

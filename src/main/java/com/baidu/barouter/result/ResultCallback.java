package com.baidu.barouter.result;

import android.content.Intent;

/**
 * 模块跳转的结果回调，页面关闭后由 BAResultManger 按请求码回调
 */
public interface ResultCallback {
    /**
     * @param resultCode 页面设置的结果码
     * @param data       页面返回的数据，可能为null
     */
    void onResult(int resultCode, Intent data);
}

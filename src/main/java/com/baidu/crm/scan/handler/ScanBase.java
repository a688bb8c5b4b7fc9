package com.baidu.crm.scan.handler;

import android.content.Context;

/**
 * Handles one scan result; handleResult is called only after checkType returned true for the type.
 */
public abstract class ScanBase {

    /**
     * 扫一扫的类型，如：身份证、二维码
     *
     * @param type 识别的类型
     * @return 如果返回true，则继续调用handleResult处理
     */
    public abstract boolean checkType(String type);

    /**
     * 处理识别结果
     *
     * @param result 识别结果
     * @param activity 上下文
     */
    public abstract void handleResult(String result, Context activity);
}

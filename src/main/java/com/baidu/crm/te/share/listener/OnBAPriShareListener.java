/*
 * Internal share callback: onSuccess must be implemented, while onFail and onShareClick default to
 * no-ops.
 */
package com.baidu.crm.te.share.listener;

import com.baidu.crm.te.share.value.BAShareErrorCode;

/**
 * Title: BA 内部使用分享监听
 */
abstract public class OnBAPriShareListener {
    public abstract void onSuccess(int channelType);
    public void onFail(int errorType, BAShareErrorCode reason){}
    public void onShareClick(int channelType){}
}

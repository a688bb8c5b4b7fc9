/*
 * Public share callback whose five methods all default to no-ops, so subclasses override only the
 * events they need.
 */
package com.baidu.crm.te.share.listener;

/**
 * Title: BA 对外使用分享监听
 */
public abstract class OnShareListener {
    public void onSuccess(int channelType){}
    public void onFail(int channelType, int errorType, String reason){}
    public void onNotSupport(){}
    public void onDialogDismiss(){}
    public void onShareClick(int channelType){}
}

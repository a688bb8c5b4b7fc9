package com.baidu.newbridge.utils.svip;

/**
 * 查看次数已用完时回调
 */
public interface OnCheckNoCountListener {
    void onReject();
}

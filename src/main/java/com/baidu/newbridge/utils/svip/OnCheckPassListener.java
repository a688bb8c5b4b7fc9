package com.baidu.newbridge.utils.svip;

/**
 * 鉴权通过（有权限，或付费成功）时回调
 */
public interface OnCheckPassListener {
    void onPass();
}

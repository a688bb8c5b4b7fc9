/*
 * Callback that receives a network request callback when it is clicked.
 */
package com.baidu.newbridge.boss.view;

import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public interface OnBossBottomLoadingListener {

    void onClick(NetworkRequestCallBack<Object> networkRequestCallBack);
}

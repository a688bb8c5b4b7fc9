/*
 * Login-check callback that forwards the reported flag, with the captured BigCardNavAdapter view
 * holder, to ViewHolder.openJumpUrl.
 */
package com.baidu.newbridge.search.normal.adapter;

import com.baidu.newbridge.login.ICheckLoginCallBack;

public final class NavLoginCallback implements ICheckLoginCallBack {
    public final BigCardNavAdapter.ViewHolder viewHolder;

    public NavLoginCallback(BigCardNavAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onSuccess(boolean success) {
        BigCardNavAdapter.ViewHolder.openJumpUrl(viewHolder, success);
    }
}

/*
 * Login-check callback for a row's share click: it forwards the held row and isAlreadyLogin to
 * CommunityListAdapter.ViewHolder.handleShareClick after the login check.
 */
package com.baidu.newbridge.company.community.adapter;

import com.baidu.newbridge.login.ICheckLoginCallBack;

public final class ShareLoginCallback implements ICheckLoginCallBack {

    public final CommunityListAdapter.ViewHolder holder;

    public ShareLoginCallback(CommunityListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(boolean isAlreadyLogin) {
        CommunityListAdapter.ViewHolder.handleShareClick(holder, isAlreadyLogin);
    }
}

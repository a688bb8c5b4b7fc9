/*
 * Login-check callback for a row's like click: once login is checked, it passes isAlreadyLogin
 * with the held row to CommunityListAdapter.ViewHolder.handleClickZan.
 */
package com.baidu.newbridge.company.community.adapter;

import com.baidu.newbridge.login.ICheckLoginCallBack;

public final class ClickZanLoginCallback implements ICheckLoginCallBack {

    public final CommunityListAdapter.ViewHolder holder;

    public ClickZanLoginCallback(CommunityListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(boolean isAlreadyLogin) {
        CommunityListAdapter.ViewHolder.handleClickZan(holder, isAlreadyLogin);
    }
}

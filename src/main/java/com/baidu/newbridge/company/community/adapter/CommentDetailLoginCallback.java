/*
 * Login-check callback for opening a row's comment detail: it forwards the held row and
 * isAlreadyLogin to CommunityListAdapter.ViewHolder.handleCommentDetailClick.
 */
package com.baidu.newbridge.company.community.adapter;

import com.baidu.newbridge.login.ICheckLoginCallBack;

public final class CommentDetailLoginCallback implements ICheckLoginCallBack {

    public final CommunityListAdapter.ViewHolder holder;

    public CommentDetailLoginCallback(CommunityListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(boolean isAlreadyLogin) {
        CommunityListAdapter.ViewHolder.handleCommentDetailClick(holder, isAlreadyLogin);
    }
}

/*
 * Callback taking the post model to delete. CommunityDeleteForwarder implements it by removing
 * that item.
 */
package com.baidu.newbridge.company.community.adapter;

import com.baidu.newbridge.company.community.model.CommunityListModel;

/**
 * description: 清除删除帖子
 */

public interface OnCommunityDeleteListener {
    void onDelete(CommunityListModel item);
}

/*
 * Implements OnCommunityDeleteListener by passing each deleted CommunityListModel to the static
 * CommunityListDeleteHandler.removeItemOf, together with the handler captured at construction.
 */
package com.baidu.newbridge.company.community.activity;

import com.baidu.newbridge.company.community.adapter.OnCommunityDeleteListener;
import com.baidu.newbridge.company.community.model.CommunityListModel;

public final class CommunityDeleteForwarder implements OnCommunityDeleteListener {
    public final CommunityListDeleteHandler handler;

    public CommunityDeleteForwarder(CommunityListDeleteHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onDelete(CommunityListModel model) {
        CommunityListDeleteHandler.removeItemOf(this.handler, model);
    }
}

/*
 * Holds a page of enterprise entries from the map area search in the shared list base, adding a
 * request callback and a limit model.
 */
package com.baidu.newbridge.location.model;

import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

public class MapSearchAoiEntListModel extends AQCBaseListModel<MapSearchAoiEntListItemModel> {
    /**
     * Both extra fields are public, and this class only stores them through plain accessors.
     */
    public NetworkRequestCallBack callback;
    public SVipLimitModel limitForward;

    public NetworkRequestCallBack getCallback() {
        return callback;
    }

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }

    public void setCallback(NetworkRequestCallBack callback) {
        this.callback = callback;
    }

    public void setLimitForward(SVipLimitModel limitForward) {
        this.limitForward = limitForward;
    }
}

package com.baidu.newbridge.net;

import com.baidu.newbridge.utils.svip.SVipLimitModel;

/**
 * 带 SVIP 限制信息（limitForward）的分页列表数据
 */
public class AQCBaseListSVIPModel<T> extends AQCBaseListModel<T> {

    private SVipLimitModel limitForward;

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }
}

package com.baidu.newbridge.main.mine.message.model;

import com.baidu.newbridge.main.mine.message.expand.ExpandableStatusFix;
import com.baidu.newbridge.main.mine.message.expand.StatusType;

/**
 * 一段可展开文字的展开状态，跟着条目走，列表复用 view 时状态不丢
 */
public class ExpandStatus implements ExpandableStatusFix {
    private transient StatusType status;

    @Override
    public StatusType getStatus() {
        return status;
    }

    @Override
    public void setStatus(StatusType statusType) {
        this.status = statusType;
    }
}

package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

public class ShellSpecial3Model implements KeepAttr {
    private SVipLimitModel limitForward;
    private AQCBaseListModel<ShellSpecial3ItemModel> registeredAddress;
    private AQCBaseListModel<ShellSpecial3ItemModel> abnormalOperation;
    private AQCBaseListModel<ShellSpecial3ItemModel> seriousViolation;

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }

    public AQCBaseListModel<ShellSpecial3ItemModel> getRegisteredAddress() {
        return registeredAddress;
    }

    public AQCBaseListModel<ShellSpecial3ItemModel> getAbnormalOperation() {
        return abnormalOperation;
    }

    public AQCBaseListModel<ShellSpecial3ItemModel> getSeriousViolation() {
        return seriousViolation;
    }
}

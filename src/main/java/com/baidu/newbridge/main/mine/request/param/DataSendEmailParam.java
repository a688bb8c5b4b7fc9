package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 导出数据发送邮箱 /export/addExportEmailAjax
 */
public class DataSendEmailParam implements KeepAttr {

    private String email;

    private String recordId;

    private int type;

    private int entry;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }
}

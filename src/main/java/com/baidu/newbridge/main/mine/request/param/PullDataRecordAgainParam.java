package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 重新导出 /export/reExportAjax
 */
public class PullDataRecordAgainParam implements KeepAttr {

    private String recordid;

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }
}

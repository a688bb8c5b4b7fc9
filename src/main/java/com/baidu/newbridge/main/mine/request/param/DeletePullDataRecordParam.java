package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 删除导出记录 /export/exportDelAjax
 */
public class DeletePullDataRecordParam implements KeepAttr {

    private String recordid;

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }
}

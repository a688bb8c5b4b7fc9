package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 导出记录列表 /export/exportlistAjax
 */
public class SearchPullDataRecordParam extends GetParams implements KeepAttr {

    private String page;

    private String type;

    private String recordid;

    public void setPage(String page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }
}

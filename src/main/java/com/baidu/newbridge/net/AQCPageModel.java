package com.baidu.newbridge.net;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * AQCBaseListPageModel 的分页信息
 */
public class AQCPageModel implements KeepAttr {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

package com.baidu.newbridge.utils.tracking.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 点击统计的扩展数据（转成 JSON 放进 ext）：an 所属条件名，idx 在条件中的序号（从 1 开始），title 被点的项
 */
public class RCVExtData implements KeepAttr {
    private String an;
    private String idx;
    private String title;

    public void setAn(String an) {
        this.an = an;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

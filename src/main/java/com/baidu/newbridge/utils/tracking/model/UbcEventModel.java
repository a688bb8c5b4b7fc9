/*
 * Plain mutable record of one tracked event whose fields may all be null. The adapter shows page,
 * type and value together on one row and shows ext as optional extra text.
 */
package com.baidu.newbridge.utils.tracking.model;

import com.baidu.newbridge.utils.KeepAttr;

public class UbcEventModel implements KeepAttr {
    public String page;

    public String type;

    public String value;

    public String ext;

    public String getPage() {
        return this.page;
    }

    public String getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public String getExt() {
        return this.ext;
    }

    public void setPage(String s) {
        this.page = s;
    }

    public void setType(String s) {
        this.type = s;
    }

    public void setValue(String s) {
        this.value = s;
    }

    public void setExt(String s) {
        this.ext = s;
    }

}

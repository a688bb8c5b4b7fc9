/*
 * Holds a code, a hot word and a URL as strings in a final class; the code and hot word have
 * setters, while the URL has only a getter.
 */
package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class SupplierHotSearchModel implements KeepAttr {

    private String code, hotword, url;

    public final String getCode() {
        return this.code;
    }

    public final String getHotword() {
        return this.hotword;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setHotword(String hotword) {
        this.hotword = hotword;
    }

}

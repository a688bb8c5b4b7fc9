/*
 * Holds four string values about a company, each with a plain getter and setter, plus a boolean
 * selection flag.
 */
package com.baidu.newbridge.search.supplier.model.detail;

import com.baidu.newbridge.utils.KeepAttr;

public class SupplierDetailCompanyModel implements KeepAttr {

    private String entLogo, entLogoWord, entName, pid;
    /**
     * Marked transient, so Java serialization skips it, and a deserialized object starts with
     * false instead of the last value; call setSelect again after loading if the flag must carry
     * over.
     */
    private transient boolean select;

    public String getEntLogo() {
        return this.entLogo;
    }

    public String getEntLogoWord() {
        return this.entLogoWord;
    }

    public String getEntName() {
        return this.entName;
    }

    public String getPid() {
        return this.pid;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setEntLogo(String entLogo) {
        this.entLogo = entLogo;
    }

    public void setEntLogoWord(String entLogoWord) {
        this.entLogoWord = entLogoWord;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}

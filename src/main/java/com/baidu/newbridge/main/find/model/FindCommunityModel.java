/*
 * Holds one community entry's display data as five string fields, each read and written through a
 * plain getter and setter with no checks or conversion.
 */
package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindCommunityModel implements KeepAttr {

    private String entLogo;
    private String entLogoWord;
    private String entName;
    /**
     * Like every field here, pid stays null until its setter runs, and the setter stores any
     * string given, including null or empty.
     */
    private String pid;
    private String source;

    public final String getEntLogo() {
        return this.entLogo;
    }

    public final String getEntLogoWord() {
        return this.entLogoWord;
    }

    public final String getEntName() {
        return this.entName;
    }

    public final String getPid() {
        return this.pid;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setEntLogo(String entLogo) {
        this.entLogo = entLogo;
    }

    public final void setEntLogoWord(String entLogoWord) {
        this.entLogoWord = entLogoWord;
    }

    public final void setEntName(String entName) {
        this.entName = entName;
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    public final void setSource(String source) {
        this.source = source;
    }
}

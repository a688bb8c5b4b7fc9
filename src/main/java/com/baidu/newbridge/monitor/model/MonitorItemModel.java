/*
 * Plain data holder for one monitored entry, with separate enterprise fields (entLogo,
 * entLogoWord, entName) and person fields (personId, personLogo, personLogoWord, personName,
 * personTitle). It also carries hid/pid strings alongside monitorHid/monitorPid integers. It has
 * no logic; MonitorTuiJianModel uses it as the element type of its lists.
 */
package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 监控项目
 */
public class MonitorItemModel implements KeepAttr{

    /**
     * Enterprise display fields; an unset string stays null, so readers must handle null.
     */
    private String entLogo;
    private String entLogoWord;
    private String entName;
    private String hid;
    /**
     * Integers, unlike the hid/pid strings; an unset value stays 0.
     */
    private int monitorHid;
    private int monitorPid;
    /**
     * Person display fields, filled for person entries and left null otherwise.
     */
    private String personId;
    private String personLogo;
    private String personLogoWord;
    private String personName;
    private String personTitle;
    /**
     * String identifier kept next to the integer monitorPid; the two are set independently.
     */
    private String pid;

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getEntName() {
        return entName;
    }

    public String getHid() {
        return hid;
    }

    public int getMonitorHid() {
        return monitorHid;
    }

    public int getMonitorPid() {
        return monitorPid;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonLogo() {
        return personLogo;
    }

    public String getPersonLogoWord() {
        return personLogoWord;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public String getPid() {
        return pid;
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

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setMonitorHid(int monitorHid) {
        this.monitorHid = monitorHid;
    }

    public void setMonitorPid(int monitorPid) {
        this.monitorPid = monitorPid;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonLogo(String personLogo) {
        this.personLogo = personLogo;
    }

    public void setPersonLogoWord(String personLogoWord) {
        this.personLogoWord = personLogoWord;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonTitle(String personTitle) {
        this.personTitle = personTitle;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

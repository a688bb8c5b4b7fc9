/*
 * Holds four strings about a person's position: duty mode, current status, position time and
 * title. Each field is public and also has a getter and a setter, so callers may use either form.
 * The class implements KeepAttr.
 */
package com.baidu.newbridge.company.fun.mainperson.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ComMainItemInfo implements KeepAttr {
    public String dutyMod;
    public String nowStatus;
    public String positionTime;
    public String positionTitle;


    public String getDutyMod() {
        return dutyMod;
    }

    public String getNowStatus() {
        return nowStatus;
    }

    public String getPositionTime() {
        return positionTime;
    }

    public String getPositionTitle() {
        return positionTitle;
    }

    public void setDutyMod(String dutyMod) {
        this.dutyMod = dutyMod;
    }

    public void setNowStatus(String nowStatus) {
        this.nowStatus = nowStatus;
    }

    public void setPositionTime(String positionTime) {
        this.positionTime = positionTime;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }
}

package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.HashMap;
import java.util.Map;

/**
 * 已认领的企业；status 为认领审核状态，reason 为未通过的原因。selected、phonenum 只在本地用
 */
public class ClaimCompanyItemModel implements KeepAttr {
    private String pid;
    private String entname;
    private String logo;
    private int status;
    private String reason;
    private String phonenum;
    private transient boolean selected;

    public String getPid() {
        return pid;
    }

    public String getEntname() {
        return entname;
    }

    public String getLogo() {
        return logo;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 打开权益管理页（InterestMangerActivity）的参数：pid、entname、logo、phonenum
     */
    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        map.put("entname", entname);
        map.put("logo", logo);
        map.put("phonenum", phonenum);
        return map;
    }
}

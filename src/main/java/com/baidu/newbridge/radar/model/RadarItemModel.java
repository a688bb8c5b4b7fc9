package com.baidu.newbridge.radar.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片夹里的一张名片；本地缓存在 RADAR_ITEM_MODEL 表（RadarItemModelDao），oId 为表主键，id 为服务端 id
 */
public class RadarItemModel implements KeepAttr {
    private Long oId;
    private long id;
    private String logoUrl;
    private String name;
    private String entName;
    private List<String> mPhone;
    private List<String> tPhone;
    private int entNum;
    private String pid;
    private int type;
    /**
     * 1 表示已星标
     */
    private int starStatus;
    private long time;

    /**
     * 搜索时高亮的文字，只在内存里
     */
    private transient CharSequence nameSpan;
    private transient CharSequence entNameSpan;
    private transient CharSequence phoneSpan;

    public RadarItemModel() {
    }

    public RadarItemModel(Long oId, long id, String logoUrl, String name, String entName, List<String> mPhone,
                          List<String> tPhone, int entNum, String pid, int type, int starStatus, long time) {
        this.oId = oId;
        this.id = id;
        this.logoUrl = logoUrl;
        this.name = name;
        this.entName = entName;
        this.mPhone = mPhone;
        this.tPhone = tPhone;
        this.entNum = entNum;
        this.pid = pid;
        this.type = type;
        this.starStatus = starStatus;
        this.time = time;
    }

    public Long getOId() {
        return oId;
    }

    public void setOId(Long oId) {
        this.oId = oId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public List<String> getMPhone() {
        return mPhone;
    }

    public void setMPhone(List<String> mPhone) {
        this.mPhone = mPhone;
    }

    public List<String> getTPhone() {
        return tPhone;
    }

    public void setTPhone(List<String> tPhone) {
        this.tPhone = tPhone;
    }

    public int getEntNum() {
        return entNum;
    }

    public void setEntNum(int entNum) {
        this.entNum = entNum;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStarStatus() {
        return starStatus;
    }

    public void setStarStatus(int starStatus) {
        this.starStatus = starStatus;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isStart() {
        return starStatus == 1;
    }

    public void setStart(boolean start) {
        this.starStatus = start ? 1 : 0;
    }

    /**
     * 手机号在前，座机在后
     */
    public List<String> getAllPhone() {
        List<String> list = new ArrayList<>();
        if (mPhone != null) {
            list.addAll(mPhone);
        }
        if (tPhone != null) {
            list.addAll(tPhone);
        }
        return list;
    }

    public CharSequence getNameSpan() {
        return nameSpan;
    }

    public void setNameSpan(CharSequence nameSpan) {
        this.nameSpan = nameSpan;
    }

    public CharSequence getEntNameSpan() {
        return entNameSpan;
    }

    public void setEntNameSpan(CharSequence entNameSpan) {
        this.entNameSpan = entNameSpan;
    }

    public CharSequence getPhoneSpan() {
        return phoneSpan;
    }

    public void setPhoneSpan(CharSequence phoneSpan) {
        this.phoneSpan = phoneSpan;
    }
}

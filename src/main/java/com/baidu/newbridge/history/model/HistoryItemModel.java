/*
 * Holds one history entry as plain mutable fields with paired getters and setters, and no logic
 * beyond storing and returning values. Entries are either grouped per date by HistoryDataModel or
 * carried directly by the list models beside it. Each entry's own date is kept apart from the
 * group's date and from naDateTime, and nothing keeps these in agreement.
 */
package com.baidu.newbridge.history.model;

import com.baidu.newbridge.comment.model.CommentNameItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class HistoryItemModel implements KeepAttr {
    /**
     * Every String field starts as null, and no setter trims, validates or rejects null or empty
     * values.
     */
    private String pid;
    private String name;
    private String logo;
    private String logoWord;
    private String nid;
    private String title;
    private String entName;
    private String entLogo;
    private String date;
    private String yuqingId;
    private String personId;
    private String personName;
    private String entLogoWord;
    private String publishsrc;
    private String type;
    private String key;
    private String naDateTime;
    private String appJumpUrl;
    /**
     * Both lists are stored by reference as passed, so later changes to a caller's list show
     * through the getter. They stay null until set, so readers must check for null.
     */
    private List<String> imgList;
    private List<CommentNameItemModel> compList;
    /**
     * Defaults to false. It is a mutable flag set independently of the other fields, so each entry
     * carries its own selection state.
     */
    private boolean select;
    /**
     * Stored as an int rather than a boolean, and defaults to 0 when never set. Any meaning of its
     * values is decided by callers, not here.
     */
    private int isHkComp;

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public List<CommentNameItemModel> getCompList() {
        return compList;
    }

    public String getDate() {
        return date;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getEntName() {
        return entName;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getIsHkComp() {
        return isHkComp;
    }

    public String getKey() {
        return key;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getNaDateTime() {
        return naDateTime;
    }

    public String getName() {
        return name;
    }

    public String getNid() {
        return nid;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPid() {
        return pid;
    }

    public String getPublishsrc() {
        return publishsrc;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getYuqingId() {
        return yuqingId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    /**
     * Keeps the passed instance rather than a copy, so later changes made through the caller's
     * reference are seen through getCompList.
     */
    public void setCompList(List<CommentNameItemModel> compList) {
        this.compList = compList;
    }

    public void setDate(String date) {
        this.date = date;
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

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Accepts any int, since no range is enforced here.
     */
    public void setIsHkComp(int isHkComp) {
        this.isHkComp = isHkComp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoWord(String logoWord) {
        this.logoWord = logoWord;
    }

    public void setNaDateTime(String naDateTime) {
        this.naDateTime = naDateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPublishsrc(String publishsrc) {
        this.publishsrc = publishsrc;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYuqingId(String yuqingId) {
        this.yuqingId = yuqingId;
    }
}

/*
 * Plain bean for one chat participant, holding numeric and string user ids, avatar, nickname, an
 * auth id and type, a label list and a self flag. Getters and setters store and return values as
 * given, with no validation. The label list reference is kept exactly as passed, so later changes
 * by the caller show through.
 */
package com.baidu.newbridge.company.im.detail.model;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.crm.utils.ListUtil;

import java.util.List;

public class ChatUserModel implements KeepAttr {

    private long userId;
    private String avatar;
    private String nickName;
    private String enUserId;
    private long authId;
    private int authType;
    /**
     * setLabelName accepts null without a check. getLabel relies on ListUtil.isEmpty before
     * reading index 0.
     */
    private List<String> labelName;
    /**
     * Set only by callers; nothing here derives it from userId or enUserId.
     */
    private boolean isSelf;

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public List<String> getLabelName() {
        return labelName;
    }

    public void setLabelName(List<String> labelName) {
        this.labelName = labelName;
    }

    /**
     * Returns only the first label. It returns null whenever ListUtil.isEmpty reports labelName
     * as empty, so callers must handle a null label.
     */
    public String getLabel() {
        if (ListUtil.isEmpty(labelName)) {
            return null;
        }
        return labelName.get(0);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEnUserId() {
        return enUserId;
    }

    public void setEnUserId(String enUserId) {
        this.enUserId = enUserId;
    }
}

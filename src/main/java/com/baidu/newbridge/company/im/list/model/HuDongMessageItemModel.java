/*
 * Holds one interaction message mapped by Gson, with the sender and the post kept as raw JSON
 * strings. On every call, the display methods parse source into SourceModel and, when needed,
 * user_info into HuDongUserInfoModel. They pick what to show in this order: enterprise fields when
 * userAuthType is 3, then non-empty pass account fields, then the user_info fields.
 */
package com.baidu.newbridge.company.im.list.model;

import android.text.TextUtils;

import com.baidu.crm.utils.GsonUtils;
import com.baidu.newbridge.utils.KeepAttr;
import com.google.gson.annotations.SerializedName;

public final class HuDongMessageItemModel implements KeepAttr {

    /**
     * A JSON string, not an object. displayName and displayPortrait parse it again on each call.
     */
    @SerializedName("user_info")
    private String userInfo; // 发送者用户信息
    private String extraContent; // 扩展内容
    private String action; // 消息类型。follow:关注；zan:点赞；comment:评论；comment_reply：回复；
    /**
     * Each display method re-parses this string, so every call repeats the parse.
     */
    private String source; // 由original，title，cover，nid组成的json
    private String text; // 评论文本
    private String localUrl;
    private long time; // 时间

    /**
     * For userAuthType 3, returns the original's entLogoWord, which can be null. Every other case
     * returns an empty string, including a null source or a null original.
     */
    public final String displayLogoWord() {
        SourceModel sourceModel = GsonUtils.fromJson(source, SourceModel.class);
        boolean isEntAuth = false;
        if (sourceModel != null) {
            SourceModel.OriginalModel original = sourceModel.getOriginal();
            if (original != null) {
                Integer userAuthType = original.getUserAuthType();
                // Only 3 marks the sender as enterprise-authenticated. displayName and
                // displayPortrait repeat the same test.
                if (userAuthType != null && userAuthType.intValue() == 3) {
                    isEntAuth = true;
                }
            }
        }
        String entLogoWord;
        if (isEntAuth) {
            // isEntAuth being true means sourceModel and its original were both non-null when
            // tested.
            SourceModel.OriginalModel original2 = sourceModel.getOriginal();
            entLogoWord = original2 != null ? original2.getEntLogoWord() : null;
        } else {
            entLogoWord = "";
        }
        return entLogoWord;
    }

    /**
     * Returns the enterprise name for userAuthType 3, then a non-empty passUserName, then the
     * user_info nickname. Example: with userAuthType 1, passUserName "", and user_info nickname
     * "x", isEmpty("") is true, so the method returns "x".
     */
    public final String displayName() {
        SourceModel sourceModel = GsonUtils.fromJson(source, SourceModel.class);
        boolean isEntAuth = false;
        if (sourceModel != null) {
            SourceModel.OriginalModel original = sourceModel.getOriginal();
            if (original != null) {
                Integer userAuthType = original.getUserAuthType();
                if (userAuthType != null && userAuthType.intValue() == 3) {
                    isEntAuth = true;
                }
            }
        }
        if (isEntAuth) {
            SourceModel.OriginalModel original2 = sourceModel.getOriginal();
            // Returns entName even when it is null or empty. An enterprise-authenticated sender
            // never falls back to the pass name.
            return original2 != null ? original2.getEntName() : null;
        }
        String passUserName = null;
        if (sourceModel != null) {
            SourceModel.OriginalModel original = sourceModel.getOriginal();
            if (original != null) {
                passUserName = original.getPassUserName();
            }
        }
        // A null or empty passUserName falls through to the nickname parsed from user_info.
        if (!TextUtils.isEmpty(passUserName)) {
            if (sourceModel == null) {
                return null;
            }
            SourceModel.OriginalModel original2 = sourceModel.getOriginal();
            return original2 != null ? original2.getPassUserName() : null;
        }
        // If this parse yields null, the method returns null.
        HuDongUserInfoModel huDongUserInfoModel = GsonUtils.fromJson(userInfo, HuDongUserInfoModel.class);
        String nickname;
        if (huDongUserInfoModel != null) {
            nickname = huDongUserInfoModel.getNickname();
        } else {
            nickname = null;
        }
        return nickname;
    }

    /**
     * Applies the same order as displayName to images: entLogo first, then a non-empty passAvatar,
     * then the user_info portrait.
     */
    public final String displayPortrait() {
        SourceModel sourceModel = GsonUtils.fromJson(source, SourceModel.class);
        boolean isEntAuth = false;
        if (sourceModel != null) {
            SourceModel.OriginalModel original = sourceModel.getOriginal();
            if (original != null) {
                Integer userAuthType = original.getUserAuthType();
                if (userAuthType != null && userAuthType.intValue() == 3) {
                    isEntAuth = true;
                }
            }
        }
        if (isEntAuth) {
            SourceModel.OriginalModel original2 = sourceModel.getOriginal();
            // As with the name, an enterprise sender without entLogo gets this value as is, with
            // no fallback.
            return original2 != null ? original2.getEntLogo() : null;
        }
        String passAvatar = null;
        if (sourceModel != null) {
            SourceModel.OriginalModel original = sourceModel.getOriginal();
            if (original != null) {
                passAvatar = original.getPassAvatar();
            }
        }
        if (!TextUtils.isEmpty(passAvatar)) {
            if (sourceModel == null) {
                return null;
            }
            SourceModel.OriginalModel original2 = sourceModel.getOriginal();
            return original2 != null ? original2.getPassAvatar() : null;
        }
        HuDongUserInfoModel huDongUserInfoModel = GsonUtils.fromJson(userInfo, HuDongUserInfoModel.class);
        String portrait;
        if (huDongUserInfoModel != null) {
            portrait = huDongUserInfoModel.getPortrait();
        } else {
            portrait = null;
        }
        return portrait;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getExtraContent() {
        return this.extraContent;
    }

    public final String getLocalUrl() {
        return this.localUrl;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getText() {
        return this.text;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getUserInfo() {
        return this.userInfo;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }

    public final void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}

/*
 * Gson target for the user_info string of an interaction item. HuDongMessageItemModel reads
 * nickname and portrait from it as the last fallback for the sender's name and avatar.
 */
package com.baidu.newbridge.company.im.list.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class HuDongUserInfoModel implements KeepAttr {

    private String nickname;

    private String portrait;

    public final String getNickname() {
        return this.nickname;
    }

    public final String getPortrait() {
        return this.portrait;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}

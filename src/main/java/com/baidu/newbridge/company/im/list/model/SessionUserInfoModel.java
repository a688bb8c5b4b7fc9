/*
 * Holds a session user's avatar, nickname and boxed userId, which may be null, in public fields
 * with no accessors.
 */
package com.baidu.newbridge.company.im.list.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SessionUserInfoModel implements KeepAttr {

    public String avatar;
    public String nickName;
    public Long userId;
}

/*
 * Public-field holder grouping an IM SDK ChatUser, two ChatUserModel entries named mine and other,
 * and two ids.
 */
package com.baidu.newbridge.company.im.detail.model;

import com.baidu.android.imsdk.chatuser.ChatUser;
import com.baidu.newbridge.utils.KeepAttr;

public class ChatUserInfo implements KeepAttr {

    public ChatUser chatUser;
    public ChatUserModel mineModel;
    public ChatUserModel otherModel;
    public long uid;
    public String entUid;
}

/*
 * Request wrapper whose nested param object, created by the field initializer, carries two string
 * user ids.
 */
package com.baidu.newbridge.company.im.detail.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class ChatUserInfoParam implements KeepAttr {

    public ChatUserInfoParam1 param = new ChatUserInfoParam1();

    public class ChatUserInfoParam1 implements KeepAttr {
        public String userId;
        public String enUserId;
    }
}

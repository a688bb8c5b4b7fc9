/*
 * Request wrapper whose nested param object, created by the field initializer, carries two string
 * user ids and an int source.
 */
package com.baidu.newbridge.company.im.detail.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class ChatSendParam implements KeepAttr {

    public ChatSendParam1 param = new ChatSendParam1();

    public class ChatSendParam1 implements KeepAttr {
        public String userId;
        public String enUserId;
        public int imSource;
    }
}

/*
 * Empty model marked KeepAttr that declares no fields or methods.
 */
package com.baidu.newbridge.company.im.detail.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ChatSendModel implements KeepAttr {
}

/*
 * Stand-in for the instant-messaging SDK; no message goes out.
 */
package com.baidu.android.imsdk.chatuser;

/**
 * A chat contact.
 */
public class ChatUser {
}

/*
 * Builds a static table of push handlers keyed by message type id. When the class loads, it
 * registers one CustomerPush for the custom message type.
 */
package com.baidu.newbridge.baidupush.adapter;

import android.util.SparseArray;

import com.baidu.newbridge.baidupush.MsgType;
import com.baidu.push.BasePush;

/**
 * Push消息管理类
 */
public class PushClickManger {
    private static SparseArray<BasePush> handlers = new SparseArray<>();
    static {
        handlers.put(MsgType.MSG_TYPE_CUSTOME.getId(), new CustomerPush());
    }

}

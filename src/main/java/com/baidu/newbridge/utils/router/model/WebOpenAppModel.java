/*
 * Data holder for a web request to open a native page: a call type plus extra message data made of
 * a type and a long id.
 */
package com.baidu.newbridge.utils.router.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 系统web底层跳转原生APP的路由model
 *
 */
public class WebOpenAppModel implements KeepAttr {

    public ExtData extData;
    public class ExtData implements KeepAttr{
        public int msgType;
        public long msgId;
    }

    /**
     * 调用类型
     */
    public int callType;
}

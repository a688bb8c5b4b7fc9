package com.baidu.barouter.manger;

import java.io.Serializable;

/**
 * 跳转参数的一项，随 BAParserModel 放入 Intent
 */
public class BAKeyValue implements Serializable {
    public String key;
    public Object value;

    public BAKeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}

package com.baidu.newbridge.debug.domain;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.Map;

public class DebugHeaderModel implements KeepAttr {
    private Map<String,Map<String,String>> headers;

    public void setHeaders(Map<String,Map<String,String>> headers) {
        this.headers = headers;
    }
}

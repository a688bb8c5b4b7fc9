package com.baidu.newbridge.zxing.overlay.ai.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BarSearchModel implements KeepAttr {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}

package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossUnionRiskModel implements KeepAttr {
    private void type;
    private void code;
    private void obj;

    public void getType() {
        return type;
    }

    public void getCode() {
        return code;
    }

    public void getObj() {
        return obj;
    }
}

package com.baidu.newbridge.search.normal.model.brand;

import com.baidu.newbridge.utils.KeepAttr;

public class CalculateMarkRegisterModel implements KeepAttr {
    private float successRate;

    public float getSuccessRate() {
        return successRate;
    }
}

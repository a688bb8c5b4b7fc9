package com.baidu.newbridge.search.normal.request.brand.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BrandCaptchaParam implements KeepAttr {
    private String cellphone;

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}

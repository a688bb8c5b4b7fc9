package com.baidu.newbridge.search.normal.request.brand.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BrandSubmitClueParam implements KeepAttr {
    private String captcha;
    private String cellphone;
    private String query;
    private String thirdId;
    private String thirdName;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }
}

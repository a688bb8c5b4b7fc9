package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.Map;

public class InterestLogoInfoModel implements KeepAttr {
    private Map<String, InterestLogoTemplateModel> template;
    private void interestInfoModel;
    private int status;
    private String reason;

    public Map<String, InterestLogoTemplateModel> getTemplate() {
        return template;
    }

    public void getInterestInfoModel() {
        return interestInfoModel;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}

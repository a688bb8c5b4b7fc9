package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.Map;

/**
 * 企业 logo 的审核信息：状态、未通过原因、上传模板（取第一个）与提交单
 */
public class InterestLogoInfoModel implements KeepAttr {
    private int status;
    private String reason;
    private Map<String, InterestLogoTemplateModel> template;
    private InterestInfoModel interestInfoModel;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public Map<String, InterestLogoTemplateModel> getTemplate() {
        return template;
    }

    public InterestInfoModel getInterestInfoModel() {
        return interestInfoModel;
    }
}

package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * logo 上传模板：第一项为 logo 图，第二项为证明材料
 */
public class InterestLogoTemplateModel implements KeepAttr {
    private String authplanid;
    private List<InterestLogoTwoTemplateModel> template;

    public String getAuthplanid() {
        return authplanid;
    }

    public List<InterestLogoTwoTemplateModel> getTemplate() {
        return template;
    }
}

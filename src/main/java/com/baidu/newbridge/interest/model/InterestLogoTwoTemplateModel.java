package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 模板中的一个上传项：keynameid 与已上传的图片
 */
public class InterestLogoTwoTemplateModel implements KeepAttr {
    private String keynameid;
    private List<PicModel> value;

    public String getKeynameid() {
        return keynameid;
    }

    public List<PicModel> getValue() {
        return value;
    }

    public static class PicModel implements KeepAttr {
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}

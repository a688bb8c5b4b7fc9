package com.baidu.newbridge.nps.model.question;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 打分页：标题、分数组件，以及按分数区间跳转的路由
 */
public class NpsScorePageModel implements KeepAttr {
    public String title;
    public NpsScoreComponentModel component;
    public List<NpsRoutingModel> routing;

    public static class NpsScoreComponentModel implements KeepAttr {
        public String hintMin;
        public String hintMax;
        public int max;
    }

    public static class NpsRoutingModel implements KeepAttr {
        public int min;
        public int max;
        public String nextPage;
    }
}

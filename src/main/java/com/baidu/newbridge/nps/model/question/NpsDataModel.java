package com.baidu.newbridge.nps.model.question;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.Map;

/**
 * NPS 问卷：打分页与按名称索引的分支页
 */
public class NpsDataModel implements KeepAttr {
    public NpsScorePageModel scorePage;
    public Map<String, NpsBranchModel> pages;

    public NpsBranchModel getBranchByName(String name) {
        if (pages == null || name == null) {
            return null;
        }
        return pages.get(name);
    }
}

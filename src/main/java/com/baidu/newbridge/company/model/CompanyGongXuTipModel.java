package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CompanyGongXuTipModel implements KeepAttr {
    private int opportunityCnt;
    private int communityPostCnt;
    private List<InnerModel> topDataList;

    public int getOpportunityCnt() {
        return opportunityCnt;
    }

    public int getCommunityPostCnt() {
        return communityPostCnt;
    }

    public List<InnerModel> getTopDataList() {
        return topDataList;
    }

    public static class InnerModel implements KeepAttr {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}

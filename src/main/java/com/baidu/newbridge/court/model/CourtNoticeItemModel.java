package com.baidu.newbridge.court.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 一条开庭公告：案由、案号、开庭日期、法院和各方当事人
 */
public class CourtNoticeItemModel implements KeepAttr {
    private String caseReason;
    private String caseNo;
    private String hearingDate;
    private String court;
    private List<PlaintiffModel> relatedCompany;

    public String getCaseReason() {
        return caseReason;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getHearingDate() {
        return hearingDate;
    }

    public String getCourt() {
        return court;
    }

    public List<PlaintiffModel> getRelatedCompany() {
        return relatedCompany;
    }
}

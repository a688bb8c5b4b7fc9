package com.baidu.newbridge.company.fun.stockinfo.model;

import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 股东信息列表项。cPid 为所查企业的 pid，由页面在拿到列表后填入
 */
public class StockInfoItem implements KeepAttr {
    private String cPid;
    private String pid;
    private String personId;
    private String stockId;
    private String name;
    private String logo;
    private String logoWord;
    private String compNum;
    private String compNumLink;
    private String subRate;
    private String subMoney;
    private String subDate;
    private String subNum;
    private String subType;
    private String nowType;
    private String listedType;
    private boolean showDetail;
    private boolean showChange;
    private boolean hasResume;
    private List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> labels;

    public String getcPid() {
        return cPid;
    }

    public void setcPid(String cPid) {
        this.cPid = cPid;
    }

    public String getPid() {
        return pid;
    }

    public String getPersonId() {
        return personId;
    }

    public String getStockId() {
        return stockId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoWord() {
        return logoWord;
    }

    public String getCompNum() {
        return compNum;
    }

    public String getCompNumLink() {
        return compNumLink;
    }

    public String getSubRate() {
        return subRate;
    }

    public String getSubMoney() {
        return subMoney;
    }

    public String getSubDate() {
        return subDate;
    }

    public String getSubNum() {
        return subNum;
    }

    public String getSubType() {
        return subType;
    }

    public String getNowType() {
        return nowType;
    }

    public String getListedType() {
        return listedType;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    public boolean isShowChange() {
        return showChange;
    }

    public boolean isHasResume() {
        return hasResume;
    }

    public List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> getLabels() {
        return labels;
    }
}

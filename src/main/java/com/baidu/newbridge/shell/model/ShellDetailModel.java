package com.baidu.newbridge.shell.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class ShellDetailModel implements IPageModel<ShellDetailItemModel>, KeepAttr {
    private boolean tradeAuth;
    private String entLogo;
    private String entLogoWord;
    private String entName;
    private String legalPerson;
    private String startDate;
    private String realCapital;
    private String personTitle;
    private String openStatus;
    private int total;
    private String pid;
    private String personId;
    private List<ShellDetailItemModel> list;

    public boolean isTradeAuth() {
        return tradeAuth;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getEntName() {
        return entName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getRealCapital() {
        return realCapital;
    }

    public String getPersonTitle() {
        return personTitle;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public int getTotal() {
        return total;
    }

    public String getPid() {
        return pid;
    }

    public String getPersonId() {
        return personId;
    }

    public List<ShellDetailItemModel> getList() {
        return list;
    }

    /**
     * 特征列表一次返回全部，只有一页
     */
    @Override
    public int getCurrentPage() {
        return 1;
    }

    @Override
    public int getAllListCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public List<ShellDetailItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return true;
    }
}

/*
 * Paged list of boss-related companies plus an SVIP limit model; updateData merges a newly loaded
 * page into this instance.
 */
package com.baidu.newbridge.boss.model;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

import java.util.ArrayList;
import java.util.List;

public class BossCompanyListModel extends AQCBaseListModel<BossCompanyModel> {
    public SVipLimitModel limitForward;

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }

    public void setLimitForward(SVipLimitModel limitForward) {
        this.limitForward = limitForward;
    }

    /**
     * Copies paging state from the incoming page and appends its items, so calling this once per
     * page accumulates all loaded rows; a null page changes nothing.
     */
    public void updateData(BossCompanyListModel listModel) {
        if (listModel == null) {
            return;
        }
        setPage(listModel.getPage());
        setSize(listModel.getSize());
        setTotal(listModel.getTotal());
        setLoadAll(listModel.isLoadAll());
        addList(listModel.getList());
    }

    /**
     * Empty or null input is ignored, and a missing backing list is created before appending.
     */
    private void addList(List<BossCompanyModel> list) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        if (getList() == null) {
            setList(new ArrayList<BossCompanyModel>());
        }
        getList().addAll(list);
    }


}

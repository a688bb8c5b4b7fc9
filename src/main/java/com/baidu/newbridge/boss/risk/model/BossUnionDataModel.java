package com.baidu.newbridge.boss.risk.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.svip.SVipLimitModel;
import java.util.List;

public class BossUnionDataModel implements IPageModel<BossUnionData>, KeepAttr {
    private List<BossUnionData> list;
    private SVipLimitModel limitForward;

    public List<BossUnionData> getPageDataList() {
        return list;
    }

    public List<BossUnionData> getList() {
        return list;
    }

    public void setList(List<BossUnionData> list) {
        this.list = list;
    }

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isPageLoadAll() {
        return true;
    }
}

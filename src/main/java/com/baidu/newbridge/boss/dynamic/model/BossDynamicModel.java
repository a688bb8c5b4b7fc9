/*
 * Extends AQCBaseListModel with BossDynamicItemModel entries. It adds a person-head block read
 * from the JSON key personhead through Gson's SerializedName, a limit model, a rights flag and a
 * total count.
 */
package com.baidu.newbridge.boss.dynamic.model;

import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.svip.SVipLimitModel;
import com.google.gson.annotations.SerializedName;

public class BossDynamicModel extends AQCBaseListModel<BossDynamicItemModel> {


    @SerializedName("personhead")
    private BossDynamicPersonHeadModel personHead;
    public SVipLimitModel limitForward;
    /**
     * 是否有查看权限；无权限时列表下方显示付费入口
     */
    public boolean hasRights;
    /**
     * 相关结果数
     */
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }

    public void setLimitForward(SVipLimitModel limitForward) {
        this.limitForward = limitForward;
    }

    public BossDynamicPersonHeadModel getPersonHead() {
        return personHead;
    }

    public void setPersonHead(BossDynamicPersonHeadModel personHead) {
        this.personHead = personHead;
    }
}

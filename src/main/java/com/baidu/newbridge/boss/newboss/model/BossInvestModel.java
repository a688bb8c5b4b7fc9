/*
 * One page of PersonHoldModel investment entries, taken from the base list model, with an SVip
 * limit model carried alongside in limitForward.
 */
package com.baidu.newbridge.boss.newboss.model;

import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.svip.SVipLimitModel;

/**
 * Description: 老板详情页新的投资信息
 */
public class BossInvestModel extends AQCBaseListModel<PersonHoldModel> {

    private SVipLimitModel limitForward;

    public SVipLimitModel getLimitForward() {
        return limitForward;
    }

    public void setLimitForward(SVipLimitModel limitForward) {
        this.limitForward = limitForward;
    }
}

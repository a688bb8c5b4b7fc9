/*
 * A page of interaction items whose end-of-data state is taken from the loadFinish field, not
 * derived from the items.
 */
package com.baidu.newbridge.company.im.list.model;

import com.baidu.newbridge.net.AQCBaseListModel;

public final class HuDongMessageListModel extends AQCBaseListModel<HuDongMessageItemModel> {

    private boolean loadFinish; // 是否加载完毕

    @Override
    public void calculateLoadAll() {
        setLoadAll(loadFinish);
    }

    public final boolean getLoadFinish() {
        return this.loadFinish;
    }

    public final void setLoadFinish(boolean loadFinish) {
        this.loadFinish = loadFinish;
    }
}

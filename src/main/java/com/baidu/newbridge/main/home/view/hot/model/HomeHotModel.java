/*
 * List model for feed items whose calculateLoadAll unconditionally sets load-all to true, so it
 * never reports further pages.
 */
package com.baidu.newbridge.main.home.view.hot.model;

import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.KeepAttr;

public class HomeHotModel extends AQCBaseListModel<HomeFlowItemModel> implements KeepAttr {

    @Override
    public void calculateLoadAll() {
        setLoadAll(true);
    }
}

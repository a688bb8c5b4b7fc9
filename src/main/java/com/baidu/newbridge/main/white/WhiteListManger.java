package com.baidu.newbridge.main.white;

import com.baidu.newbridge.utils.data.manger.DataManger;

/**
 * 功能白名单判断，读 DataManger 中缓存的 WhiteListModel；没有缓存时不在白名单
 */
public class WhiteListManger {

    public boolean isWenXinWhite() {
        WhiteListModel model = DataManger.getInstance().get(WhiteListModel.class);
        return model != null && model.getWenxin() == 1;
    }
}

package com.baidu.newbridge.company.aibot.view.business.adapter;

import com.baidu.newbridge.company.aibot.websocket.model.BusinessInfoModel;

/**
 * 商机条目的点击：按钮与整条各一个回调
 */
public interface OnBusinessClickListener {

    void onClickBtn(BusinessInfoModel info);

    void onClickItem(BusinessInfoModel info);
}

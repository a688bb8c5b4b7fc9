package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 商品卡片：回答文案与商品列表
 */
public class GoodsModel implements KeepAttr {
    private String answer;
    private List<GoodsItemModel> goods;

    public String getAnswer() {
        return answer;
    }

    public List<GoodsItemModel> getGoods() {
        return goods;
    }
}

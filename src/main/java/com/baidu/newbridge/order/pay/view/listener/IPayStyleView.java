package com.baidu.newbridge.order.pay.view.listener;

/**
 * 支付弹窗里随会员档位（SVIP 专业版或普通）切换样式的视图
 */
public interface IPayStyleView {
    void onChangeStyle(boolean svipPro);
}

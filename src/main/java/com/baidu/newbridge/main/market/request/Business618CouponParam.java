package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 618获取优惠券参数
 */
public class Business618CouponParam implements KeepAttr {
}

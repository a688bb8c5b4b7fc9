package com.baidu.newbridge.ad.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 广告用户校验的结果；调用方只看成功与否，不读字段
 */
public class CheckAdvertiseUserModel implements KeepAttr {
}

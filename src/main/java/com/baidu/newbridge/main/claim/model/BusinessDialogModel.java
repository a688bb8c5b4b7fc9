package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 企业主页的商务弹窗配置（读取它的 BusinessDialog 尚未写出）
 */
public class BusinessDialogModel implements KeepAttr {
}

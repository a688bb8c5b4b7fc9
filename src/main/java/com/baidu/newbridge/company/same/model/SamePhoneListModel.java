package com.baidu.newbridge.company.same.model;

import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 同电话企业分页列表
 */
public class SamePhoneListModel extends AQCBaseListModel<SamePhoneModel> implements KeepAttr {
}

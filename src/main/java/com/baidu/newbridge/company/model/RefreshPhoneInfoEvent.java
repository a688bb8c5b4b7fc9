package com.baidu.newbridge.company.model;

import java.util.List;

/**
 * 更多电话页改动后广播给列表卡片的新电话列表（EventBus 事件）
 */
public class RefreshPhoneInfoEvent {
    public List<CompanyInfoModel.PhoneInfoItem> phoneInfo;
}

package com.baidu.newbridge.company.model;

import java.util.List;

public class RefreshPhoneInfoEvent {
    public List<PhoneInfoItem> phoneInfo;
}

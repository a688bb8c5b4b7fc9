package com.baidu.newbridge.company.model;

public class RefreshHeadInfoEvent {
}

package com.baidu.newbridge.boss.newboss.activity;

public interface OnTabSelectListener {
}

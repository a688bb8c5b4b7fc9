package com.baidu.newbridge.boss.newboss.fragment;

public interface UnionCompanyCloseListener {
}

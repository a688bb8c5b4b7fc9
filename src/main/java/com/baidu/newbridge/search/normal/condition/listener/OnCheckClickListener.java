package com.baidu.newbridge.search.normal.condition.listener;

import com.baidu.newbridge.search.normal.model.HotWordViewModel;

/**
 * @Description: 热词点击之后的校验回调
 */
public interface OnCheckClickListener {
    /**
     * 点击之后的回调
     * return 是否拦截
     */
    boolean onClick(HotWordViewModel item, OnCheckSuccessListener successListener);
}

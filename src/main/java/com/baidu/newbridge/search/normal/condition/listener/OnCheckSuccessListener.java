/*
 * Single no-argument callback, handed to OnCheckClickListener.onClick together with the clicked
 * hot word.
 */
package com.baidu.newbridge.search.normal.condition.listener;

/**
 * 热词点击之后的额外校验回调
 */
public interface OnCheckSuccessListener {
    void onSuccess();
}

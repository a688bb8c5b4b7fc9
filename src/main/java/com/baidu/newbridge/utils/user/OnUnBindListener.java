package com.baidu.newbridge.utils.user;

/**
 * Receives LogoutUtils' push-unbind outcome: true on non-null success, false otherwise.
 */
public interface OnUnBindListener {
    void onUnBind(boolean z);
}

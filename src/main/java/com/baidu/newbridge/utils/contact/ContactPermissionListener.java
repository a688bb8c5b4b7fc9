/*
 * Handles the READ_CONTACTS request from getAllContacts: a grant starts a contact read, and a
 * denial is reported back.
 */
package com.baidu.newbridge.utils.contact;

import android.content.Context;

import com.baidu.crm.utils.permission.PermissionListener;

import java.util.List;

class ContactPermissionListener implements PermissionListener {

    private final Context context;
    private final OnReadContactListener listener;
    private final long time;

    public ContactPermissionListener(Context context, OnReadContactListener listener, long time) {
        this.context = context;
        this.listener = listener;
        this.time = time;
    }

    @Override
    public void onGranted(boolean granted) {
        ContactManager.retryGetContacts(context, listener);
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        // onDenied goes out first. The settings screen opens only when the denial comes less than
        // 500 ms after getAllContacts took its timestamp, so a denial at 200 ms opens it and one
        // at 800 ms does not.
        if (listener != null) {
            listener.onDenied();
        }
        // 需要打开
        if ((System.currentTimeMillis() - time) < 500) {
            // 去打开
            new PermissionSettingManger(context).start();
        }
    }

}

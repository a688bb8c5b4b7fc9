/*
 * Entry points for reading the device's phone contacts and for requesting contact permissions.
 * getAllContacts asks for READ_CONTACTS and hands the outcome to a ContactPermissionListener,
 * which either starts a ContactReadTask or reports denial. getContacts and retryGetContacts start
 * that task directly, without requesting any permission. getPingYin is the name conversion the
 * read task applies to each contact.
 */
package com.baidu.newbridge.utils.contact;

import android.Manifest;
import android.content.Context;

import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.newbridge.view.contact.Utils;

public class ContactManager {
    public static void getAllContacts(Context context, OnReadContactListener listener) {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions(Manifest.permission.READ_CONTACTS);
        // Taken before the request is built so that the listener can measure how soon a denial
        // arrives.
        long time = System.currentTimeMillis();
        builder.setGuideOpenPermissionTitle("示例应用申请使用通讯录权限");
        builder.setGuideOpenPermissionMessage("示例应用需要向您申请通讯录权限以便为您发现通讯录里潜在的商业人脉，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
        builder.setPermissionTitle("联系人权限使用说明");
        builder.setPermissionMessage("通过手机联系人找到商业人脉信息");
        PermissionManager.getInstance(context).request(builder.build(), new ContactPermissionListener(context, listener, time));
    }

    public static void retryGetContacts(Context context, OnReadContactListener listener) {
        getContacts(context, listener);
    }

    public static void getContacts(Context context, OnReadContactListener listener) {
        new ContactReadTask(context, listener).execute();
    }

    /**
     * Returns the converted name in lower case; if the conversion throws, the input string comes
     * back unchanged.
     */
    public static String getPingYin(String result) {
        try {
            result = Utils.getPingYin(result).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Asks for WRITE_CONTACTS and passes the caller's listener straight through, so no contact
     * read or settings redirect follows from this request.
     */
    public static void requestContacts(Context context, PermissionListener listener) {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions(Manifest.permission.WRITE_CONTACTS);
        builder.setGuideOpenPermissionTitle("示例应用申请使用通讯录权限");
        builder.setGuideOpenPermissionMessage("示例应用需要向您申请通讯录权限以便为您发现通讯录里潜在的商业人脉，点击去打开可以在系统设置里设置允许，拒绝或取消授权不影响您使用其他服务");
        builder.setPermissionTitle("联系人权限使用说明");
        builder.setPermissionMessage("通过手机联系人找到商业人脉信息");
        PermissionManager.getInstance(context).request(builder.build(), listener);

    }

}

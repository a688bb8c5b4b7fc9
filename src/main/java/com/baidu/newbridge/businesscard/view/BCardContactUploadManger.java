package com.baidu.newbridge.businesscard.view;

import android.content.Context;

import com.baidu.newbridge.utils.contact.ContactManager;
import com.baidu.newbridge.utils.contact.OnReadContactListener;

/**
 * 同步通讯录：申请通讯录权限并读出联系人，结果（成功、失败、拒绝授权）交给 OnReadContactListener
 */
public class BCardContactUploadManger {

    private final Context context;
    private OnReadContactListener onReadContactListener;

    public BCardContactUploadManger(Context context) {
        this.context = context;
    }

    public void setOnReadContactListener(OnReadContactListener onReadContactListener) {
        this.onReadContactListener = onReadContactListener;
    }

    public void start() {
        ContactManager.getAllContacts(context, onReadContactListener);
    }
}

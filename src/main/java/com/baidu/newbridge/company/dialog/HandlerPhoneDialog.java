/*
 * Inflates the phone-handling layout with no parent; the returned view and the item argument are
 * not used by this method.
 */
package com.baidu.newbridge.company.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.xin.aiqicha.R;

public class HandlerPhoneDialog {

    public void show(Context context, CompanyInfoModel.PhoneInfoItem item) {
        LayoutInflater.from(context).inflate(R.layout.dialog_handler_phone_layout, null);
    }
}

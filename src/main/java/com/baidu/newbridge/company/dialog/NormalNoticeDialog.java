package com.baidu.newbridge.company.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.customui.dialog.CustomAlertDialog;

/**
 * 说明弹窗：标题加一段或多段说明文字，段落之间空一行，左对齐，只有一个“我知道了”按钮
 */
public class NormalNoticeDialog {

    public CustomAlertDialog show(Context context, String title, String... contents) {
        StringBuilder message = new StringBuilder();
        if (contents != null) {
            for (String content : contents) {
                if (TextUtils.isEmpty(content)) {
                    continue;
                }
                if (message.length() > 0) {
                    message.append("\n\n");
                }
                message.append(content);
            }
        }
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message.toString(), true);
        dialog.setPositiveButton("我知道了", null);
        dialog.show();
        return dialog;
    }
}

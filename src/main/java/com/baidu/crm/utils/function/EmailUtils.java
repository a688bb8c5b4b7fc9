/*
 * Opens a chooser of apps that handle a mailto: address for the given email, with the subject and
 * body extras set to empty strings.
 */
package com.baidu.crm.utils.function;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 邮件工具
 */

public class EmailUtils {

    public static void setEmail(final Context context, String email) {
        final Uri uri = Uri.parse("mailto:" + email);
        final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }
}

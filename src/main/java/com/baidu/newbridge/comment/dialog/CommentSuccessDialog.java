/*
 * Shows a success animation after a comment, and picks the aidou variant for the first two counted
 * calls of each calendar day. The daily tally is kept in preferences as "date:count" and is read
 * and rewritten on each counted call. Uncounted calls leave the tally alone and always play the
 * plain animation.
 */
package com.baidu.newbridge.comment.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.date.DateUtil;

public class CommentSuccessDialog {

    public static final String KEY_COMMENT_SUCCESS = "KEY_COMMENT_SUCCESS";

    public void showLottieDialog(Context context, boolean isCount, DialogInterface.OnDismissListener dismissListener) {
        boolean useAiDou = false;
        if (isCount) {
            String countData = PreferencesUtil.getString(KEY_COMMENT_SUCCESS, null);
            String currentDate = DateUtil.longToStringTime(System.currentTimeMillis(), "yyyy-MM-dd");
            int count = 1;
            if (countData != null) {
                String[] countDataArr = countData.split(":");
                if (StringUtil.isEquals(currentDate, countDataArr[0])) {
                    count = NumberUtils.parserInt(countDataArr[1]);
                    // With today's entry at count 1, the second call sets the count to 2 and still
                    // uses aidou. A third call sees 2, keeps it, and shows the plain animation.
                    if (count < 2) {
                        useAiDou = true;
                        count++;
                    } else {
                        useAiDou = false;
                    }
                } else {
                    // A stored date other than today resets the tally: count stays 1, so today:1
                    // is written.
                    useAiDou = true;
                }
                PreferencesUtil.putString(KEY_COMMENT_SUCCESS, currentDate + ":" + count);
            } else {
                PreferencesUtil.putString(KEY_COMMENT_SUCCESS, currentDate + ":1");
                useAiDou = true;
            }
        }
        LottieDialog lottieDialog = new LottieDialog(context);
        lottieDialog.setOnDismissListener(dismissListener);
        if (useAiDou) {
            lottieDialog.show("lottie_comment_success_aidou_data", "lottie_comment_success_aidou_images");
        } else {
            lottieDialog.show("lottie_comment_success_data", "lottie_comment_success_images");
        }
    }

}

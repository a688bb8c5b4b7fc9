/*
 * Stateless dismiss listener whose single shared instance forwards every dialog dismissal to
 * QuestionDetailActivity$4.onDialogDismiss.
 */
package com.baidu.newbridge.comment.activity;

import android.content.DialogInterface;

public final class QuestionDetailDismissListener implements DialogInterface.OnDismissListener {

    public static final QuestionDetailDismissListener instance = new QuestionDetailDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        QuestionDetailActivity$4.onDialogDismiss(dialog);
    }

}

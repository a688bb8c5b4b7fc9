/*
 * Forwards a dialog button press to IdentyDetailActivity.onRenewConfirm. It passes along the
 * activity held here, plus the dialog and the button value that were received.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 认证详情页弹窗点击处理
 */
public final class IdentityDialogClickListener2 implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public final IdentyDetailActivity activity;
    public transient FieldHolder $fh;

    /**
     * The activity is held by a strong final reference for as long as the dialog keeps this
     * listener, and it is never cleared here.
     */
    public IdentityDialogClickListener2(IdentyDetailActivity identyDetailActivity) {
        this.activity = identyDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            IdentyDetailActivity.onRenewConfirm(this.activity, dialogInterface, i);
        }
    }
}

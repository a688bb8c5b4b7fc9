/*
 * Adapts a dialog button click to LinkSearchFilterActivity$2.onLoginConfirm. It passes along the
 * object and list captured at construction, together with the dialog and the clicked index. The
 * static hotfix interceptor can take over the click, so the forwarding runs only when the
 * interceptor is unset or returns null.
 */
package com.baidu.newbridge.linksearch.activity;

import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class FilterDialogClickListener implements DialogInterface.OnClickListener {
    // Hotfix interceptor; when set it may take over onClick.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LinkSearchFilterActivity$2 filterActivity;
    public final List items;

    public FilterDialogClickListener(LinkSearchFilterActivity$2 linkSearchFilterActivity, List list) {
        this.filterActivity = linkSearchFilterActivity;
        this.items = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, which) == null) {
            LinkSearchFilterActivity$2.onLoginConfirm(this.filterActivity, this.items, dialogInterface, which);
        }
    }
}

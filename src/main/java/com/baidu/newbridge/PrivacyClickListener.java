/*
 * Wraps another View.OnClickListener for a PrivacyView: each click goes to the static
 * PrivacyView.handleClick along with the view, the wrapped listener and the clicked View.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.view.PrivacyView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PrivacyClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final View.OnClickListener clickListener;
    public final PrivacyView privacyView;

    public PrivacyClickListener(PrivacyView privacyView, View.OnClickListener onClickListener) {
        this.privacyView = privacyView;
        this.clickListener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The wrapped listener is not called directly here; it is only handed to handleClick
            // as an argument.
            PrivacyView.handleClick(this.privacyView, this.clickListener, view);
        }
    }
}

/*
 * Holds a context, the caller's dialog listener and the dialog's view, and on click passes all
 * three, plus the clicked view, to SplashUtils.onAgreementConfirmed.
 */
package com.baidu.newbridge.activity.utils;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.main.market.custom.DialogClickListener;

public final class AgreementClickListener implements View.OnClickListener {
    public final Context context;
    public final DialogClickListener listener;
    public final View view;

    public AgreementClickListener(Context context, DialogClickListener listener, View view) {
        this.context = context;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        SplashUtils.onAgreementConfirmed(context, listener, view, clickedView);
    }
}

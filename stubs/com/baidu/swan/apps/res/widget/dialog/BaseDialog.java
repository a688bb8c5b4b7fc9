/*
 * Stand-in for the mini-program (swan) engine's base dialog; no mini-program runs.
 */
package com.baidu.swan.apps.res.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import com.baidu.swan.apps.media.chooser.model.MediaModel;
import java.util.List;

/**
 * The engine's base of its dialogs: a plain Dialog that remembers whether it asks for immersion.
 */
public class BaseDialog extends Dialog {
    private boolean mEnableImmersion = true;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setEnableImmersion(boolean enableImmersion) {
        mEnableImmersion = enableImmersion;
    }

    /**
     * Called by the owner when the configuration changes; the base dialog has nothing to adjust.
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onChooseSuccess(List<MediaModel> mediaModelList) {
    }

    public void onChooseFailed(String s) {
    }
}

/*
 * Callback that receives a dialog's Window so callers can adjust it.
 */
package com.baidu.crm.customui.dialog;

import android.view.Window;

public interface OnDialogCreateListener {
    void onCreate(Window window);
}

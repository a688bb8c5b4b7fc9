/*
 * Callback pair for a dialog's cancel and confirm button clicks.
 */
package com.baidu.newbridge.main.market.custom;

import android.view.View;

public interface DialogClickListener {
    /**
     * 取消的按钮
     */
    void no(View view);

    /**
     * 确认按钮
     */
    void ok(View view);
}

/*
 * Base listener whose update-prompt result hooks do nothing unless overridden.
 */
package com.baidu.newbridge.utils.update;

public abstract class UpdateDialogListener {
    public void onNotUpdate() {
    }

    public void onUpdate(boolean flag) {
    }
}

/*
 * Dialog button callbacks; both return true unless a subclass overrides them.
 */
package com.baidu.newbridge.main.chat;

public abstract class OnChatDialogClick {
    public boolean onPositiveClick() {
        return true;
    }

    public boolean onNegativeClick() {
        return true;
    }
}

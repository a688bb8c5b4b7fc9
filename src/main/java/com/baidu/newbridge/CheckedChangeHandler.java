/*
 * Adapts a checked-state listener to the static DoMainActivity.onRadioChecked, passing the
 * captured activity and message together with the button and its new state on every change.
 */
package com.baidu.newbridge;

import android.widget.CompoundButton;

import com.baidu.newbridge.debug.domain.DoMainActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final DoMainActivity activity;
    public final String message;

    public CheckedChangeHandler(DoMainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DoMainActivity.onRadioChecked(activity, message, buttonView, isChecked);
    }
}

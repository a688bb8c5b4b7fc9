/*
 * Passes a compound button's checked change to a static handler on SwanAppNormalAuthDialogBuilder,
 * with the builder captured at construction supplied as the first argument.
 */
package com.baidu.newbridge;

import android.widget.CompoundButton;

import com.baidu.swan.apps.setting.oauth.view.SwanAppNormalAuthDialogBuilder;

public final class AuthCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SwanAppNormalAuthDialogBuilder builder;

    public AuthCheckedListener(SwanAppNormalAuthDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SwanAppNormalAuthDialogBuilder.onMobileInfoCheckedChanged(this.builder, button, isChecked);
    }
}

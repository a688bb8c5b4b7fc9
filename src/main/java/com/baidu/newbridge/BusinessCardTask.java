/*
 * Captures a Boolean follow-state result and a BusinessCardDialog so that running the task hands
 * both to the static BusinessCardDialog.onChangeFollowStateResult, in that argument order; the
 * constructor stores them as given, null included.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.api.module.ui.menu.businesscard.BusinessCardDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BusinessCardTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BusinessCardDialog dialog;
    public final Boolean enabled;

    public BusinessCardTask(Boolean bool, BusinessCardDialog businessCardDialog) {
        this.enabled = bool;
        this.dialog = businessCardDialog;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // Forwarding happens only when no interceptor is installed or its invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            BusinessCardDialog.onChangeFollowStateResult(this.enabled, this.dialog);
        }
    }
}

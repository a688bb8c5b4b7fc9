/*
 * Text-change listener for an InputEditText that passes every new text value, with the captured
 * activity, to ClaimCompanyActivity.invokeGetSug, unless the Interceptable in $ic returns non-null
 * for the call.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.claim.activity.ClaimCompanyActivity;
import com.baidu.newbridge.main.claim.view.InputEditText;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ClaimCompanyTextListener implements InputEditText.TextChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ClaimCompanyActivity activity;

    public ClaimCompanyTextListener(ClaimCompanyActivity claimCompanyActivity) {
        this.activity = claimCompanyActivity;
    }

    @Override
    public final void onTextChanged(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            // The string goes on unchanged, with no trimming or empty check here.
            ClaimCompanyActivity.invokeGetSug(this.activity, str);
        }
    }
}

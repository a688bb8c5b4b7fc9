/*
 * Passes the auto-sign info lookup result back to the delegation that started it. Each callback
 * writes the returned delegate data into the delegation's result bundle and only then calls its
 * finish. Success also sets isSuccessCallback to true, which failure never sets. Each method runs
 * its own body only when no Titan interceptable is installed or the interceptable returns null.
 */
package com.baidu.swan.apps.pay.autosign;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class GetAutoSignInfoCallbackImpl implements GetAutoSignInfoCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The delegation whose result bundle the callbacks fill and finish; the constructor sets it
     * once.
     */
    public GetAutoSignInfoDelegation delegation;

    public GetAutoSignInfoCallbackImpl(GetAutoSignInfoDelegation delegation) {
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = delegation;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.delegation = delegation;
    }

    @Override
    public void onSuccess(String delegateData) {
        Interceptable interceptable = $ic;
        // A non-null return means a patch handled the call, so the result bundle is not touched
        // here.
        if (interceptable == null || interceptable.invokeL(1048577, this, delegateData) == null) {
            this.delegation.result.putString("delegate_data", delegateData);
            this.delegation.result.putBoolean("isSuccessCallback", true);
            this.delegation.finish();
        }
    }

    @Override
    public void onFail(String delegateData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, delegateData) == null) {
            this.delegation.result.putString("delegate_data", delegateData);
            this.delegation.finish();
        }
    }
}

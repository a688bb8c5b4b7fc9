/*
 * Default page-history hooks: opening a fragment records nothing unless the static `$ic` takes the
 * call, while updating a page forwards the fragment tag and page parameters to
 * `PageHistoryHelper.pushPage`. The constructor only gives `$ic` the chance to run its body.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.content.Context;

import com.baidu.newbridge.PageHistoryHelper;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPageHistory;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultSwanAppPageHistory implements ISwanAppPageHistory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAppPageHistory() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onFragmentOpened(String fragmentTag, SwanAppPageParam param, Context context) {
        // With `$ic` null, the opened fragment is ignored.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048576, this, fragmentTag, param, context);
        }
    }

    @Override
    public void updateFragmentPage(String fragmentTag, SwanAppPageParam param) {
        // Unlike `onFragmentOpened`, this path skips the `$ic` check and passes this object along
        // with the tag and the parameters.
        PageHistoryHelper.pushPage(this, fragmentTag, param);
    }
}

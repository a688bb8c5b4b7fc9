/*
 * Turns the answer to the wallet's camera-permission prompt into either a request or a denial for
 * the cell. Agreement leads to PermissionManager.checkCallingOrSelfPermission for CAMERA under
 * request code 101. Refusal calls the cell's handlePermissionResult with the same code and a
 * single denied result, so both outcomes arrive under one code. It mirrors LangbridgeCell$15,
 * which does the same for storage under code 102.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.BaiduWalletUtils;

public class LangbridgeCell$17 implements BaiduWalletUtils.IRequestPermissionCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell cell;

    public LangbridgeCell$17(LangbridgeCell langbridgeCell) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{langbridgeCell};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.cell = langbridgeCell;
    }

    @Override
    public void isAllAgree(Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, bool) == null) {
            if (bool.booleanValue()) {
                PermissionManager.checkCallingOrSelfPermission(this.cell.getActivity(), new String[]{"android.permission.CAMERA"}, 101);
            } else {
                // The grant array holds one -1 (PackageManager.PERMISSION_DENIED) to match the
                // single permission; the two arrays must stay the same length.
                this.cell.handlePermissionResult(101, new String[]{"android.permission.CAMERA"}, new int[]{-1});
            }
        }
    }

    /**
     * This method is empty apart from the interceptor hook, and so is requestResult. Whether the
     * prompt was shown and each per-permission result are ignored; only isAllAgree acts.
     */
    @Override
    public void isShow(String str, Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, str, bool) == null) {
        }
    }

    @Override
    public void requestResult(String str, Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, str, bool) == null) {
        }
    }
}

/*
 * Receives the outcome of the wallet's permission prompt for external storage read and write
 * access and passes it on to the cell. On agreement it asks PermissionManager to check both
 * permissions under request code 102. On refusal it reports both as denied directly to the cell's
 * handlePermissionResult with the same code, so the cell sees one code for both paths. isShow and
 * requestResult do nothing apart from the interceptor hook.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.BaiduWalletUtils;

public class LangbridgeCell$15 implements BaiduWalletUtils.IRequestPermissionCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell cell;

    public LangbridgeCell$15(LangbridgeCell langbridgeCell) {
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
            // Unboxing a null Boolean here throws NullPointerException, so callers must pass a
            // definite answer.
            if (bool.booleanValue()) {
                PermissionManager.checkCallingOrSelfPermission(this.cell.getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
            } else {
                // Each -1 is PackageManager.PERMISSION_DENIED, with one entry per permission in
                // the same order as the array. The cell therefore handles a refusal as if the
                // system had denied both permissions.
                this.cell.handlePermissionResult(102, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1, -1});
            }
        }
    }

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

/*
 * Handles the user-state check that gates opening the senior search results. It grants or refuses
 * the same way as SeniorSearchActivity$8, except that a refusal shows the pay dialog with true as
 * its argument. The status code is passed to the interceptor but is not otherwise used.
 */
package com.baidu.newbridge.search.senior.ui;

import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class SeniorSearchActivity$9 extends ICheckUserStateCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;
    /**
     * Selection list captured when the check starts and used only if permission is granted. It is
     * held by reference, so changes made to the list afterwards are seen here.
     */
    public List val$selectList;

    public SeniorSearchActivity$9(SeniorSearchActivity activity, List list) {
        Interceptable $ic2 = $ic;
        if ($ic2 != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = activity;
            initArgs[1] = list;
            $ic2.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                $ic2.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = activity;
        this.val$selectList = list;
    }

    @Override
    public void onSuccess(int status, boolean super_permission) {
        Interceptable $ic2 = $ic;
        if ($ic2 == null || $ic2.invokeCommon(1048576, this, new Object[]{Integer.valueOf(status), Boolean.valueOf(super_permission)}) == null) {
            // Only the permission flag picks the path. For example, any status with
            // super_permission false shows the dialog.
            if (super_permission) {
                SeniorSearchActivity.callOpenResult(this.activity, this.val$selectList);
            } else {
                SeniorSearchActivity.callShowPayDialog(this.activity, true);
            }
        }
    }
}

/*
 * Turns the asynchronous HTTP reply of a driving-route request into exactly one success or failed
 * call on the caller's CommonHttpResultCallback. The route search in a_2 creates it with itself
 * and the caller's callback, and keeps both until the request finishes.
 */
package com.baidu.platform.a.h.r;

import com.baidu.mapapi.http.wrapper.AsyncResponse;
import com.baidu.mapapi.search.common.CommonHttpResultCallback;
import com.baidu.mapapi.search.route.v2.drive.bean.DriveRouteSearchModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class a_2$a implements AsyncResponse.Callback<DriveRouteSearchModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public a_2 this$0;
    public CommonHttpResultCallback val$a;

    /**
     * Stores the owning search and the result callback. If the static interceptor is set and
     * reports the init flag, the interceptor builds the object instead and these fields are not
     * assigned here.
     */
    public a_2$a(a_2 driveRouteSearch, CommonHttpResultCallback commonHttpResultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = driveRouteSearch;
            args[1] = commonHttpResultCallback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlags = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = driveRouteSearch;
        this.val$a = commonHttpResultCallback;
    }

    @Override
    public void onSuccess(DriveRouteSearchModel driveRouteSearchModel) {
        Interceptable interceptable = $ic;
        // When $ic is set and its call returns non-null, the mapping below is skipped entirely.
        if (interceptable == null || interceptable.invokeL(1048576, this, driveRouteSearchModel) == null) {
            // A null body fails with code -5. A nonzero status passes the server's status and
            // message on unchanged. Only status 0 reaches success with the model.
            if (driveRouteSearchModel == null) {
                this.val$a.failed(-5, "data is null.");
            } else if (driveRouteSearchModel.getStatus() != 0) {
                this.val$a.failed(driveRouteSearchModel.getStatus(), driveRouteSearchModel.getMessage());
            } else {
                this.val$a.success(driveRouteSearchModel);
            }
        }
    }

    @Override
    public void onFailed(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, th) == null) {
            // Transport errors map to code -4 with the throwable's message, which Java allows to
            // be null.
            this.val$a.failed(-4, th.getMessage());
        }
    }
}

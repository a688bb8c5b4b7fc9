/*
 * Checks network quality through SwanAppNetworkUtils.checkNetworkQuality and reports the outcome
 * to the caller's callback as one NetworkStatus value. The integer status code from that utility
 * is mapped in the anonymous NetworkQualityCallback.
 */
package com.baidu.swan.apps.core.launchtips.monitor.network;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NetworkStatusMonitor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Receives a single NetworkStatus for each quality result that is delivered.
     */
    public interface NetworkStatusCallback {
        void onResult(NetworkStatus networkStatus);
    }

    public NetworkStatusMonitor() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public void checkNetworkStatus(@NonNull final NetworkStatusCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, callback) == null) {
            if (callback == null) {
                return;
            }
            SwanAppNetworkUtils.checkNetworkQuality(new SwanAppNetworkUtils.NetworkQualityCallback() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onResult(int statusCode) {
                    Interceptable interceptable2 = $ic;
                    // The anonymous callback class has its own static $ic, separate from the
                    // monitor's.
                    if (interceptable2 == null || interceptable2.invokeI(1048576, this, statusCode) == null) {
                        // Mapping: 1 gives NETWORK_GOOD, 2 gives NETWORK_BAD, 3 gives
                        // NETWORK_OFFLINE, and any other code, e.g. 0 or -1, gives
                        // NETWORK_UNKNOWN; each code leads to exactly one callback call.
                        switch (statusCode) {
                            case 1:
                                callback.onResult(NetworkStatus.NETWORK_GOOD);
                                return;
                            case 2:
                                callback.onResult(NetworkStatus.NETWORK_BAD);
                                return;
                            case 3:
                                callback.onResult(NetworkStatus.NETWORK_OFFLINE);
                                return;
                            default:
                                callback.onResult(NetworkStatus.NETWORK_UNKNOWN);
                                return;
                        }
                    }
                }
            });
        }
    }
}

/*
 * Gives static entry points into the LCP client: connect, disconnect, request invocation, ping,
 * connect-state listeners and small-flow checks. Each method first offers the call to the static
 * Interceptable hook $ic, passing its own constant id. Only when $ic is null or returns null does
 * the method take its default path, which mostly hands the call to the LCPClientManager singleton
 * or to SpUtils.
 */
package com.baidu.lcp.sdk.client;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.lcp.sdk.client.bean.BLCPRequest;
import com.baidu.lcp.sdk.client.bean.BLCPResponse;
import com.baidu.lcp.sdk.request.SmallFlowResponseListener;
import com.baidu.lcp.sdk.utils.SpUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BLCPClient {
    /**
     * Static hook read at the start of every method in this class; while it is null, each method
     * runs its default path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The constructor does no work of its own. When the hook is set, it gets a fresh InitContext,
     * and if bit 1 of the flag the hook writes is on, the hook also runs the init body with this
     * as thisArg, then the constructor returns early.
     */
    public BLCPClient() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    public static void connect(Context context, String productId, String bdussFunc, int weight) {
        Interceptable interceptable = $ic;
        // A non-null InterceptResult means the hook handled the call, so the manager is not
        // called. Otherwise the call is forwarded with the literal "outside" added as a fifth
        // argument.
        if (interceptable == null || interceptable.invokeLLLI(65537, null, context, productId, bdussFunc, weight) == null) {
            LCPClientManager.getInstance().connect(context, productId, bdussFunc, weight, "outside");
        }
    }

    public static void disconnect() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, null) == null) {
            LCPClientManager.getInstance().disconnect();
        }
    }

    public static void invoke(@NonNull BLCPRequest request, @Nullable BLCPResponse response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65540, null, request, response) == null) {
            LCPClientManager.getInstance().invoke(request, response);
        }
    }

    public static void pingRequest() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65543, null) == null) {
            LCPClientManager.getInstance().pingRequest();
        }
    }

    public static void registerConnectStateListener(long timeStamp, @NonNull BLCPConnectStateListener listener) {
        Interceptable interceptable = $ic;
        // The timeStamp and listener are passed to the manager unchanged;
        // unregisterConnectStateListener takes a timeStamp of the same type.
        if (interceptable == null || interceptable.invokeJL(65544, null, timeStamp, listener) == null) {
            LCPClientManager.getInstance().registerConnectStateListener(timeStamp, listener);
        }
    }

    public static void unregisterConnectStateListener(long timeStamp) {
        Interceptable interceptable = $ic;
        // Only the interceptor hook runs here; no listener is removed.
        if (interceptable == null || interceptable.invokeJ(65545, null, timeStamp) == null) {
            return;
        }
    }

    public static int getLcpConnectState() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The state comes from a static LCPClientManager method, not from the singleton instance;
        // when the hook returns a result, its intValue is returned instead.
        return (interceptable == null || (invokeV = interceptable.invokeV(65539, null)) == null) ? LCPClientManager.getLcpConnectState() : invokeV.intValue;
    }

    public static void isSmallFlow(Context context, String sign, String from, SmallFlowResponseListener listener) {
        Interceptable interceptable = $ic;
        // Asynchronous variant: the manager reports the answer through listener, while the
        // one-argument overload returns a stored value at once.
        if (interceptable == null || interceptable.invokeLLLL(65541, null, context, sign, from, listener) == null) {
            LCPClientManager.getInstance().isSmallFlow(context, sign, from, listener);
        }
    }

    public static boolean isSmallFlow(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Synchronous check read through SpUtils; when the hook returns a result, its booleanValue
        // is returned instead.
        if (interceptable == null || (invokeL = interceptable.invokeL(65542, null, context)) == null) {
            return SpUtils.isSmallFlow(context);
        }
        return invokeL.booleanValue;
    }
}

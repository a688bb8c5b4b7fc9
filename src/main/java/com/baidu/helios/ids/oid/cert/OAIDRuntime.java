/*
 * Supplies the IOAIDIoc used for statistics. getOAIDRuntime returns whatever the static
 * Interceptable $ic gives; otherwise it returns a fresh NoOpOaidIoc, whose doStatistic does
 * nothing unless its own $ic is set.
 */
package com.baidu.helios.ids.oid.cert;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Provides the IOAIDIoc implementation injected by the host runtime.
 */
@Autowired
public class OAIDRuntime {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The constructor only does work when $ic is set: if the InitContext flag has bit 1, the
     * interceptor runs the body with thisArg bound to this.
     */
    public OAIDRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * Provide the statistics IOC interface.
     *
     * @return The IOC implementation, or a no-op default.
     */
    @Inject(force = false)
    public static IOAIDIoc getOAIDRuntime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65537, null);
            if (invokeV != null) {
                return (IOAIDIoc) invokeV.objValue;
            }
        }
        // Without an interceptor result, a new no-op instance is built on each call rather than
        // cached, so callers get a non-null value from this path.
        return new NoOpOaidIoc();
    }

    /**
     * Default IOAIDIoc whose methods have no behavior of their own; each call is forwarded to its
     * $ic when present.
     */
    public static class NoOpOaidIoc implements IOAIDIoc {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public NoOpOaidIoc() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
        }

        @Override
        public void doStatistic(String errorCode, String errorMsg) {
            Interceptable interceptable = $ic;
            // With no interceptor, the error code and message are dropped. With one, both are
            // passed on and any result is ignored.
            if (interceptable == null) {
                return;
            }
            interceptable.invokeLL(1048576, this, errorCode, errorMsg);
        }
    }
}

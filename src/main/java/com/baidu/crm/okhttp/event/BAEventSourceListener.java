/*
 * Base listener for okhttp3.sse server-sent-event streams, with one callback each for open,
 * incoming event, failure and close. Subclasses override these callbacks; the defaults here only
 * null-check the arguments that must be present. The constructor and every callback first consult
 * the static $ic hook, and when it is set and returns a non-null result, the default body is
 * skipped.
 */
package com.baidu.crm.okhttp.event;

import com.baidu.newbridge.NullCheckUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import okhttp3.Response;
import okhttp3.sse.EventSource;

public abstract class BAEventSourceListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set, the hook sees construction through invokeUnInit, and only if bit 1 of the
     * returned flag is set does it also receive this object through invokeInitBody.
     */
    public BAEventSourceListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flags = newInitContext.flag;
            if ((flags & 1) != 0) {
                int superSkipCheckFlag = flags & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    public void onOpen(EventSource source, Response response, String content) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, source, response, content) == null) {
            // source and response must be non-null; content is not checked and may be null.
            NullCheckUtils.checkNotNullParameter(source, "eventSource");
            NullCheckUtils.checkNotNullParameter(response, "response");
        }
    }

    public void onEvent(EventSource source, String id, String type, String data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048577, this, source, id, type, data) == null) {
            NullCheckUtils.checkNotNullParameter(source, "eventSource");
            // id and type may be null, but the event payload in data may not.
            NullCheckUtils.checkNotNullParameter(data, "data");
        }
    }

    public void onFailure(EventSource source, Throwable t, Response response) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, source, t, response) == null) {
            // Neither the throwable nor the response is checked, so a failure may arrive with
            // either or both null.
            NullCheckUtils.checkNotNullParameter(source, "eventSource");
        }
    }

    public void onClosed(EventSource source, String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, source, message) == null) {
            // message is not checked and may be null.
            NullCheckUtils.checkNotNullParameter(source, "eventSource");
        }
    }
}

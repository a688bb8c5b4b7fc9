/*
 * Defines the client-side WebSocket contract for the turbonet engine: a fluent Builder collects
 * the URL, callback, executor, engine and optional settings, and build() hands them to
 * TurbonetEngine.createWebSocket to get a WebSocket. Callback subclasses receive open, message,
 * close and error events, while the interface methods send text or bytes, manage the read timeout
 * and close or cancel the socket. Every constructor and method first offers the call to the static
 * $ic interceptor, and runs its own body only when the interceptor does not take over.
 */
package com.baidu.turbonet.net;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Objects;
import java.util.concurrent.Executor;

public interface WebSocket {

    /**
     * The WebSocket close code:
     * 4001 - it's used by our client to represent that read timeout occurs when waiting for reading
     * data.
     * 1006 - the close operation is performed and there is no close frame such as the read timeout.
     */
    class WebSocketCloseCode {
        /**
         * Shared by all instances of this class; while it is null, the constructor runs normally.
         */
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final int WebSocketErrorReadTimeout = 4001;

        /**
         * Codes 1000 to 1015 follow the standard WebSocket close code numbering, while 4001 sits
         * in the 4000 to 4999 range left for application-defined codes.
         */
        public static final int WebSocketNormalClosure = 1000;
        public static final int  WebSocketErrorGoingAway = 1001;
        public static final int  WebSocketErrorProtocolError = 1002;
        public static final int  WebSocketErrorUnsupportedData = 1003;

        public static final int WebSocketErrorNoStatusReceived = 1005;

        public static final int  WebSocketErrorAbnormalClosure = 1006;
        public static final int  WebSocketErrorInvalidFramePayloadData = 1007;
        public static final int  WebSocketErrorPolicyViolation = 1008;
        public static final int  WebSocketErrorMessageTooBig = 1009;
        public static final int  WebSocketErrorMandatoryExtension = 1010;
        public static final int  WebSocketErrorInternalServerError = 1011;
        public static final int  WebSocketErrorTlsHandshake = 1015;

        public WebSocketCloseCode() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // Only when bit 1 of the returned flag is set does the interceptor run the init
                // body with this instance and skip the rest of the constructor.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    final class Builder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String mSocketUrl;
        public String mFirstPartyForCookies;
        public String mHeadersString;
        public String[] mSubProtocols;
        public Callback mCallback;
        public Executor mExecutor;
        /**
         * Stays 0 unless setHandshakeTimeout receives a positive value.
         */
        public int mHandshakeTimeout = 0;
        public TurbonetEngine mTurbonetEngine;

        /**
         * All four arguments are mandatory; the optional settings are applied afterwards through
         * the setters.
         */
        public Builder(String url, Callback callback, Executor executor, TurbonetEngine engine) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                // The constructor arguments are copied in order so that the interceptor can see
                // them before it decides whether to take over initialization.
                Object[] args = new Object[4];
                context.initArgs = args;
                args[0] = url;
                args[1] = callback;
                args[2] = executor;
                args[3] = engine;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            // Each check throws NullPointerException with its message, so a missing argument fails
            // here rather than inside the engine during build().
            Objects.requireNonNull(url, "Url is required");
            Objects.requireNonNull(callback, "Callback is required");
            Objects.requireNonNull(executor, "Executor is required.");
            Objects.requireNonNull(engine, "TurbonetEngine is required.");

            mSocketUrl = url;
            // Cookie and header strings default to empty, while sub-protocols stay null until
            // setSubProtocols is called; build() passes these values on unchanged.
            mFirstPartyForCookies = "";
            mHeadersString = "";
            mSubProtocols = null;
            mCallback = callback;
            mExecutor = executor;
            mTurbonetEngine = engine;
        }

        public Builder setFirstPartyForCookies(String cookies) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // A non-null interceptor result replaces the whole setter: its value is returned
                // and this builder is left unmodified.
                InterceptResult result = interceptable.invokeL(1048577, this, cookies);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            Objects.requireNonNull(cookies, "Cookies is required.");

            mFirstPartyForCookies = cookies;

            return this;
        }

        public Builder setHeadersString(String headers) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048579, this, headers);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            Objects.requireNonNull(headers, "Headers are required.");

            mHeadersString = headers;

            return this;
        }

        public Builder setSubProtocols(String[] protocols) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048580, this, protocols);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            Objects.requireNonNull(protocols, "Protocols are required.");

            // The array is cloned, so later writes to the caller's array do not change what
            // build() passes to the engine.
            mSubProtocols = protocols.clone();

            return this;
        }

        public Builder setHandshakeTimeout(int second) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeI(1048578, this, second);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            // Zero and negative values are ignored, not rejected; for example,
            // setHandshakeTimeout(10) followed by setHandshakeTimeout(0) leaves the timeout at 10.
            if (second > 0) {
                mHandshakeTimeout = second;
            }

            return this;
        }

        /**
         * Each call reads the fields as they are at that moment, so setters called after build()
         * affect only later build() calls.
         */
        public WebSocket build() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048576, this);
                if (result != null) {
                    return (WebSocket) result.objValue;
                }
            }
            // The argument order here must match the createWebSocket signature, and
            // mHandshakeTimeout is passed as seconds, exactly as the caller gave it.
            return mTurbonetEngine.createWebSocket(mSocketUrl, mFirstPartyForCookies, mHeadersString,
                mSubProtocols, mCallback, mExecutor, mHandshakeTimeout);
        }
    }

    /**
     * Implementations supply the four event handlers, and the instance is passed to
     * createWebSocket together with the executor given to the Builder.
     */
    public abstract static class Callback {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public Callback() {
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

        public abstract void onOpen(WebSocket socket, String selectedProtocol,
            String httpResponseInfo);

        /**
         * Incoming data always arrives as a byte array, even though outgoing data can be sent
         * either as a String or as bytes.
         */
        public abstract void onMessage(WebSocket socket, byte[] data);

        /**
         * wasClean and errorCode come together, and errorCode can be compared with the
         * WebSocketCloseCode constants, such as 4001 for a read timeout.
         */
        public abstract void onClosed(WebSocket socket, boolean wasClean, int errorCode,
            String message);

        public abstract void onError(WebSocket socket, String message);
    }

    // After setReadTimeout is called, the read operation will timeout,
    // if no data is read within the value of the timeout.
    void setReadTimeout(int second);

    /**
     * This is the counterpart of setReadTimeout and uses no argument.
     */
    void cancelReadTimeout();

    void sendString(String s);

    void sendByteArray(byte[] data);

    /**
     * Callers choose the code, for example one of the WebSocketCloseCode constants, and the reason
     * text that goes with it.
     */
    void close(int code, String reason);

    void close();

    /**
     * This is a separate operation from both close overloads and takes neither a code nor a
     * reason.
     */
    void cancel();
}

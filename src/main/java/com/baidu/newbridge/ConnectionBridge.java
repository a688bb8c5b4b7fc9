/*
 * Abstract set of hooks into the internals of the okhttp3-based client. They cover adding headers,
 * applying a connection spec to an SSL socket, acquiring, reusing and pooling connections per
 * route, comparing addresses and reworking I/O exceptions. Callers reach a concrete implementation
 * through the static instance field, which this class declares but never assigns. The constructor
 * does no setup beyond consulting the interceptor.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

public abstract class ConnectionBridge {
    public static Interceptable $ic;
    /**
     * Shared implementation used by callers; nothing in this class assigns it, so it stays null
     * until set from outside.
     */
    public static ConnectionBridge instance;
    public transient FieldHolder $fh;

    public ConnectionBridge() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initMode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Takes the header as one string, while addHeaderPair takes the name and value as separate
     * arguments.
     */
    public abstract void addHeader(com.duxiaoman.okhttp3.k.a_2 builder, String header);

    public abstract void addHeaderPair(com.duxiaoman.okhttp3.k.a_2 builder, String name, String value);

    /**
     * isFallback is passed to the implementation together with the spec and the socket it applies
     * to.
     */
    public abstract void applyConnectionSpec(com.duxiaoman.okhttp3.f connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract Socket acquireSocket(Route route, com.duxiaoman.okhttp3.a_2 address, com.duxiaoman.okhttp3.internal.connection.e streamOwner);

    public abstract int code(com.duxiaoman.okhttp3.s.a_2 builder);

    /**
     * Receives the route, address and stream owner, as acquireSocket does, plus a CallContext.
     */
    public abstract com.duxiaoman.okhttp3.internal.connection.c getConnection(Route route, com.duxiaoman.okhttp3.a_2 address,
            com.duxiaoman.okhttp3.internal.connection.e streamOwner, CallContext callContext);

    public abstract boolean equalsNonHost(com.duxiaoman.okhttp3.a_2 first, com.duxiaoman.okhttp3.a_2 second);

    public abstract CallHolder newCallHolder(Route route);

    public abstract IOException refineIOException(com.duxiaoman.okhttp3.c call, IOException exception);

    public abstract boolean isInvalidHost(IllegalArgumentException exception);

    /**
     * Asks about the connection for a route; putConnection stores a connection under a route.
     */
    public abstract boolean isRecyclable(Route route, com.duxiaoman.okhttp3.internal.connection.c connection);

    public abstract void putConnection(Route route, com.duxiaoman.okhttp3.internal.connection.c connection);
}

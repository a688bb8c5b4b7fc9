/*
 * Exposes a connection's okhttp handshake, protocol and route as a CallContext.
 */
package com.baidu.newbridge;

import com.duxiaoman.okhttp3.Handshake;
import com.duxiaoman.okhttp3.Protocol;

public interface Connection {
    Handshake handshake();

    Protocol protocol();

    CallContext route();
}

/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.download.request;

import java.nio.channels.ReadableByteChannel;

public class ResponseBodyWrapper {
    public ReadableByteChannel source() {
        return null;
    }

    public long contentLength() {
        return 0;
    }
}

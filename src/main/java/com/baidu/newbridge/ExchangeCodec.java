/*
 * Contract for a codec that writes an HTTP request and reads its response. It uses the okhttp3
 * request and response types and an okio Sink for the request body.
 */
package com.baidu.newbridge;

import java.io.IOException;

import okio.Sink;

public interface ExchangeCodec {
    void cancel();

    Sink createRequestBody(com.duxiaoman.okhttp3.Request request, long contentLength);

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    ExchangeResponse openResponseBody(com.duxiaoman.okhttp3.Response response) throws IOException;

    com.duxiaoman.okhttp3.Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    void writeRequestHeaders(com.duxiaoman.okhttp3.Request request) throws IOException;
}

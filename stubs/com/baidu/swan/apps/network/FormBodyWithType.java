/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.network;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A form body sent with the given content type instead of the form's own.
 */
public class FormBodyWithType extends RequestBody {
    private final FormBody mFormBody;
    private final MediaType mContentType;

    private FormBodyWithType(FormBody formBody, MediaType contentType) {
        mFormBody = formBody;
        mContentType = contentType;
    }

    public static FormBodyWithType create(FormBody formBody, MediaType contentType) {
        return new FormBodyWithType(formBody, contentType);
    }

    @Override
    public MediaType contentType() {
        return mContentType != null ? mContentType : mFormBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mFormBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        mFormBody.writeTo(sink);
    }
}

/*
 * Wraps an OkHttp response body to report download progress, delegating length and type to the
 * wrapped body. Each read through source() adds to a running total and calls the listener with
 * that total, the length and an end flag.
 */
package com.baidu.swan.apps.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度监听包裹类
 */
public class ProgressResponseBody extends ResponseBody {

    public ResponseBody mResponseBody;
    public IProgressListener mProgressListener;
    public BufferedSource mBufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, IProgressListener progressListener) {
        mResponseBody = responseBody;
        mProgressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so every caller shares one counting source and no bytes are
        // counted twice.
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(source(mResponseBody.source()));
        }

        return mBufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            private long mTotalBytesRead;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing and sets done; reads of 4096, 4096
                // and then -1 on an 8192-byte body report (4096, 8192, false), (8192, 8192, false)
                // and (8192, 8192, true).
                mTotalBytesRead += (bytesRead != -1) ? bytesRead : 0;

                boolean done = bytesRead == -1;

                if (mProgressListener != null) {
                    mProgressListener.onProgressInfo(mTotalBytesRead, mResponseBody.contentLength(), done);
                }

                return bytesRead;
            }
        };
    }
}

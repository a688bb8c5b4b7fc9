/*
 * Adapts an outback Response to UBCResponseWrapper for stream uploads, passing status, message and
 * body text through from the wrapped response.
 */
package com.baidu.ubc;

import com.baidu.searchbox.network.outback.core.Response;

import java.io.IOException;

public class H2StreamResponseWrapper extends UBCResponseWrapper {

    Response response;
    BehaviorUploader uploader;

    public H2StreamResponseWrapper(BehaviorUploader uploader, Response response) {
        this.uploader = uploader;
        this.response = response;
    }

    /**
     * Releases the body if there is one; callers close it after reading what they need.
     */
    @Override
    public void close() {
        if (response.body() != null) {
            response.body().close();
        }
    }

    @Override
    public String getBody() throws IOException {
        String str = null;
        if (response.body() != null) {
            str = response.body().string();
        }
        return str;
    }

    @Override
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public int getErrorCode() {
        return response.code();
    }

    @Override
    public String getMessage() {
        return response.message();
    }
}

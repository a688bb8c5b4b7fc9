/*
 * okhttp request body that sends a caller-supplied InputStream as application/octet-stream, with
 * its length taken from the Content-Length entry of the header map that BehaviorUploader's okhttp
 * stream path passes in.
 */
package com.baidu.ubc;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class HeaderInputStreamRequestBody extends RequestBody {

    Map header;
    InputStream inputStream;
    BehaviorUploader uploader;

    public HeaderInputStreamRequestBody(BehaviorUploader uploader, Map header, InputStream inputStream) {
        this.uploader = uploader;
        this.header = header;
        this.inputStream = inputStream;
    }

    @Override
    public long contentLength() throws IOException {
        // Long.valueOf throws on a null, empty or non-numeric value, so "256" gives 256 while ""
        // or "x" fall back to the default.
        if (header.containsKey("Content-Length")) {
            try {
                return Long.valueOf((String)header.get("Content-Length"));
            } catch (Exception e) {
                // unparsable header: fall back to the default length
            }
        }
        return super.contentLength();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(inputStream);

            sink.writeAll(source);
        } finally {
            if (source != null) {
                source.close();
            }
        }
    }
}

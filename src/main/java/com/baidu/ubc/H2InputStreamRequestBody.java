/*
 * Outback request body that streams a caller-supplied InputStream as application/octet-stream,
 * taking its declared length from the Content-Length entry of the header map passed in by
 * BehaviorUploader's stream upload.
 */
package com.baidu.ubc;

import com.baidu.searchbox.network.outback.core.MediaType;
import com.baidu.searchbox.network.outback.core.RequestBody;
import com.baidu.ubc.utils.Closeables;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class H2InputStreamRequestBody extends RequestBody {

    Map header;
    InputStream inputStream;
    BehaviorUploader uploader;

    public H2InputStreamRequestBody(BehaviorUploader uploader, Map header, InputStream inputStream) {
        this.uploader = uploader;
        this.header = header;
        this.inputStream = inputStream;
    }

    @Override
    public long contentLength() throws IOException {
        // "512" gives 512, a missing-value or empty entry gives 0, and a non-numeric or non-String
        // value falls through to the superclass default.
        if (header.containsKey("Content-Length")) {
            try {
                String length = (String) header.get("Content-Length");
                if (length == null || length.length() == 0) {
                    return 0;
                }
                return Long.parseLong(length);
            } catch (Exception e) {}
        }
        return super.contentLength();
    }

    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes, flushing after each one. Closing bos also
     * closes out, even if a read fails; inputStream itself is not closed here.
     */
    public void writeTo(OutputStream out) throws IOException {
        BufferedOutputStream bos = new BufferedOutputStream(out);
        try {
            byte[] buffer = new byte[1024];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
                bos.flush();
            }
        } finally {
            Closeables.closeSafely(bos);
        }

    }
}

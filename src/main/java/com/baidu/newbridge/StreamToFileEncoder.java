package com.baidu.newbridge;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamToFileEncoder implements Provider2<InputStream> {

    public ObjectStore byteArrayPool;
    public StreamToFileEncoder(ObjectStore byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * @param data   The data to encode.
     * @param file   The File to write the data to.
     * @param options The set of parameters that may adjust how the data should be written.
     * @return {@code true} if the data was successfully written to the file.
     */
    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        boolean success = false;
        OutputStream os = null;
        // Borrows a 64 KiB buffer from the pool. The finally block returns it on every path.
        byte[] buffer = byteArrayPool.getAs(65536, byte[].class);
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try means a failed close counts as failure. The second close in
            // finally only matters when an exception skipped this one.
            os.close();
            success = true;
        } catch (IOException e) {
            // Any I/O failure leads to false. The file may then hold partially written data.
            Log.isLoggable("StreamEncoder", Log.DEBUG);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }
}

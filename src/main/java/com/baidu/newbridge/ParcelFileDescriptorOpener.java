/*
 * FileOpener that opens a file as a read-only ParcelFileDescriptor for loaders that need a file
 * descriptor rather than a stream.
 */
package com.baidu.newbridge;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorOpener implements FileLoader.FileOpener<ParcelFileDescriptor> {
    @Override
    public ParcelFileDescriptor open(File data) throws FileNotFoundException {
        // 268435456 is the read-only mode
        return ParcelFileDescriptor.open(data, 268435456);
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        // Closing the descriptor releases the underlying file handle.
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}

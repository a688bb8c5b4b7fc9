/*
 * FileOpener that opens a file as a FileInputStream and closes it directly.
 */
package com.baidu.newbridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamOpener implements FileLoader.FileOpener<InputStream> {
    @Override
    public InputStream open(File data) throws FileNotFoundException {
        // A missing or unreadable file throws FileNotFoundException, which the fetcher reports as
        // a load failure.
        return new FileInputStream(data);
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}

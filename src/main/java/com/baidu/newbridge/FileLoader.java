/*
 * Glide model loader for File models that turns each file into a fetcher, which opens it through a
 * FileOpener. The factories fix the data type by supplying either a stream opener or a
 * ParcelFileDescriptor opener; build then creates a FileLoader that shares that opener. The
 * fetcher opens the file in loadData and keeps the result so that cleanup can close it.
 */
package com.baidu.newbridge;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader<Data> implements ModelLoader<File, Data> {
    public FileOpener<Data> opener;

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public Data mData;
        public File file;
        public FileOpener<Data> opener;

        public FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            try {
                // The opened data is kept in mData so cleanup can close it later.
                this.mData = this.opener.open(this.file);
                callback.onDataReady(this.mData);
            } catch (FileNotFoundException e) {
                // Only FileNotFoundException is caught here and reported as a load failure.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Nothing is closed if loadData never ran or the open failed, because mData is still
            // null then.
            Data data = this.mData;
            if (data != null) {
                try {
                    this.opener.close(data);
                } catch (IOException ignored) {
                    // closing failures are ignored
                }
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // Data read from a file on the device is reported to Glide as a local source.
            return DataSource.LOCAL;
        }
    }

    public static class ParcelFileDescriptorFactory extends LoaderFactory<ParcelFileDescriptor> {
        public ParcelFileDescriptorFactory() {
            super(new ParcelFileDescriptorOpener());
        }
    }

    public static class StreamFactory extends LoaderFactory<InputStream> {
        public StreamFactory() {
            super(new InputStreamOpener());
        }
    }

    public static class LoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        public FileOpener<Data> opener;

        public LoaderFactory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        /**
         * Each call creates a new FileLoader, and every loader from one factory shares the same
         * opener.
         */
        @Override
        @NonNull
        public final ModelLoader<File, Data> build(@NonNull ModelLoaderRegistry multiFactory) {
            return new FileLoader(this.opener);
        }
    }

    /**
     * Opener strategy that decides the data type: open may throw FileNotFoundException, and close
     * may throw IOException.
     */
    public interface FileOpener<Data> {
        void close(Data data) throws IOException;

        Class<Data> getDataClass();

        Data open(File file) throws FileNotFoundException;
    }

    public FileLoader(FileOpener<Data> opener) {
        this.opener = opener;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull File file, int width, int height, @NonNull Options options) {
        // The file itself becomes the cache key through ObjectKey; width, height and options are
        // not used.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileFetcher(file, this.opener));
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Every File is accepted, and open failures surface later through onLoadFailed.
        return true;
    }
}

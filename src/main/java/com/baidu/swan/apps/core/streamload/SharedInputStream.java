/*
 * Wraps a source stream so that each chunk the caller reads is also written into pipes, and each
 * pipe is read by a consumer callback on a serial background task. The caller's reads drive the
 * copy: consumers get bytes only as the caller reads, and the end of the source or close() closes
 * the pipe sinks so consumers reach end of stream.
 */
package com.baidu.swan.apps.core.streamload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.elasticthread.ExecutorUtilsExt;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.utils.SwanAppFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SharedInputStream extends InputStream {
    public static final int EOF = -1;
    public byte[] mByte = null;

    /**
     * Joins a PipedInputStream to a PipedOutputStream; the owning stream writes to the sink and
     * run() hands the source to the consumer.
     */
    public static final class StreamPipeLine implements Runnable {
        @NonNull
        public transient TypedCallback<InputStream> mConsumer;
        public transient PipedInputStream mSource;
        public transient PipedOutputStream mSink;

        public StreamPipeLine(@NonNull TypedCallback<InputStream> consumer) {
            this.mConsumer = consumer;
            this.mSource = new PipedInputStream();
            this.mSink = new PipedOutputStream();
            try {
                this.mSource.connect(this.mSink);
            } catch (IOException e) {
                // A failed connect is turned into an unchecked exception, so the constructor never
                // leaves an unconnected pipe.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void run() {
            try {
                // This blocks on the background thread reading the pipe until the sink is closed.
                this.mConsumer.onCallback(this.mSource);
            } finally {
                // Both pipe ends are closed even if the consumer throws.
                SwanAppFileUtils.closeSafely(this.mSink);
                SwanAppFileUtils.closeSafely(this.mSource);
            }
        }
    }

    public static class InputStreamImpl extends SharedInputStream {
        public InputStream mSrc;
        @Nullable
        public List<StreamPipeLine> mPipeLineList;

        public InputStreamImpl(InputStream inputStream, TypedCallback<InputStream> consumer) {
            this.mSrc = inputStream;
            // With a null consumer there are no pipelines, and transfer only reads the source.
            if (consumer != null) {
                this.mPipeLineList = new ArrayList<>(1);
                StreamPipeLine streamPipeLine = new StreamPipeLine(consumer);
                this.mPipeLineList.add(streamPipeLine);
                onAsyncExecute(streamPipeLine, toString());
            }
        }

        @Override
        public int read(byte[] bArr, int i, int i2) throws IOException {
            // A zero-length request returns 0 without touching the source or the pipes.
            if (i2 == 0) {
                return 0;
            }
            return transfer(bArr, i, i2);
        }

        public int transfer(byte[] bArr, int i, int i2) throws IOException {
            int read = this.mSrc.read(bArr, i, i2);
            if (this.mPipeLineList == null) {
                return read;
            }
            if (read == -1) {
                // End of source closes the sinks, which lets the consumer's read loop finish.
                closePipeLineList();
            } else {
                for (StreamPipeLine streamPipeLine : this.mPipeLineList) {
                    // Only the bytes actually read are copied; a piped write waits while the pipe
                    // buffer is full, so a slow consumer can hold up the caller's read.
                    streamPipeLine.mSink.write(bArr, i, read);
                }
            }
            return read;
        }

        @Override
        public void close() throws IOException {
            this.mSrc.close();
            // Closing the sinks here lets the consumer finish even when the caller stops before
            // the end of the source.
            closePipeLineList();
        }

        public void closePipeLineList() throws IOException {
            if (this.mPipeLineList != null) {
                for (StreamPipeLine streamPipeLine : this.mPipeLineList) {
                    streamPipeLine.mSink.close();
                }
            }
        }
    }

    public SharedInputStream() {
    }

    public static InputStream get(InputStream inputStream, TypedCallback<InputStream> consumer) {
        return new InputStreamImpl(inputStream, consumer);
    }

    public void onAsyncExecute(@NonNull Runnable task, @NonNull String threadName) {
        ExecutorUtilsExt.postOnSerial(task, threadName);
    }

    @Override
    public int read() throws IOException {
        // The one-byte buffer is made on first use and reused for later single-byte reads.
        byte[] mByte = this.mByte;
        if (mByte == null) {
            mByte = new byte[1];
            this.mByte = mByte;
        }
        // The masking maps the signed byte to 0..255, so a byte of -1 returns 255; any result
        // other than 1 byte returns -1.
        return read(mByte) == 1 ? mByte[0] & 255 : -1;
    }
}

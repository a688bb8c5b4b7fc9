// Stand-in for the speech SDK's recording saver (vendor ASR engine, not served): the one call the
// SDK's demo screen (asr/SampleActivity) makes. It wraps a recorded PCM file in a WAV header,
// taking the recorder's format as 16 kHz, mono, 16-bit.
package com.baidu.newbridge;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SpeechFileSaver {
    private static final int SAMPLE_RATE = 16000;
    private static final short CHANNELS = 1;
    private static final short BITS = 16;

    /** Writes pcmPath as a WAV file at wavPath (its folders made); a missing PCM file throws. */
    public static void pcmToWav(Context context, String pcmPath, String wavPath) throws IOException {
        File pcm = new File(pcmPath);
        File wav = new File(wavPath);
        File dir = wav.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wav)) {
            int dataSize = (int) pcm.length();
            int byteRate = SAMPLE_RATE * CHANNELS * BITS / 8;
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes())
                    .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort(CHANNELS)
                    .putInt(SAMPLE_RATE).putInt(byteRate).putShort((short) (CHANNELS * BITS / 8)).putShort(BITS)
                    .put("data".getBytes()).putInt(dataSize);
            out.write(header.array());
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}

// Stand-in for the speech SDK's recognizer (vendor ASR engine, not served). Plain: no microphone
// is opened and nothing is recognised. start() reports the start, stop() reports an empty result,
// cancel() reports the cancel; the record path names a file that is never written.
package com.baidu.newbridge;

import android.content.Context;

import java.io.File;

public class SpeechRecognizer {
    private final SpeechCallback callback;
    private final String recordPath;
    private boolean started;

    public SpeechRecognizer(Context context, boolean saveRecord, SpeechCallback callback, boolean partialResult) {
        this.callback = callback;
        this.recordPath = new File(context.getCacheDir(), "speech_record.pcm").getAbsolutePath();
    }

    /**
     * Punctuation in the results; nothing is recognised here, so the choice is only accepted.
     */
    public void setDisablePunctuation(boolean disablePunctuation) {
    }

    public void prepare() {
    }

    public void start(boolean vad) {
        started = true;
        if (callback != null) {
            callback.onSpeechStart();
        }
    }

    public void stop() {
        if (started && callback != null) {
            started = false;
            callback.onSpeechStop("", recordPath);
        }
    }

    public void cancel() {
        if (started && callback != null) {
            started = false;
            callback.onSpeechCancel();
        }
    }

    public void release() {
        started = false;
    }

    public String getRecordPath() {
        return recordPath;
    }
}

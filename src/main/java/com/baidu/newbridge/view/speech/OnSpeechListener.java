package com.baidu.newbridge.view.speech;

import com.baidu.newbridge.RecognitionResult;

/**
 * 语音回调
 */
public interface OnSpeechListener {

    /**
     * Called for each partial result, possibly many times before onSpeechStop.
     */
    default void onSpeech(String[] txt, RecognitionResult recognitionResult) {
    }

    /**
     * The streaming form the search, chat and AI screens override: text, type/stream key, extra
     * text, status and count.
     */
    default void onSpeech(String text, String type, String extra, int status, int count) {
    }

    default void onSpeechStart() {
    }

    void onSpeechStop(SpeechResult res);

    void onSpeechError(String result, SpeechResult res);
}

package com.baidu.newbridge.view.speech;

import com.baidu.newbridge.RecognitionResult;

/**
 * 语音回调
 */
public interface OnSpeechListener {

    /**
     * Called for each partial result, possibly many times before onSpeechStop.
     */
    void onSpeech(String[] txt, RecognitionResult recognitionResult);

    void onSpeechStop(SpeechResult res);

    void onSpeechError(String result, SpeechResult res);
}

// Stand-in for the speech SDK's recognizer callback (vendor ASR engine, not served): the
// callbacks SpeechManger implements.
package com.baidu.newbridge;

public interface SpeechCallback {
    void onSpeechStart();

    void onSpeechCancel();

    void onSpeechError(String error);

    void onSpeechExit();

    void onSpeechPartialResult(String[] partialResults, RecognitionResult recognitionResult);

    void onSpeechStop(String bestResult, String recordPath);
}

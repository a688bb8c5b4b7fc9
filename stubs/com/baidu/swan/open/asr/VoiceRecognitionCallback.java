/*
 * Stand-in for the mini-program (swan) engine's speech-recognition callback: the events a
 * recognizer reports to the voice panel.
 */
package com.baidu.swan.open.asr;

/**
 * Receives the events of one recognition.
 */
public interface VoiceRecognitionCallback {

    /**
     * The microphone could not be opened.
     */
    void onMicInitializeFailed(int errorCode);

    /**
     * One recognizer event ("asr.ready", "asr.partial", "asr.finish", ...) with its JSON params.
     */
    void executeVoiceItem(String name, String params);
}

/*
 * Holds shared string constants for voice recognition: error codes, result and parameter key
 * names, and the names of the voice activity detection modes.
 */
package com.baidu.swan.open.asr.voice2text;

public final class VoiceConstants {
    public static final VoiceConstants INSTANCE = new VoiceConstants();

    private VoiceConstants() {
    }

    /**
     * Two characters long, while the user error codes below have four, so it never equals any of
     * them as a whole code.
     */
    public static final String NO_NET_ERROR_HEAD = "02";
    public static final String USER_NOT_SPEAK = "0301";
    public static final String USER_SPEAK_FAIL = "0404";
    public static final String USER_SPEAK_TOO_SHORT = "0302";
    public static final String UNREGISTER = "unregister";
    public static final String ERROR_KEY = "error";
    public static final String RESULT = "result";
    public static final String WORD = "word";
    public static final String PUNCTUATION_MODE = "punctuation-mode";
    public static final String ORIGIN_RESULT = "origin_result";
    public static final String RECOG_VOLUME_FREQ = "mic.volume-freq";
    public static final String VAD_TOUCH = "touch";
    public static final String VAD_DNN = "dnn";
    public static final String VOLUME = "volume-percent";

}

/*
 * Gathers fixed string constants for speech recognition in static fields: three setting keys and
 * seven callback event names that share the "asr." prefix. The private constructor means INSTANCE
 * is the only object of this class that can exist.
 */
package com.baidu.swan.open.asr;

public final class SwanSpeechConstant {

    public static final SwanSpeechConstant INSTANCE = new SwanSpeechConstant();

    public static final String VAD_ENDPOINT_TIMEOUT = "vad.endpoint-timeout";
    public static final String VAD = "vad";
    public static final String DISABLE_PUNCTUATION = "disable-punctuation";

    public static final String CALLBACK_EVENT_ASR_READY = "asr.ready";
    public static final String CALLBACK_EVENT_ASR_PARTIAL = "asr.partial";
    public static final String CALLBACK_EVENT_ASR_ERROR = "asr.error";
    public static final String CALLBACK_EVENT_ASR_CANCEL = "asr.cancel";
    public static final String CALLBACK_EVENT_ASR_VOLUME = "asr.volume";
    public static final String CALLBACK_EVENT_ASR_FINISH = "asr.finish";
    public static final String CALLBACK_EVENT_ASR_EXIT = "asr.exit";

    private SwanSpeechConstant() {
    }

}

/*
 * Lazily builds one shared StartVoiceRecognitionImpl on the first get() call and returns that same
 * object on every later call, using double-checked locking.
 */
package com.baidu.swan.open.asr.voice2text;

public class StartVoiceRecognitionImpl_Factory {
    public static volatile StartVoiceRecognitionImpl instance;
    private StartVoiceRecognitionImpl_Factory() {
    }

    public static StartVoiceRecognitionImpl get() {
        if (instance == null) {
            synchronized (StartVoiceRecognitionImpl_Factory.class) {
                // The check is repeated under the lock so two threads that both passed the first
                // check do not each construct an instance.
                if (instance == null) {
                    instance = new StartVoiceRecognitionImpl();
                }
            }
        }
        return instance;
    }
}

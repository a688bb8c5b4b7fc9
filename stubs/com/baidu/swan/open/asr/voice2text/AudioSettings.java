/*
 * Stand-in for the mini-program (swan) engine's audio settings: other apps' audio is paused while
 * the voice panel listens (transient audio focus) and resumed when it closes.
 */
package com.baidu.swan.open.asr.voice2text;

import android.content.Context;
import android.media.AudioManager;

import com.baidu.swan.apps.ioc.SwanAppRuntime;

/**
 * Pauses and resumes the audio of other apps.
 */
public final class AudioSettings {

    public static final Companion Companion = new Companion();

    private static final AudioSettings INSTANCE = new AudioSettings();

    private AudioSettings() {
    }

    public void pauseOtherAudio() {
        AudioManager audioManager = audioManager();
        if (audioManager != null) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    public void resumeOtherAudio() {
        AudioManager audioManager = audioManager();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    private static AudioManager audioManager() {
        return (AudioManager) SwanAppRuntime.getAppContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static final class Companion {
        private Companion() {
        }

        public AudioSettings getInstance() {
            return INSTANCE;
        }
    }
}

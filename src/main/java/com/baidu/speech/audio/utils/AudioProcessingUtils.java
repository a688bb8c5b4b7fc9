/*
 * Bridges Java callers to native audio conversion routines, wrapping the WAV conversion in debug
 * logging of its arguments and outcome.
 */
package com.baidu.speech.audio.utils;

import com.baidu.speech.utils.LogUtil;

public class AudioProcessingUtils {
    public static final String TAG = "AudioProcessingUtils";

    public static boolean convertWavTo16kPcm(String wavFilePath, String pcmFilePath, int wavSampleRate) {
        LogUtil.d(TAG, "convertWavTo16kPcm, wavFilePath: " + wavFilePath + ", pcmFilePath: " + pcmFilePath + ", wavSampleRate: " + wavSampleRate);
        // The native call does the conversion, and its boolean result is logged and returned
        // unchanged.
        boolean sucess = convertWavTo16kPcmNative(wavFilePath, pcmFilePath, wavSampleRate);
        LogUtil.d(TAG, "convertWavTo16kPcm, success: " + sucess);
        return sucess;
    }


    public static native boolean convertWavTo16kPcmNative(String wavFilePath, String pcmFilePath, int wavSampleRate);
    /**
     * Callers reach this directly, with no logging wrapper.
     */
    public static native boolean convertMp3ToPcmNative(String mp3FilePath, String pcmFilePath);
}

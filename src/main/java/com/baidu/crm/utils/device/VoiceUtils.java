/*
 * Reads the ring state from the system AudioManager: checkVoice grades the ring stream volume into
 * three levels, and isMute checks the ringer mode instead.
 */
package com.baidu.crm.utils.device;

import android.content.Context;
import android.media.AudioManager;

public class VoiceUtils {

    //静音
    public static final int VOICE_MUTE = 0;
    //响铃音量低
    public static final int VOICE_LOW = 1;
    //响铃音量正常
    public static final int VOICE_NORMAL = 2;

    public static int checkVoice(Context context) {

        int result = -1;
        try {
            AudioManager audio = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            int ringMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_RING);
            int ringVolume = audio.getStreamVolume(AudioManager.STREAM_RING);
            //静音
            if (ringVolume == 0) {
                result = VOICE_MUTE;
            }
            //音量小
            else if (ringVolume < ringMaxVolume / 2) {
                // The threshold is half the stream maximum with integer division, so with a
                // maximum of 7 the threshold is 3: volume 2 is low and volume 3 is normal.
                result = VOICE_LOW;
            }
            //音量正常
            else {
                result = VOICE_NORMAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a null AudioManager, yields -1, which is outside the three
            // constants.
            result = -1;
        }
        return result;
    }

    public static boolean isMute(Context context) {
        AudioManager audio = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return true;
        }
        return false;
    }
}

package com.baidu.newbridge;

import com.baidu.crm.utils.app.SystemManager;

import java.io.File;

/**
 * 录音文件放在应用缓存的 audio 目录
 */
public final class AudioFileUtils {

    private AudioFileUtils() {
    }

    public static File createAudioFile() {
        File dir = new File(SystemManager.getContext().getCacheDir(), "audio");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, System.currentTimeMillis() + ".amr");
    }
}

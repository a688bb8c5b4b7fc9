/*
 * Supplies the ISwanOpenTTS implementation; the shown body returns the Default singleton, and the
 * method carries injection annotations.
 */
package com.baidu.swan.open.tts;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;

@Autowired
public class Ioc {
    @Inject(
            force = false
    )
    public static ISwanOpenTTS impl() {
        return ISwanOpenTTS.Default.INSTANCE;
    }
}

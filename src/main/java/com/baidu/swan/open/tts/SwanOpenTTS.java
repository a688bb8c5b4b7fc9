/*
 * Creates one shared TTS instance when the class is initialized, delegating to whatever Ioc.impl()
 * returns; checkTts rejects a null result before it is handed on.
 */
package com.baidu.swan.open.tts;

import kotlin.jvm.internal.Intrinsics;

public final class SwanOpenTTS extends ISwanOpenTTS.Delegating {
    public static final SwanOpenTTS INSTANCE = new SwanOpenTTS();

    private SwanOpenTTS() {
        super(checkTts(Ioc.impl()));
    }

    private static ISwanOpenTTS checkTts(ISwanOpenTTS tts) {
        Intrinsics.checkNotNullExpressionValue(tts, "impl()");
        return tts;
    }
}

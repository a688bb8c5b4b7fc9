/*
 * Declares the TTS service contract with two ready-made implementations: the Default singleton and
 * a Delegating base class that wraps another ISwanOpenTTS instance.
 */
package com.baidu.swan.open.tts;

import kotlin.jvm.internal.Intrinsics;

public interface ISwanOpenTTS {

    /**
     * 默认实现
     */
    final class Default implements ISwanOpenTTS {
        public static final ISwanOpenTTS.Default INSTANCE = new Default();
        private Default() {
        }
    }

    class Delegating implements ISwanOpenTTS {
        public ISwanOpenTTS delegation;

        public Delegating(ISwanOpenTTS delegation) {
            // A null delegate is rejected here with an exception, so a newly built wrapper always
            // holds an instance.
            Intrinsics.checkNotNullParameter(delegation, "delegation");
            this.delegation = delegation;
        }

        public final ISwanOpenTTS getDelegation() {
            return delegation;
        }
    }
}

/*
 * Wraps a failure as a throwable that carries an integer code next to the message and optional
 * cause, so callers can branch on getCode(); NATIVE_ERR is one such code.
 */
package com.baidu.swan.open.tts.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 云合成错误信息
 */
public final class CloudTTSError extends Throwable {
    public static final int NATIVE_ERR = -2;
    public int code;

    public CloudTTSError(int code, @NotNull String message, @Nullable Throwable throwable) {
        super(message, throwable);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

}

/*
 * Declares a voice recognition contract with four steps: start with a callback and a params
 * string, stop, cancel, and release the item callback. It also provides two ready-made
 * implementations. Delegating checks its arguments for null and then forwards each call unchanged
 * to a wrapped instance. Default accepts the same calls and does nothing, so a caller can hold one
 * reference whatever backs it.
 */
package com.baidu.swan.open.asr.ioc;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.open.asr.VoiceRecognitionCallback;

public interface ISwanOpenAsr {

    void startVoiceRecognition(VoiceRecognitionCallback listener, String params);

    void stopVoiceRecognition();

    void cancelVoiceRecognition();

    void releaseVoiceItemCallback();

    public class Delegating implements ISwanOpenAsr {

        public ISwanOpenAsr delegation;

        /**
         * Rejects a null wrapped instance at construction, throwing an exception that names the
         * parameter.
         */
        public Delegating(ISwanOpenAsr delegation) {
            Intrinsics.checkNotNullParameter(delegation, "delegation");
            this.delegation = delegation;
        }

        @Override
        public void startVoiceRecognition(VoiceRecognitionCallback listener, String params) {
            // Both arguments are checked before forwarding, so a null listener or params fails
            // here rather than inside the wrapped implementation.
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(params, "params");
            delegation.startVoiceRecognition(listener, params);
        }

        @Override
        public void stopVoiceRecognition() {
            delegation.stopVoiceRecognition();
        }

        @Override
        public void cancelVoiceRecognition() {
            delegation.cancelVoiceRecognition();
        }

        @Override
        public void releaseVoiceItemCallback() {
            delegation.releaseVoiceItemCallback();
        }

        public final ISwanOpenAsr getDelegation() {
            return this.delegation;
        }

    }

    public final class Default implements ISwanOpenAsr{

        public static final ISwanOpenAsr.Default INSTANCE = new ISwanOpenAsr.Default();

        private Default() {
        }

        @Override
        public void startVoiceRecognition(VoiceRecognitionCallback listener, String params) {
            // Keeps the same null checks as Delegating, so passing null fails the same way even
            // though nothing else runs.
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(params, "params");
        }

        @Override
        public void stopVoiceRecognition() {
        }

        @Override
        public void cancelVoiceRecognition() {
        }

        @Override
        public void releaseVoiceItemCallback() {
        }
    }
}

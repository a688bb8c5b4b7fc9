/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.webview.impl;

public class SwanAppKernelAdapterProducer {
    public static SwanAppKernelAdapterProducer getInstance() {
        return null;
    }

    /**
     * Told about activity results for the web kernel.
     */
    public interface GlobalCallback {
        void onActivityResult(android.app.Activity activity, int requestCode, int resultCode, android.content.Intent data);
    }

    /**
     * The adapter to the web kernel.
     */
    public interface KernelAdapter {
        GlobalCallback getGlobalCallback();
    }

    private static final KernelAdapter KERNEL_ADAPTER = new KernelAdapter() {
        @Override
        public GlobalCallback getGlobalCallback() {
            return new GlobalCallback() {
                @Override
                public void onActivityResult(android.app.Activity activity, int requestCode, int resultCode,
                        android.content.Intent data) {
                }
            };
        }
    };

    public KernelAdapter getKernelAdapter() {
        return KERNEL_ADAPTER;
    }
}

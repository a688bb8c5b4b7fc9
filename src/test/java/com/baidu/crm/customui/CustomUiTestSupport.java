package com.baidu.crm.customui;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * The image views of this library are Fresco drawee views, which need Fresco started (the app
 * does it at launch). Native libraries are not loaded on the test host.
 */
final class CustomUiTestSupport {

    private CustomUiTestSupport() {
    }

    static void initFresco(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).build(), null, false);
        }
    }
}

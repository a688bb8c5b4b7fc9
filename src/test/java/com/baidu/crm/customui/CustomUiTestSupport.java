package com.baidu.crm.customui;

import android.content.Context;

import com.baidu.crm.utils.app.ResourcesManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * What the app does at launch before any of these views is built: the resource manager (its
 * sizes come from there) and Fresco (the image views are drawee views). Native libraries are not
 * loaded on the test host.
 */
final class CustomUiTestSupport {

    private CustomUiTestSupport() {
    }

    static void initApp(Context context) {
        ResourcesManager.init(context);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).build(), null, false);
        }
    }
}

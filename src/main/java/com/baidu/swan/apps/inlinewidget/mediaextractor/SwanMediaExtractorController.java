/*
 * Connects a media extractor widget to the inline widget controller framework. When the widget
 * reports extracted metadata, the bundle is posted to the UI thread and forwarded as an
 * "onMediaMetadataExtracted" event. A release report drops the controller's listener. Incoming
 * commands go to the two registered executors.
 */
package com.baidu.swan.apps.inlinewidget.mediaextractor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseInlineWidgetController;
import com.baidu.swan.apps.inlinewidget.mediaextractor.command.LoadMetaDataExecutor;
import com.baidu.swan.apps.inlinewidget.mediaextractor.command.ReleaseExecutor;
import com.baidu.swan.apps.util.SwanAppUtils;

/**
 * Swan mediaExtractor controller
 */
public class SwanMediaExtractorController extends BaseInlineWidgetController<IMediaExtractor> {

    public SwanMediaExtractorController(@NonNull IMediaExtractor inlineWidget) {
        super(inlineWidget);

        mInlineWidget.setCallback(new IMediaExtractor.StatusCallback() {
            @Override
            public void onLoadMetadata(final Bundle bundle) {
                // mCallback is checked inside run rather than before posting, so a release that
                // lands before the posted task runs makes it skip the event.
                SwanAppUtils.postOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onCallback(SwanMediaExtractorController.this,
                                    "onMediaMetadataExtracted", bundle);
                        }
                    }
                });
            }

            @Override
            public void onRelease() {
                // Once cleared, later metadata reports are dropped silently.
                if (mCallback != null) {
                    mCallback = null;
                }
            }
        });
        // Each executor is registered under the name it returns from getCommandName, so commands
        // named "extractMediaMetadata" and "release" are routed here.
        mCommandDispatcher.addCommandExecutor(new LoadMetaDataExecutor());
        mCommandDispatcher.addCommandExecutor(new ReleaseExecutor());
    }
}

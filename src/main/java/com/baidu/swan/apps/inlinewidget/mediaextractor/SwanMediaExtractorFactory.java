/*
 * Plugin factory, registered under the name "media_extractor", that builds one controller for each
 * plugin request. It gets the extractor from the inline widget runtime, using both the caller's
 * invoker and the slave id fixed at construction.
 */
package com.baidu.swan.apps.inlinewidget.mediaextractor;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;
import com.baidu.webkit.sdk.plugin.ZeusPluginFactory;

/**
 * Swan mediaExtractor factory.
 */
public class SwanMediaExtractorFactory implements ZeusPluginFactory {

    public static final String TAG = "【InlineFactory】";
    public String mSlaveId;

    public SwanMediaExtractorFactory(@NonNull String slaveId) {
        mSlaveId = slaveId;
    }

    @Override
    public ZeusPlugin create(ZeusPluginFactory.Invoker slave) {
        // The extractor is bound to this factory's slave id, so every plugin it creates belongs to
        // that slave.
        IMediaExtractor commandExecutor = SwanAppRuntime.getInlineWidgetRuntime()
                .getMediaExtractor(slave,mSlaveId);
        return new SwanMediaExtractorController(commandExecutor);
    }

    @Override
    public String name() {
        return "media_extractor";
    }
}

/*
 * Handles the "release" command by telling the extractor to release itself. Any payload the
 * command carries is ignored.
 */
package com.baidu.swan.apps.inlinewidget.mediaextractor.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.mediaextractor.IMediaExtractor;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

public class ReleaseExecutor extends BaseCommandExecutor<IMediaExtractor> {

    private static final String RELEASE_COMMAND_NAME = "release";

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command, @NonNull IMediaExtractor commandExecutor) {
       // Runs whatever the command's payload, so repeated release commands each reach the
       // extractor.
       commandExecutor.release();
    }

    @NonNull
    @Override
    public String getCommandName() {
        return RELEASE_COMMAND_NAME;
    }
}

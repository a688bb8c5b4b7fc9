/*
 * Handles the "extractMediaMetadata" command. The payload is a list of strings: source URL,
 * cookie, user agent and referer. The last three become HTTP request headers, and the extractor is
 * asked to load metadata for the URL with them.
 */
package com.baidu.swan.apps.inlinewidget.mediaextractor.command;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.inlinewidget.BaseCommandExecutor;
import com.baidu.swan.apps.inlinewidget.mediaextractor.IMediaExtractor;
import com.baidu.webkit.sdk.plugin.ZeusPlugin;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadMetaDataExecutor extends BaseCommandExecutor<IMediaExtractor> {

    public static final String COMMAND_NAME = "extractMediaMetadata";

    public static final String KEY_UA = "User-Agent";
    public static final String KEY_REFERER = "Referer";
    public static final String KEY_COOKIE = "Cookie";

    @Override
    public void executeCommand(@NonNull ZeusPlugin.Command command, @NonNull IMediaExtractor commandExecutor) {
        // Any payload that is not an ArrayList is ignored without error; the cast below is
        // unchecked, so non-String elements would fail only when read.
        if (command.obj instanceof ArrayList) {
            ArrayList<String> dataset = (ArrayList<String>) command.obj;
            // Fewer than four entries is a no-op. Entries after the fourth are ignored.
            if (dataset.size() < 4) {
                return;
            }
            String sourceUrl = dataset.get(0);
            String cookie = dataset.get(1);
            String ua = dataset.get(2);
            String referer = dataset.get(3);

            // HashMap accepts null values, so a null cookie, user agent or referer is passed on as
            // a null header value rather than left out.
            HashMap<String, String> headers = new HashMap<>();
            headers.put(KEY_COOKIE, cookie);
            headers.put(KEY_UA, ua);
            headers.put(KEY_REFERER, referer);

            commandExecutor.loadMetadata(sourceUrl, headers);
        }
    }

    @Override
    @NonNull
    public String getCommandName() {
        return COMMAND_NAME;
    }
}

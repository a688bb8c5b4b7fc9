/*
 * Stand-in for the clipboard word-command SDK; no command is ever found.
 */
package com.baidu.searchbox.wordscommand.runtime;

import android.content.Context;

import com.baidu.searchbox.wordscommand.data.CommandContent;
import com.baidu.searchbox.wordscommand.listener.PictureCommandInvokeCallBack;

/**
 * What the host does with a word command.
 */
public interface IWordCommandApp {
    boolean canPreloadSwanApp(String appKey);

    void doOnShowParseCommandDialogWithPopupExclusion(Context context, CommandContent content);

    void getPictureCommandContent(String url, PictureCommandInvokeCallBack callBack);

    void handlePreloadSwanApp();

    boolean isNewInstall();

    void schemeInvoke(String scheme);
}

/*
 * Stand-in for the united scheme (URL command) dispatcher of the mini-program engine host.
 * No scheme handler is registered, so a link is not opened.
 */
package com.baidu.searchbox.unitedscheme;

import android.content.Context;
import android.net.Uri;

/**
 * Opens a link of the host's scheme.
 */
public final class SchemeRouter {
    private SchemeRouter() {
    }

    public static boolean invoke(Context context, String scheme) {
        return false;
    }

    public static boolean invokeScheme(Context context, Uri uri, String text) {
        return false;
    }
}

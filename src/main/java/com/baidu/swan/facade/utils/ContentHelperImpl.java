/*
 * Builds the file provider authority string from the app's package name plus a fixed suffix, and
 * is exposed as a singleton service.
 */
package com.baidu.swan.facade.utils;

import android.content.Context;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.apps.adaptation.interfaces.IContentHelper;

@Singleton
@Service
public class ContentHelperImpl implements IContentHelper {
    @Override
    public String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".swan.fileprovider";
    }
}

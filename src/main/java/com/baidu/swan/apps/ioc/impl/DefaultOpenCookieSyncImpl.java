/*
 * Cookie sync that does nothing: it reports that no host is a target, syncs in neither direction,
 * and returns the given cookie list unchanged, ignoring the domain.
 */
package com.baidu.swan.apps.ioc.impl;

import com.baidu.swan.apps.ioc.interfaces.IOpenCookieSync;
import com.baidu.swan.apps.swancookie.SwanCookie;

import java.util.ArrayList;

public class DefaultOpenCookieSyncImpl implements IOpenCookieSync {
    @Override
    public boolean isTargetHost() {
        return false;
    }

    @Override
    public void syncCookieToSwan() {
    }

    @Override
    public void syncCookieToWise() {
    }

    @Override
    public ArrayList<SwanCookie> mergeOpenBaiduCookieList(ArrayList<SwanCookie> swanCookieList, String domain) {
        return swanCookieList;
    }
}

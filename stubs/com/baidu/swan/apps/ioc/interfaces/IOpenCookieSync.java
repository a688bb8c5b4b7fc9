/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc.interfaces;

import com.baidu.swan.apps.swancookie.SwanCookie;

import java.util.ArrayList;

/**
 * The engine's IOpenCookieSync:
 * only the members the project's code implements or calls.
 */
public interface IOpenCookieSync {
    boolean isTargetHost();

    /**
     * Adds the host's cookies the list lacks; answers the list.
     */
    ArrayList<SwanCookie> mergeOpenBaiduCookieList(ArrayList<SwanCookie> swanCookieList, String url);

    void syncCookieToSwan();

    void syncCookieToWise();
}

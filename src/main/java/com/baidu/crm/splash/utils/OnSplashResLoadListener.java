/*
 * Load callback: success must be implemented, failure handling is optional.
 */
package com.baidu.crm.splash.utils;

public abstract class OnSplashResLoadListener {

    public void onLoadFail() {
    }

    public abstract void onLoadSuccess(Object obj);

}

/*
 * Stand-in for the common-params SDK of the search-box family.
 */
package com.baidu.common.config;

/**
 * The app name the search-box SDKs report under.
 */
public interface IAppIdentityConfig {
    String getAppName();
}

/*
 * Stand-in for the host runtime of the search-box SDKs.
 */
package com.baidu.searchbox.common.security.ioc;

/**
 * The host state the device-info readers ask before reading.
 */
public interface IHostStateAbiltiy {
    boolean isForeground();

    boolean hasAgreedPrivacyPolicy();
}

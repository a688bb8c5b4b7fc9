/*
 * Holds the upload endpoint URLs as string constants; all three target the same ztbox path with
 * action=zubc and differ in host.
 */
package com.baidu.ubc.impl;

public class DependConstants {
    public DependConstants() {}

    /**
     * Plain HTTPS default; the offline variant below also switches to HTTP on port 8080.
     */
    public static final String TCBOX_HOST_VALUE = "https://upload.example/ztbox?action=zubc";
    // h2 tcbox的url
    public static final String TCBOX_HOST_H2_VALUE = "https://h2-upload.example/ztbox?action=zubc";
    // 线下测试用的tcbox url
    public static final String TCBOX_HOST_OFFLINE_VALUE = "http://test-upload"
            + ".example:8080/ztbox?action=zubc";
}

/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.download;

import com.baidu.swan.download.sailor.SailorZip;

public class TypeDownloadListener<T> {
    public void onDownloadFail(int value, String text) {
    }

    public void onDownloadSuccess(SailorZip sailorZip) {
    }

    public void onDownloadProcess(Object value, Object value2) {
    }
}

/*
 * Holds one lazily created SailorSoDownloadAdapter for all callers; get() checks and assigns the
 * field inside the class lock, so concurrent first calls create only one instance.
 */
package com.baidu.newbridge.application.swan;

public class SailorSoDownloadAdapter_Factory {

    public volatile static SailorSoDownloadAdapter instance;

    public static SailorSoDownloadAdapter get() {
        synchronized (SailorSoDownloadAdapter_Factory.class) {
            if (SailorSoDownloadAdapter_Factory.instance == null) {
                SailorSoDownloadAdapter_Factory.instance = new SailorSoDownloadAdapter();
            }
            return SailorSoDownloadAdapter_Factory.instance;
        }
    }

    private SailorSoDownloadAdapter_Factory() {

    }

}

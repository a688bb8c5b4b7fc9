/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.model;

/**
 * Stand-in for the mini-program engine's package record (no package is ever downloaded here):
 * the fields and the validity check its subclasses use.
 */
public class PMSPackage {
    public String bundleId;
    public long versionCode;
    public long size;
    public String md5;
    public String downloadUrl;
    public long updateTime;

    /**
     * Subclasses say whether their record is complete; the bare record never is.
     */
    public boolean checkValid() {
        return false;
    }

    @Override
    public String toString() {
        return "bundleId=" + bundleId + ", versionCode=" + versionCode + ", size=" + size
                + ", md5=" + md5 + ", downloadUrl=" + downloadUrl + ", updateTime=" + updateTime;
    }

    public Object category;

    public String versionName;

    public int state;

    public String filePath;

    public long currentSize;
}

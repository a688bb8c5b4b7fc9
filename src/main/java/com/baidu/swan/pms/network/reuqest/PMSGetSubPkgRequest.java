/*
 * Holds the inputs of a request for one sub-package of a bundle: bundle id, sub-package id,
 * package version, and optional framework, extension and expected versions plus a retry count.
 * Both constructors pass the category to PMSRequest and differ only in how the version arrives.
 * setExpectPkgVer and setFrameworkVer return the request for chaining.
 */
package com.baidu.swan.pms.network.reuqest;

public class PMSGetSubPkgRequest extends PMSRequest {
    public String mBundleId;
    public String mSubId;
    public int mPkgVer;
    public long mRetry = 0;
    public String mExtensionVer;
    public String mFrameworkVer;

    public PMSGetSubPkgRequest(String bundleId, int pkgVer, String subId, int category) {
        super(category);
        mBundleId = bundleId;
        mSubId = subId;
        mPkgVer = pkgVer;
    }

    public PMSGetSubPkgRequest(String bundleId, String pkgVer, String subId, int category) {
        super(category);
        mBundleId = bundleId;
        mSubId = subId;
        try {
            // Integer.valueOf throws NumberFormatException for null or text like "1.2", which
            // leaves mPkgVer at 0, while "12" gives 12.
            mPkgVer = Integer.valueOf(pkgVer);
        } catch (NumberFormatException e) {
            mPkgVer = 0;
        }
    }

    public String getBundleId() {
        return mBundleId;
    }

    public String getSubId() {
        return mSubId;
    }

    public int getPkgVer() {
        return mPkgVer;
    }

    public int getExpectPkgVer() {
        return mExpectPkgVer;
    }

    public PMSGetSubPkgRequest setExpectPkgVer(int expectPkgVer) {
        mExpectPkgVer = expectPkgVer;
        return this;
    }

    /**
     * Stays -1 until setExpectPkgVer is called.
     */
    public int mExpectPkgVer = -1;

    public PMSGetSubPkgRequest setFrameworkVer(String frameworkVer) {
        mFrameworkVer = frameworkVer;
        return this;
    }

    public String getFrameworkVer() {
        return mFrameworkVer;
    }

    public long getRetry() {
        return mRetry;
    }

    public void setRetry(long retry) {
        this.mRetry = retry;
    }

    public void setExtensionVer(String extensionVer) {
        mExtensionVer = extensionVer;
    }

    public String getExtensionVer() {
        return mExtensionVer;
    }
}

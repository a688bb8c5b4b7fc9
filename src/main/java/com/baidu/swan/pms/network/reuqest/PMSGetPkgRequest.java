/*
 * Holds the parameters of a request for one package, keyed by a bundle id, with the source value
 * passed to the base request. Optional version, signature, expected-version, path,
 * framework-version and extension-version fields are filled in by chainable setters that return
 * this. Retry count, error code and the template flag have void setters, so they cannot be
 * chained. All fields are public, so they can also be written directly.
 */
package com.baidu.swan.pms.network.reuqest;

public class PMSGetPkgRequest extends PMSRequest {
    public String mBundleId;
    public String mExtensionVer;
    public String mFrameworkVer;
    public String mPath;
    /**
     * mPkgVer, mAppSign and mExpectPkgVer stay at -1 until a constructor or setter assigns them.
     */
    public long mPkgVer = -1;
    public long mAppSign = -1;
    public long mExpectPkgVer = -1;
    public long mRetry = 0;
    /**
     * No initializer, so it reads 0 until setErrorCode or a direct write changes it.
     */
    public long mErrorCode;
    /**
     * Starts true and changes only through setProcessTemplate or a direct field write.
     */
    public boolean mProcessTemplate = true;

    public PMSGetPkgRequest(String bundleId, int source) {
        super(source);
        mBundleId = bundleId;
    }

    /**
     * The int pkgVersion is widened to long on assignment, while appSign is stored as given.
     */
    public PMSGetPkgRequest(String bundleId, int pkgVersion, long appSign, int source) {
        super(source);
        mBundleId = bundleId;
        mPkgVer = pkgVersion;
        mAppSign = appSign;
    }

    public String getBundleId() {
        return mBundleId;
    }

    public long getPkgVer() {
        return mPkgVer;
    }

    public long getAppSign() {
        return mAppSign;
    }

    public String getPath() {
        return mPath;
    }

    public long getRetry() {
        return mRetry;
    }

    public void setRetry(long retry) {
        mRetry = retry;
    }

    public PMSGetPkgRequest setExpectPkgVer(long mExpectPkgVer) {
        this.mExpectPkgVer = mExpectPkgVer;
        return this;
    }

    public long getExpectPkgVer() {
        return mExpectPkgVer;
    }

    public PMSGetPkgRequest setPkgVer(long mPkgVer) {
        this.mPkgVer = mPkgVer;
        return this;
    }

    public PMSGetPkgRequest setAppSign(long appSign) {
        this.mAppSign = appSign;
        return this;
    }

    public PMSGetPkgRequest setPath(String mPath) {
        this.mPath = mPath;
        return this;
    }

    public PMSGetPkgRequest setFrameworkVer(String mFrameworkVer) {
        this.mFrameworkVer = mFrameworkVer;
        return this;
    }

    public PMSGetPkgRequest setExtensionVer(String mExtensionVer) {
        this.mExtensionVer = mExtensionVer;
        return this;
    }

    public String getFrameworkVer() {
        return mFrameworkVer;
    }

    public String getExtensionVer() {
        return mExtensionVer;
    }

    public long getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(long errorCode) {
        this.mErrorCode = errorCode;
    }

    public boolean isProcessTemplate() {
        return mProcessTemplate;
    }

    public void setProcessTemplate(boolean processTemplate) {
        this.mProcessTemplate = processTemplate;
    }
}

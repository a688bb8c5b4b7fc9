/*
 * Request for a core update, carrying framework and extension versions and a flag that is true
 * only when the two-argument constructor is given true. The version setters return this type for
 * chaining, unlike setFrom and setScene, which return PMSRequest.
 */
package com.baidu.swan.pms.network.reuqest;

public class PMSUpdateCoreRequest extends PMSRequest {
    public String mFrameworkVer;
    public String mExtensionVer;
    public boolean mFromHeart = false;

    public PMSUpdateCoreRequest(int category) {
        super(category);
    }

    public PMSUpdateCoreRequest(int category, boolean fromHeart) {
        super(category);
        mFromHeart = fromHeart;
    }

    public PMSUpdateCoreRequest setFrameworkVer(String frameworkVer) {
        mFrameworkVer = frameworkVer;
        return this;
    }

    public String getFrameworkVer() {
        return mFrameworkVer;
    }

    public PMSUpdateCoreRequest setExtensionVer(String extensionVer) {
        mExtensionVer = extensionVer;
        return this;
    }

    public String getExtensionVer() {
        return mExtensionVer;
    }

    public boolean isFromHeart() {
        return mFromHeart;
    }
}

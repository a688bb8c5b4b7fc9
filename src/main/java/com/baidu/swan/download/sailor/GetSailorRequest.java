/*
 * Carries the version name and code for a Sailor fetch, under the fixed PMS request category 99
 * passed to the superclass.
 */
package com.baidu.swan.download.sailor;

import com.baidu.swan.pms.network.reuqest.PMSRequest;

/**
 * Sailor请求条件
 */
public class GetSailorRequest extends PMSRequest {

    public String mVersionName;
    public int mVersionCode;

    public static final int CATEGORY = 99;
    public GetSailorRequest(String versionName, int versionCode) {
        super(CATEGORY);
        mVersionName = versionName;
        mVersionCode = versionCode;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

}

/*
 * Describes one downloadable native library package, adding a library name, ABI and maximum age to
 * the inherited package fields. checkValid decides whether the entry can be used, and isExpire
 * compares the inherited updateTime with maxAge on the seconds clock from getCurtTime.
 */
package com.baidu.swan.pms.model;

import android.text.TextUtils;

import com.baidu.swan.pms.utils.AbiType;

/**
 * SO库包信息
 */
public class PMSSoLib extends PMSPackage {

    public static final long VER_CODE_DEFAULT = 0;
    public static final String VER_NAME_DEFAULT = "0";

    public String libName;
    public AbiType abi;
    public long maxAge;

    @Override
    public boolean checkValid() {
        // Every listed field must be present: versionCode above 0, size positive, the strings
        // non-empty and abi set, or the entry is rejected.
        if (TextUtils.isEmpty(bundleId)
                || versionCode <= VER_CODE_DEFAULT
                || size <= 0
                || TextUtils.isEmpty(libName)
                || TextUtils.isEmpty(md5)
                || TextUtils.isEmpty(downloadUrl)
                || abi == null) {
            return false;
        }
        return true;
    }

    // 获取当前时间戳，单位：秒(10位时间戳)
    public long getCurtTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 是否已过期
     *
     * @return true：距上次更新已超过maxAge
     */
    public boolean isExpire() {
        long curTime = getCurtTime();
        // The difference is in seconds: updateTime 1000, now 1500 and maxAge 300 give 500 > 300,
        // so the entry is expired, while a difference of exactly 300 is not.
        return (curTime - updateTime) > maxAge;
    }

    @Override
    public String toString() {
        return "PMSSoLib{" +
                "libName=" + libName +
                ", abi=" + abi +
                ", maxAge=" + maxAge +
                ", " + super.toString() +
                '}';
    }
}

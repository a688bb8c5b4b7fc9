/*
 * Builds a package-list request from bundle ids or ready-made items, filling each item with the
 * category, package version and app sign stored locally. Both list constructors skip null items
 * and empty bundle ids. They read the local app-info map and the main-package map from PMSDB once,
 * pass each item through setPkgItemInfo, and add it to an insertion-ordered set. Items are equal
 * when bundle id and category match, so duplicates collapse. If the input is null or empty, the
 * constructors return at once and both the set and the map stay null.
 */
package com.baidu.swan.pms.network.reuqest;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.PMSConstants;
import com.baidu.swan.pms.database.PMSDB;
import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.pms.model.PMSPkgMain;
import com.baidu.swan.pms.utils.ISwanLocalPackageChecker;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * app包数据
 */
public class PMSGetPkgListRequest extends PMSRequest {

    public static final boolean DEBUG = false;

    /**
     * Fallback value, 0, used for both the package version and the app sign when no usable local
     * value exists.
     */
    public static final int PMS_DEFAULT_VERSION = 0;

    /**
     * 查询列表，去重
     */
    public Set<PkgItem> mPkgSet;

    /**
     * 本地应用信息
     */
    public Map<String, PMSAppInfo> mLocalAppInfoMap;

    /**
     * 一个app包的描述信息
     */
    public static class PkgItem {

        /**
         * 包对应的app的id
         */
        public String mBundleId;

        /**
         * app包的类型
         */
        public int mCategory = -1;

        /**
         * 包的版本号
         */
        public long mPkgVer;

        /**
         * app签名
         */
        public long mAppSign;

        /**
         * Category -1 marks it as unspecified; setPkgItemInfo replaces it with the locally stored
         * category when an app record exists.
         */
        public PkgItem(String bundleId) {
            this(bundleId, -1);
        }

        public PkgItem(String bundleId, int category) {
            mBundleId = bundleId;
            mCategory = category;
        }

        public String getBundleId() {
            return mBundleId;
        }

        public int getCategory() {
            return mCategory;
        }

        public void setCategory(int category) {
            this.mCategory = category;
        }

        public void setPkgVer(long pkgVer) {
            this.mPkgVer = pkgVer;
        }

        public long getPkgVer() {
            return mPkgVer;
        }

        public long getAppSign() {
            return mAppSign;
        }

        public void setAppSign(long appSign) {
            this.mAppSign = appSign;
        }

        public void setBundleId(String bundleId) {
            this.mBundleId = bundleId;
        }

        /**
         * Checks the mBundleId and category are equal, while ignoring
         * differences in version and app sign.
         *
         * @param o Object to compare.
         * @return true if mBundleId and category are equal.
         */
        @Override
        public boolean equals(Object o) {
            // Object identity check, so the same instance short-circuits to true.
            if (super.equals(o)) {
                return true;
            }
            if (o instanceof PkgItem) {
                PkgItem other = (PkgItem) o;
                // The first flag compares bundle ids (TextUtils.equals treats two nulls as equal),
                // the second compares categories; both must hold, so ("a", 1, version 5) equals
                // ("a", 1, version 9).
                boolean withoutCategory = TextUtils.equals(other.getBundleId(), mBundleId);
                boolean withCategory = other.getCategory() == mCategory;
                return (withoutCategory && withCategory);
            }
            return false;
        }

        /**
         * Compute hash code using the mBundleId and category. The version
         * and app sign are not included in the hash code.
         *
         * @return Hash code of the important fields.
         */
        @Override
        public int hashCode() {
            // Uses exactly the fields compared in equals, which keeps hashing consistent with
            // equality inside the LinkedHashSet.
            return Objects.hash(mBundleId, mCategory);
        }
    }

    public PMSGetPkgListRequest(List<PkgItem> pkgList) {
        this(pkgList, null);
    }

    public PMSGetPkgListRequest(List<? extends PkgItem> pkgList,
                                @Nullable ISwanLocalPackageChecker swanLocalPackageChecker) {
        super(-1);
        // Returning here leaves mPkgSet and mLocalAppInfoMap null, which is why getPkgSet is
        // nullable.
        if (pkgList == null || pkgList.isEmpty()) {
            return;
        }
        mPkgSet = new LinkedHashSet<>();
        mLocalAppInfoMap = PMSDB.getInstance().querySwanApp();
        Map<String, PMSPkgMain> pmsPkgMainMap = PMSDB.getInstance().queryPkgMain();
        // A later item equal to an earlier one is still filled by setPkgItemInfo, but add leaves
        // the set unchanged, so the first occurrence is the one kept.
        for (PkgItem item : pkgList) {
            if (item == null) {
                continue;
            }
            if (TextUtils.isEmpty(item.getBundleId())) {
                continue;
            }
            setPkgItemInfo(mLocalAppInfoMap, pmsPkgMainMap, item, swanLocalPackageChecker);
            mPkgSet.add(item);
        }
    }

    public PMSGetPkgListRequest(Collection<String> bundleIdList) {
        this(bundleIdList, null);
    }

    public PMSGetPkgListRequest(Collection<String> bundleIdList,
                                @Nullable ISwanLocalPackageChecker swanLocalPackageChecker) {
        super(-1);
        if (bundleIdList == null || bundleIdList.isEmpty()) {
            return;
        }
        mPkgSet = new LinkedHashSet<>();
        mLocalAppInfoMap = PMSDB.getInstance().querySwanApp();
        Map<String, PMSPkgMain> pmsPkgMainMap = PMSDB.getInstance().queryPkgMain();
        for (String bundleId : bundleIdList) {
            if (TextUtils.isEmpty(bundleId)) {
                continue;
            }
            //通过bundleId找到本地对应的包信息
            PkgItem item = new PkgItem(bundleId);
            setPkgItemInfo(mLocalAppInfoMap, pmsPkgMainMap, item, swanLocalPackageChecker);
            mPkgSet.add(item);
        }
    }

    public void setPkgItemInfo(@NonNull Map<String, PMSAppInfo> localAppInfoMap,
                               @NonNull Map<String, PMSPkgMain> pmsPkgMainMap,
                               @NonNull PkgItem item,
                               @Nullable ISwanLocalPackageChecker swanLocalPackageChecker) {

        // Items without a local app record keep their given category and the long defaults of 0
        // for version and sign.
        if (localAppInfoMap.containsKey(item.getBundleId())) {
            PMSAppInfo appInfo = localAppInfoMap.get(item.getBundleId());
            // A key mapped to a null value leaves the item untouched.
            if (appInfo == null) {
                return;
            }
            if (item.getCategory() == -1) {
                //-1表示未指定category，取本地应用信息中的值
                item.setCategory(appInfo.appCategory);
            }
            // Version choice, example: with a main record of version 120 and a checker reporting
            // the file missing, an app versionCode of 120 gives 0; an app versionCode of 0 skips
            // the checker and gives 120.
            if (!pmsPkgMainMap.containsKey(item.getBundleId())) {
                item.setPkgVer(PMS_DEFAULT_VERSION);
            } else if (swanLocalPackageChecker != null
                    && appInfo.versionCode != PMS_DEFAULT_VERSION
                    && !swanLocalPackageChecker.isPackageExist(item.getBundleId(), item.getCategory())) {
                //本地包文件不存在，重置版本号；appInfo.versionCode为零值时不做该检查
                item.setPkgVer(PMS_DEFAULT_VERSION);
            } else {
                // Reached when no checker is supplied, appInfo.versionCode is 0, or the checker
                // finds the file; a null map value still falls back to 0.
                PMSPkgMain pkgMain = pmsPkgMainMap.get(item.getBundleId());
                if (pkgMain != null) {
                    item.setPkgVer(pkgMain.versionCode);
                } else {
                    item.setPkgVer(PMS_DEFAULT_VERSION);
                }
            }

            // The stored sign is sent only when the record's protocol version is at least the
            // current one; older records send 0.
            if (appInfo.csProtocolVersion >= PMSConstants.PMSCsProtocol.getVersion()) {
                item.setAppSign(appInfo.appSign);
            } else {
                item.setAppSign(PMS_DEFAULT_VERSION);
            }
        }
    }

    /**
     * Null when the constructor returned early on empty input.
     */
    public Map<String, PMSAppInfo> getLocalAppInfoMap() {
        return mLocalAppInfoMap;
    }

    @Nullable
    public Set<PkgItem> getPkgSet() {
        return mPkgSet;
    }
}

/*
 * Builds a package-list request whose items are sub-packages, each holding requested paths and a
 * list of sub-package descriptors. setPkgItemInfo first lets the parent fill the common item data.
 * Then, for a SubPkgItem that has paths but no list yet, it reads the newest stored sub-package
 * version for the bundle from PMSDB. It turns the sub-packages stored at that version into
 * SubPkgDesc entries, each typed normal or independent.
 */
package com.baidu.swan.pms.network.reuqest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.baidu.swan.pms.database.PMSDB;
import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.pms.model.PMSPkgMain;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.utils.ISwanLocalPackageChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PMSGetSubPkgListRequest extends PMSGetPkgListRequest {

    /**
     * These two strings are the only values transform writes into SubPkgDesc.mType.
     */
    public static final String TYPE_SUB_PKG_NORMAL = "normal";
    public static final String TYPE_SUB_PKG_INDEPENDENT = "independent";

    /**
     * @param subPkgItems sub package items to request
     */
    @WorkerThread
    public PMSGetSubPkgListRequest(List<SubPkgItem> subPkgItems) {
        // Delegates with a null checker, so no local package checker is passed to the parent.
        this(subPkgItems, null);
    }

    /**
     * @param subPkgItems    sub package items to request
     * @param pkgChecker     local package checker, may be null
     */
    @WorkerThread
    public PMSGetSubPkgListRequest(List<SubPkgItem> subPkgItems, @Nullable ISwanLocalPackageChecker pkgChecker) {
        super(subPkgItems, pkgChecker);
    }

    @Override
    public void setPkgItemInfo(@NonNull Map<String, PMSAppInfo> localVersion,
                                  @NonNull Map<String, PMSPkgMain> latestInstalledPkgInfo,
                                  @NonNull PkgItem pkgItem,
                                  @Nullable ISwanLocalPackageChecker pkgChecker) {
        // The parent runs first, so every item gets the common fields before any sub-package
        // handling, and items of other types stop after it.
        super.setPkgItemInfo(localVersion, latestInstalledPkgInfo, pkgItem, pkgChecker);

        if (!(pkgItem instanceof SubPkgItem)) {
            return;
        }

        // subPkgItem only needs to set subPkgList
        SubPkgItem subPkgItem = (SubPkgItem) pkgItem;
        // Only a null array stops here; an empty array still goes on to the database lookup.
        if (subPkgItem.getPaths() == null) {
            return;
        }

        // A list already supplied by the caller is kept and never replaced by stored data.
        if (subPkgItem.getSubPkgLists() != null) {
            return;
        }

        // A negative result leaves the list null; for example, if it returns 3, the sub-packages
        // stored for this bundle at version 3 are loaded.
        int latestVersionCode = PMSDB.getInstance().getNewestSubPkgVersion(subPkgItem.getBundleId());
        if (latestVersionCode >= 0) {
            List<PMSPkgSub> subPackages = PMSDB.getInstance()
                    .getSubPackageByAppId(subPkgItem.getBundleId(), latestVersionCode);
            // If the database returns null or nothing, transform yields an empty list, so the
            // field becomes empty rather than null.
            subPkgItem.setSubPkgLists(SubPkgDesc.transform(subPackages));
        }
    }

    public static class SubPkgItem extends PkgItem {
        @Nullable
        public String[] mPaths;
        @Nullable
        public List<SubPkgDesc> mSubPkgLists;

        public SubPkgItem(String appId) {
            super(appId);
        }

        public SubPkgItem(String appId, int appSign) {
            super(appId, appSign);
        }

        @Nullable
        public String[] getPaths() {
            return mPaths;
        }

        public void setPaths(@Nullable String[] paths) {
            mPaths = paths;
        }

        @Nullable
        public List<SubPkgDesc> getSubPkgLists() {
            return mSubPkgLists;
        }

        public void setSubPkgLists(@Nullable List<SubPkgDesc> subPkgLists) {
            mSubPkgLists = subPkgLists;
        }

        /**
         * Treats both a null array and a zero-length array as having no paths.
         */
        public boolean isPathEmpty() {
            return mPaths == null || mPaths.length == 0;
        }
    }

    public static class SubPkgDesc {
        public String mSubId;
        public String mType;
        public long mVersion;

        public SubPkgDesc(String subId) {
            // The version stays 0 until setVersion is called; the type stays null until setType is
            // called.
            mVersion = 0;
            mSubId = subId;
        }

        @NonNull
        public static List<SubPkgDesc> transform(@Nullable List<PMSPkgSub> subPackagePayload) {
            List<SubPkgDesc> list = new ArrayList<>();

            if (subPackagePayload == null || subPackagePayload.isEmpty()) {
                return list;
            }

            for (PMSPkgSub pkgSubBean : subPackagePayload) {
                if (pkgSubBean == null) {
                    continue;
                }

                SubPkgDesc item = new SubPkgDesc(pkgSubBean.bundleId);
                item.setType(pkgSubBean.independent ? TYPE_SUB_PKG_INDEPENDENT
                        : TYPE_SUB_PKG_NORMAL);
                item.setVersion(pkgSubBean.versionCode);
                list.add(item);
            }

            return list;
        }

        public String getSubId() {
            return mSubId;
        }

        public String getType() {
            return mType;
        }

        public long getVersion() {
            return mVersion;
        }

        public void setType(String type) {
            mType = type;
        }

        public void setVersion(long version) {
            mVersion = version;
        }
    }
}

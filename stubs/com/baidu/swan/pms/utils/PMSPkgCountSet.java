/*
 * Stand-in for the mini-program (swan) engine's package manager (PMS); nothing is downloaded.
 */
package com.baidu.swan.pms.utils;

import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.model.PMSPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages of one download round that are still to come: a package leaves the set when its
 * download succeeds or fails.
 */
public class PMSPkgCountSet {
    private final List<Object> mPending = new ArrayList<>();

    public synchronized void addPkg(Object pkg, String type) {
        mPending.add(pkg);
    }

    public synchronized void pkgDownloadSuccess(PMSPackage pkg) {
        mPending.remove(pkg);
    }

    public synchronized void pkgDownloadError(PMSPackage pkg) {
        mPending.remove(pkg);
    }

    public synchronized boolean containsSubPkgToDownload() {
        return containsType(PMSPkgSub.class);
    }

    public synchronized boolean containsDependentPkgToDownload() {
        return containsType(PMSPlugin.class);
    }

    private boolean containsType(Class<?> type) {
        for (Object pkg : mPending) {
            if (type.isInstance(pkg)) {
                return true;
            }
        }
        return false;
    }
}

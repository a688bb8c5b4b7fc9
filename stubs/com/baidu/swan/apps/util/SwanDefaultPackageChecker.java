/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import com.baidu.swan.pms.utils.ISwanLocalPackageChecker;

/**
 * The engine's check of locally installed packages.
 */
public final class SwanDefaultPackageChecker implements ISwanLocalPackageChecker {
    private static final SwanDefaultPackageChecker INSTANCE = new SwanDefaultPackageChecker();

    private SwanDefaultPackageChecker() {
    }

    public static SwanDefaultPackageChecker getInstance() {
        return INSTANCE;
    }

    /**
     * No package is ever installed here.
     */
    @Override
    public boolean isPackageExist(String bundleId, int category) {
        return false;
    }
}

/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.bean;

/**
 * A package and where its download was saved.
 */
public class PackageInfo {
    public String filePath;
}

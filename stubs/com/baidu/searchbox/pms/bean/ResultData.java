/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's package list: packages new to the device and packages with a newer version.
 */
public class ResultData {
    public List<PackageInfo> addList = new ArrayList<>();
    public List<PackageInfo> updateList = new ArrayList<>();
}

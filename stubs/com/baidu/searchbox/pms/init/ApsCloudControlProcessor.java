/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.init;

/**
 * Handles the package list sent by cloud control; none arrives here.
 */
public class ApsCloudControlProcessor {
}

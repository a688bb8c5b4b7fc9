/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.bean;

/**
 * Packages the server asks to roll back.
 */
public class DegradeData {
}

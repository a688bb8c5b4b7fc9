/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.bean;

/**
 * Why a fetch or a download failed.
 */
public class ErrorInfo {
}

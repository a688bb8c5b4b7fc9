/*
 * Stand-in for the cloud-control processor of the UBC SDK.
 */
package com.baidu.searchbox.ubcprocessor;

/**
 * Handles the UBC configuration sent by cloud control; none arrives here.
 */
public class UBCCloudControlProcessor {
}

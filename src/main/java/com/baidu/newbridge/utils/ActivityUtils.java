/*
 * Declares an empty utility class with no members.
 */
package com.baidu.newbridge.utils;

public class ActivityUtils {
}

/*
 * Single-method lookup mapping a string key to an AppLogger.
 */
package com.baidu.newbridge;

public interface ResourceLookup {
    AppLogger getResource(String str);
}

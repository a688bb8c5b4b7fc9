/*
 * Joins StringSink and LifecycleCallback and adds a label setter.
 */
package com.baidu.newbridge;

public interface ContentCallback extends StringSink, LifecycleCallback {
    void setLabel(final String v);
}

/*
 * EmptyMarker extension that requires implementers to report a value type as a Class.
 */
package com.baidu.newbridge;

public interface TypedProvider extends EmptyMarker {
    Class<?> getValueType();
}

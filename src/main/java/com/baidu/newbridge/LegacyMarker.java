/*
 * Empty deprecated marker interface that declares no methods.
 */
package com.baidu.newbridge;

@Deprecated
public interface LegacyMarker {
}

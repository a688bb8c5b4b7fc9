/*
 * Deprecated marker interface joining BaseCallback and CallbackMarker without adding methods.
 */
package com.baidu.newbridge;

@Deprecated
public interface LegacyCallback extends BaseCallback, CallbackMarker {
}

/*
 * Stand-in for the map SDK's base of native components (map engine: no native library is loaded).
 */
package com.baidu.platform.comjni;

public abstract class NativeComponent {
    /** Creates the native peer and returns its handle. */
    public abstract long create();

    /** Releases the native peer. */
    public abstract int dispose();
}

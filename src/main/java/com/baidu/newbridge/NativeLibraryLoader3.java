/*
 * Declares one method, loadLibrary, taking a single string argument.
 */
package com.baidu.newbridge;

public interface NativeLibraryLoader3 {
    void loadLibrary(String str);
}

/*
 * Contract for objects that expose a custom key string.
 */
package com.baidu.newbridge.utils.data.save;

public interface ICustomKey {
    String getDataCustomKey();
}

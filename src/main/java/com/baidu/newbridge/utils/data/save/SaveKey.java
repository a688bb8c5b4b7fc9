/*
 * Strategy that turns a class into the string key its data is stored under.
 */
package com.baidu.newbridge.utils.data.save;

public interface SaveKey {
    String getKey(Class saveCls);
}

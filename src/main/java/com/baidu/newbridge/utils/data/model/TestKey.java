/*
 * Key builder that returns the same fixed key whatever class it is given.
 */
package com.baidu.newbridge.utils.data.model;

import com.baidu.newbridge.utils.data.save.SaveKey;

public class TestKey implements SaveKey {
    @Override
    public String getKey(Class saveCls) {
        return "test-----";
    }
}

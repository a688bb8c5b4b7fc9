/*
 * Keeps values in an in-process map under the key computed by getKey.
 */
package com.baidu.newbridge.utils.data.save;

import java.util.HashMap;
import java.util.Map;

public class MemorySave extends BaseSaveType {

    /**
     * Static, so every MemorySave instance shares one map, and two instances that compute the same
     * key read and overwrite the same entry.
     */
    public static Map<String, Object> data = new HashMap<>();

    @Override
    public void save(Class saveCls, Object obj) {
        data.put(getKey(saveCls), obj);
    }

    @Override
    public Object get(Class saveCls) {
        return data.get(getKey(saveCls));
    }

    @Override
    public boolean hasCache(Class saveCls) {
        return data.containsKey(getKey(saveCls));
    }

    @Override
    public void clean(Class saveCls) {
        data.remove(getKey(saveCls));
    }
}

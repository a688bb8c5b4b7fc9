/*
 * Stores each value as an object through PreferencesUtil under the key computed by getKey.
 */
package com.baidu.newbridge.utils.data.save;

import com.baidu.crm.utils.app.PreferencesUtil;

public class SPCacheSave extends BaseSaveType {

    @Override
    public void save(Class saveCls, Object obj) {
        PreferencesUtil.putObject(getKey(saveCls), obj);
    }

    @Override
    public Object get(Class saveCls) {
        // saveCls is both the source of the key and the type requested when the object is read
        // back.
        return PreferencesUtil.getObject(getKey(saveCls), saveCls);
    }

    @Override
    public boolean hasCache(Class saveCls) {
        return PreferencesUtil.contains(getKey(saveCls));
    }

    @Override
    public void clean(Class saveCls) {
        PreferencesUtil.remove(getKey(saveCls));
    }
}

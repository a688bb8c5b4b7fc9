/*
 * Base for storage backends that save, read, check and remove one value per class, each keyed
 * through getKey.
 */
package com.baidu.newbridge.utils.data.save;

import android.text.TextUtils;

public abstract class BaseSaveType {

    public SaveKey saveKey;

    public abstract void save(Class saveCls, Object obj);

    public abstract Object get(Class saveCls);

    public abstract boolean hasCache(Class saveCls);

    public abstract void clean(Class saveCls);


    /**
     * A null builder, or a null or empty key from it, falls back to "data_" plus the simple name,
     * e.g. Foo gives "data_Foo".
     */
    public String getKey(Class saveCls) {
        if (saveKey != null) {
            String key = saveKey.getKey(saveCls);
            if (!TextUtils.isEmpty(key)) {
                return key;
            }
        }
        return "data_" + saveCls.getSimpleName();
    }

    public void setSaveKey(SaveKey saveKey) {
        this.saveKey = saveKey;
    }


}

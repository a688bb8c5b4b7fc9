/*
 * Builds a key from an optional inner key builder and an optional suffix string.
 */
package com.baidu.newbridge.utils.data.save;

import android.text.TextUtils;

public class CustomSaveKey implements SaveKey {

    public SaveKey saveKey;
    public String key;

    @Override
    public String getKey(Class saveCls) {
        // With both set, the result is the inner key, an underscore and the suffix, e.g. "42_Foo"
        // and "list" give "42_Foo_list"; with only the builder it is the inner key; with only the
        // suffix it is "data_" plus the suffix; with neither it is null, which BaseSaveType.getKey
        // replaces with its default.
        if (saveKey != null && !TextUtils.isEmpty(key)) {
            return saveKey.getKey(saveCls) + "_" + key;
        } else if (saveKey != null && TextUtils.isEmpty(key)) {
            return saveKey.getKey(saveCls);
        } else if (saveKey == null && !TextUtils.isEmpty(key)) {
            return "data_" + this.key;
        }
        return null;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSaveKey(SaveKey saveKey) {
        this.saveKey = saveKey;
    }
}

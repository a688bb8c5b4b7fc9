/*
 * Two-tier store: saves and removals go to both memory and the preferences store, and reads try
 * memory first.
 */
package com.baidu.newbridge.utils.data.save;

public class SPAndMemorySave extends BaseSaveType {

    public MemorySave memorySave = new MemorySave();
    public SPCacheSave spCacheSave = new SPCacheSave();

    @Override
    public void save(Class saveCls, Object obj) {
        memorySave.save(saveCls, obj);
        spCacheSave.save(saveCls, obj);
    }

    @Override
    public Object get(Class saveCls) {
        // A null from memory, whether the key is missing or null was stored, triggers the
        // preferences read; a hit there is copied into memory so the next get skips preferences.
        Object data = memorySave.get(saveCls);
        if (data == null) {
            data = spCacheSave.get(saveCls);
            if (data != null) {
                memorySave.save(saveCls, data);
            }
        }
        return data;
    }

    @Override
    public boolean hasCache(Class saveCls) {
        if (memorySave.hasCache(saveCls)) {
            return true;
        }
        if (spCacheSave.hasCache(saveCls)) {
            return true;
        }
        return false;
    }

    @Override
    public void clean(Class saveCls) {
        memorySave.clean(saveCls);
        spCacheSave.clean(saveCls);
    }

    /**
     * Hands the builder to both tiers because each computes its own key; this object's own saveKey
     * field stays unset.
     */
    @Override
    public void setSaveKey(SaveKey saveKey) {
        memorySave.setSaveKey(saveKey);
        spCacheSave.setSaveKey(saveKey);
    }
}

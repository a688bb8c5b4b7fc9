/*
 * Routes reads, writes, existence checks and deletions of model objects to a storage strategy
 * chosen per data class. The constructor fills dataMap with rules that pair each class with a
 * BaseSaveType subclass and, for some, a SaveKey class. The first unkeyed access builds that
 * strategy by reflection and caches it in the rule. Every public operation goes through
 * getSaveType, so a class with no rule, or whose strategy could not be built, falls back to a
 * fresh SPCacheSave. Callers reach the single instance through getInstance.
 */
package com.baidu.newbridge.utils.data.manger;

import android.text.TextUtils;

import com.baidu.newbridge.company.aibot.model.AiCountModel;
import com.baidu.newbridge.config.model.AppShiYanModel;
import com.baidu.newbridge.config.model.ShiYanModel;
import com.baidu.newbridge.config.model.ValidDomainModel;
import com.baidu.newbridge.debug.domain.DebugDomainListModel;
import com.baidu.newbridge.debug.domain.DebugHeaderModel;
import com.baidu.newbridge.main.claim.model.ClaimCompanySaveHistoryModel;
import com.baidu.newbridge.main.home.manger.floor.FloorHistoryList;
import com.baidu.newbridge.main.home.manger.floor.FloorMineList;
import com.baidu.newbridge.main.home.model.HomeSVIPTipModel;
import com.baidu.newbridge.main.home.model.MarketJinGangHistoryModel;
import com.baidu.newbridge.main.home.model.SkinConfigModel;
import com.baidu.newbridge.main.home.model.SysMsgCountModel;
import com.baidu.newbridge.main.mine.model.MineLabelModel1;
import com.baidu.newbridge.main.mine.model.MineUserCenterInfoModel;
import com.baidu.newbridge.main.mine.model.MyCollectCountModel;
import com.baidu.newbridge.main.mine.model.StatisticalModel;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.search.hotlist.model.HotListViewPagerModel;
import com.baidu.newbridge.search.model.HotSearchGuideModel;
import com.baidu.newbridge.search.model.SearchHistoryModel;
import com.baidu.newbridge.shell.model.ShellSearchHistoryModel;
import com.baidu.newbridge.utils.data.model.SaveDataModel;
import com.baidu.newbridge.utils.data.save.AccountKey;
import com.baidu.newbridge.utils.data.save.BaseSaveType;
import com.baidu.newbridge.utils.data.save.CustomSaveKey;
import com.baidu.newbridge.utils.data.save.SPAndMemorySave;
import com.baidu.newbridge.utils.data.save.SPCacheSave;
import com.baidu.newbridge.utils.data.save.SaveKey;
import com.baidu.newbridge.utils.user.AccountInfo;

import java.util.HashMap;
import java.util.Map;

public class DataManger {

    /**
     * Set by getInstance on its first call and null until then.
     */
    public static DataManger instance;

    private DataManger() {
        dataMap = new HashMap<>();
        // Each addRule call stores one rule under its data class. A second rule for the same class
        // would replace the first, because dataMap.put overwrites. Two-argument rules carry no key
        // class.
        addRule(AccountInfo.class, SPAndMemorySave.class);
        addRule(DebugDomainListModel.class, SPAndMemorySave.class);
        // 个人账户
        addRule(MyCollectCountModel.class, SPCacheSave.class, AccountKey.class);
        addRule(SysMsgCountModel.class, SPCacheSave.class, AccountKey.class);
        addRule(StatisticalModel.class, SPCacheSave.class, AccountKey.class);
        addRule(VipModel.class, SPCacheSave.class, AccountKey.class);
        addRule(ShellSearchHistoryModel.class, SPCacheSave.class, AccountKey.class);
        addRule(ClaimCompanySaveHistoryModel.class, SPCacheSave.class, AccountKey.class);
        addRule(MineLabelModel1.class, SPCacheSave.class, AccountKey.class);
        addRule(AiCountModel.class, SPCacheSave.class, AccountKey.class);
        addRule(MineUserCenterInfoModel.class, SPCacheSave.class, AccountKey.class);
        addRule(HomeSVIPTipModel.class, SPCacheSave.class, AccountKey.class);
        addRule(ShiYanModel.class, SPAndMemorySave.class, AccountKey.class);
        addRule(AppShiYanModel.class, SPAndMemorySave.class, AccountKey.class);
        addRule(DebugHeaderModel.class, SPCacheSave.class);
        addRule(SkinConfigModel.class, SPCacheSave.class);
        addRule(HotListViewPagerModel.class, SPAndMemorySave.class);
        addRule(HotSearchGuideModel.class, SPAndMemorySave.class);
        addRule(SearchHistoryModel.class, SPAndMemorySave.class);
        addRule(FloorHistoryList.class, SPCacheSave.class);
        addRule(FloorMineList.class, SPCacheSave.class, AccountKey.class);
        addRule(MarketJinGangHistoryModel.class, SPAndMemorySave.class);
        addRule(ValidDomainModel.class, SPAndMemorySave.class);
    }

    /**
     * Lookups use the exact class object, so a subclass of a registered model finds no rule and is
     * stored by the default SPCacheSave. save(bean), for example, keys on bean.getClass().
     */
    public Map<Class, SaveDataModel> dataMap;

    private void addRule(Class dataClass, Class<? extends BaseSaveType> baseCls) {
        addRule(dataClass, baseCls, null);
    }

    /**
     * Only records the classes. No storage object is built here, so baseSaveType stays null until
     * first use.
     */
    private void addRule(Class dataClass, Class<? extends BaseSaveType> baseCls, Class<? extends SaveKey> keyCls) {
        SaveDataModel saveDataModel = new SaveDataModel();
        saveDataModel.saveKeyCls = keyCls;
        saveDataModel.saveTypeCls = baseCls;
        dataMap.put(dataClass, saveDataModel);
    }

    /**
     * Builds the storage object by reflection, which needs an accessible no-argument constructor.
     * A CustomSaveKey is attached only when the rule has a key class or the caller passed a
     * non-empty key. VipModel with no caller key gets a CustomSaveKey holding a null key and a new
     * AccountKey, while DebugHeaderModel gets none. Exceptions are printed and swallowed, and if
     * the save type itself fails, baseSaveType stays null.
     */
    private void createSaveType(SaveDataModel saveDataModel, String key) {
        try {
            saveDataModel.baseSaveType = (BaseSaveType) saveDataModel.saveTypeCls.newInstance();
            if (saveDataModel.saveKeyCls != null || !TextUtils.isEmpty(key)) {
                CustomSaveKey customSaveKey = new CustomSaveKey();
                customSaveKey.setKey(key);
                if (saveDataModel.saveKeyCls != null) {
                    customSaveKey.setSaveKey((SaveKey) saveDataModel.saveKeyCls.newInstance());
                }
                saveDataModel.baseSaveType.setSaveKey(customSaveKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DataManger getInstance() {
        if (instance == null) {
            instance = new DataManger();
        }
        return instance;
    }

    /**
     * Returns null for an unregistered class, which getSaveType turns into the default storage.
     */
    private BaseSaveType getTypeByCls(Class dataClass, String key) {
        SaveDataModel saveDataModel = dataMap.get(dataClass);
        if (saveDataModel == null) {
            return null;
        }
        // The cached instance is reused only for calls without a key. A non-empty key builds a
        // separate instance and leaves the cache untouched.
        if (!TextUtils.isEmpty(key)) {
            SaveDataModel keyedModel = new SaveDataModel();
            keyedModel.saveKeyCls = saveDataModel.saveKeyCls;
            keyedModel.saveTypeCls = saveDataModel.saveTypeCls;
            createSaveType(keyedModel, key);
            return keyedModel.baseSaveType;
        }
        // Built on first unkeyed use and then shared by every later unkeyed call for this class.
        // If creation failed it stays null and is tried again on the next call.
        if (saveDataModel.baseSaveType == null) {
            createSaveType(saveDataModel, key);
        }
        return saveDataModel.baseSaveType;
    }

    /**
     * Does not return null, because the fallback yields a new SPCacheSave carrying the caller's
     * key, if any.
     */
    private BaseSaveType getSaveType(Class dataClass, String key) {
        BaseSaveType baseSaveType = getTypeByCls(dataClass, key);
        if (baseSaveType == null) {
            baseSaveType = getDefaultType(key);
        }
        return baseSaveType;
    }

    public void clean(Class dataClass) {
        clean(dataClass, null);
    }

    public void clean(Class dataClass, String key) {
        getSaveType(dataClass, key).clean(dataClass);
    }

    public <T> T get(Class<T> dataClass) {
        return get(dataClass, null);
    }

    /**
     * The cast is unchecked and holds only if the storage returns an object of dataClass.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> dataClass, String key) {
        return (T) getSaveType(dataClass, key).get(dataClass);
    }

    public boolean hasCache(Class dataClass) {
        return hasCache(dataClass, null);
    }

    public boolean hasCache(Class dataClass, String key) {
        return getSaveType(dataClass, key).hasCache(dataClass);
    }

    public void save(Class dataClass, Object value) {
        save(dataClass, value, null);
    }

    public void save(Class dataClass, Object value, String key) {
        getSaveType(dataClass, key).save(dataClass, value);
    }

    public void save(Object bean) {
        save(bean, null);
    }

    public void save(Object bean, String key) {
        // A null bean is ignored without any error.
        if (bean == null) {
            return;
        }
        Class cls = bean.getClass();
        getSaveType(cls, key).save(cls, bean);
    }

    /**
     * Creates a new SPCacheSave on every call, so nothing from this fallback is cached. A
     * non-empty key is wrapped in a CustomSaveKey without any SaveKey class.
     */
    public BaseSaveType getDefaultType(String key) {
        BaseSaveType baseSaveType = new SPCacheSave();
        if (!TextUtils.isEmpty(key)) {
            CustomSaveKey customSaveKey = new CustomSaveKey();
            customSaveKey.setKey(key);
            baseSaveType.setSaveKey(customSaveKey);
        }
        return baseSaveType;
    }
}

package com.baidu.newbridge;

import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.company.im.detail.utils.DraftCacheModel;
import com.baidu.newbridge.company.im.detail.utils.DraftData;

/**
 * 聊天草稿：按联系人 id 存取未发出的输入，离开聊天页时保存，再进入时读回。
 */
public final class DraftManager {

    private static final String KEY = "KEY_CHAT_DRAFT";
    private static final DraftManager INSTANCE = new DraftManager();

    private DraftManager() {
    }

    public static DraftManager getInstance() {
        return INSTANCE;
    }

    public String getDraft(long uid) {
        DraftData data = load().get(String.valueOf(uid));
        return data == null ? "" : data.content;
    }

    public void saveDraft(long uid, String content) {
        DraftCacheModel cache = load();
        if (content == null || content.isEmpty()) {
            cache.remove(String.valueOf(uid));
        } else {
            DraftData data = new DraftData();
            data.content = content;
            data.time = System.currentTimeMillis();
            cache.put(String.valueOf(uid), data);
        }
        PreferencesUtil.putString(KEY, GsonUtils.toJson(cache));
    }

    private DraftCacheModel load() {
        DraftCacheModel cache = GsonUtils.fromJson(PreferencesUtil.getString(KEY, ""), DraftCacheModel.class);
        return cache == null ? new DraftCacheModel() : cache;
    }
}

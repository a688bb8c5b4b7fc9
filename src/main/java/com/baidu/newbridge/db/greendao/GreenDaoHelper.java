/*
 * Opens one greenDAO session over the writable SQLite database "cache_ue.db" and stores
 * ValueCacheModel rows in it. The session is created once in the constructor and then shared by
 * every call. add works as an upsert: it queries by user id and key, then inserts or updates. Both
 * add and query check their arguments first, and the check throws on empty input.
 */
package com.baidu.newbridge.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * 创建DB
 */
public class GreenDaoHelper {

    public static final String DB_NAME = "cache_ue.db";
    public SQLiteDatabase db;
    public DaoSession daoSession;
    public DaoMaster daoMaster;

    /**
     * This lazy singleton is filled on the first getInstance call. Later calls return the same
     * instance and ignore the context passed to them.
     */
    public static GreenDaoHelper sInstance;

    private GreenDaoHelper(Context context) {
        this.setupDatabase(context);
    }

    public static GreenDaoHelper getInstance(Context context) {
        if (GreenDaoHelper.sInstance == null) {
            GreenDaoHelper.sInstance = new GreenDaoHelper(context);
        }
        return GreenDaoHelper.sInstance;
    }

    private void setupDatabase(Context context) {
        // greenDAO's DevOpenHelper creates the tables on first open. When the schema version
        // rises, it drops and recreates every table, so cached rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        this.db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(new StandardDatabase(db));
        daoSession = daoMaster.newSession();
    }


    /**
     * Passes the model's type as the key for both the check and the lookup. Exactly one of insert
     * or update runs.
     */
    public void add(ValueCacheModel model) {
        validatorParams(model.getUserId(), model.getType());
        List<ValueCacheModel> list = query(model.getUserId(), model.getType());
        if (list.isEmpty()) {
            insert(model);
        } else if (list.size() > 0) {
            // Copies the stored row's primary key onto the model, so update overwrites that row
            // instead of adding a second one. If several rows match, only the first is rewritten.
            model.setId(list.get(0).getId());
            update(model);
        }
    }

    public void delete(ValueCacheModel model) {
        daoSession.delete(model);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private void insert(ValueCacheModel model) {
        daoSession.insert(model);
    }

    public List<ValueCacheModel> query(String userId, String key) {
        validatorParams(userId, key);
        return daoSession.queryBuilder(ValueCacheModel.class)
                .where(ValueCacheModelDao.Properties.UserId.eq(userId),
                        ValueCacheModelDao.Properties.Key.eq(key)).list();
    }

    private void update(ValueCacheModel model) {
        daoSession.update(model);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. The key is checked before the user id.
     */
    public void validatorParams(String userId, String key) {
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException("key is null");
        } else if (TextUtils.isEmpty(userId)) {
            throw new NullPointerException("key is null");
        }
    }
}

/*
 * Caches radar list items in a greenDAO database and ties the cache to one account uid stored in
 * preferences. update (and add) replaces every row and records the current uid. queryList reads
 * the rows sorted by OId and sorts them into star, boss and friend lists, but returns null when
 * the stored uid belongs to another account. delete removes one row by key. Each call runs its
 * database work in an AsyncTask and reports back in onPostExecute; exceptions are printed and
 * swallowed, so the callback still runs after a failure.
 */
package com.baidu.newbridge.businesscard.db;

import android.content.Context;
import android.os.AsyncTask;

import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.businesscard.constant.BCardType;
import com.baidu.newbridge.db.greendao.DaoMaster;
import com.baidu.newbridge.db.greendao.DaoSession;
import com.baidu.newbridge.db.greendao.RadarItemModelDao;
import com.baidu.newbridge.radar.model.RadarItemModel;
import com.baidu.newbridge.radar.model.RadarListModel;
import com.baidu.newbridge.utils.user.AccountUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存管理
 */

public class RadarCacheManger {

    public DaoSession daoSession;
    /**
     * Preference key for the uid of the account whose items are cached.
     */
    public static final String KEY_RADAR_CASCHE_UID = "KEY_RADAR_CASCHE_UID";

    public RadarCacheManger(Context context) {
        // The session on "aiqicha.db" is opened once here and shared by every task this object
        // starts.
        daoSession = DaoMaster.newDevSession(context, "aiqicha.db");
    }

    /**
     * Not an append: like update, it deletes every cached row before inserting.
     */
    public void add(RadarListModel radarListModel, final OnRadarCacheListener onRadarCacheListener) {
        update(radarListModel, onRadarCacheListener);
    }

    /**
     * The callback gets null whether or not the row existed or the delete failed.
     */
    public void delete(long key, final OnRadarCacheListener onRadarCacheListener) {
        try {
            final long id = key;
            // AsyncTask.execute must be called on the main thread, so these methods are meant to
            // be called from there.
            new AsyncTask<Object, Object, Object>() {

                @Override
                public Object doInBackground(Object[] objects) {
                    try {
                        daoSession.getRadarItemModelDao().deleteByKey(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Object o) {
                    if (onRadarCacheListener != null) {
                        onRadarCacheListener.onSuccess(null);
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void queryList(final OnRadarCacheListener onRadarCacheListener) {
        try {
            new AsyncTask<Object, Object, Object>() {

                @Override
                public Object doInBackground(Object[] objects) {
                    RadarListModel radarListModel = null;
                    // The current uid is the default value, so if no uid was ever stored the check
                    // passes and the cache is read.
                    String cacheUid = PreferencesUtil.getString(KEY_RADAR_CASCHE_UID, AccountUtils.getInstance().getUid());
                    // When another account wrote the cache, the listener gets null, not empty
                    // lists.
                    if (!StringUtil.isEquals(AccountUtils.getInstance().getUid(), cacheUid)) {
                        return radarListModel;
                    }
                    try {
                        // All three lists start empty, so a successful read always returns
                        // non-null lists; if an exception occurs in the loop, the items added so
                        // far are kept.
                        radarListModel = new RadarListModel();
                        radarListModel.setFriendList(new ArrayList<RadarItemModel>());
                        radarListModel.setList(new ArrayList<RadarItemModel>());
                        radarListModel.setStarList(new ArrayList<RadarItemModel>());
                        // 按OId排序查询缓存列表
                        List<RadarItemModel> list = daoSession.getRadarItemModelDao().queryBuilder().orderAsc(RadarItemModelDao.Properties.OId).list();
                        // Order decides the bucket: a starred item goes to the star list whatever
                        // its type. For example, a starred BOSS item lands only in starList, an
                        // unstarred BOSS item in list, and any other unstarred item in friendList.
                        for (RadarItemModel model : list) {
                            if (model.isStart()) {
                                radarListModel.getStarList().add(model);
                            } else if (BCardType.BOSS.getType() == model.getType()) {
                                radarListModel.getList().add(model);
                            } else {
                                radarListModel.getFriendList().add(model);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return radarListModel;
                }

                @Override
                public void onPostExecute(Object o) {
                    if (onRadarCacheListener != null) {
                        RadarListModel radarListModel = null;
                        // A null result from a uid mismatch is passed on unchanged.
                        if (o != null) {
                            radarListModel = (RadarListModel) o;
                        }
                        onRadarCacheListener.onSuccess(radarListModel);
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(RadarListModel radarListModel, final OnRadarCacheListener onRadarCacheListener) {
        // On null input it returns at once, and the listener is never called.
        if (radarListModel == null) {
            return;
        }
        try {
            new AsyncTask<Object, Object, Object>() {

                @Override
                public Object doInBackground(Object[] objects) {
                    try {
                        // Records the owner before writing, so the check in queryList matches this
                        // account.
                        PreferencesUtil.putString(KEY_RADAR_CASCHE_UID, AccountUtils.getInstance().getUid());
                        // Deleting everything first makes this a full replacement; insertInTx then
                        // writes every item from getAllItem in one transaction.
                        daoSession.getRadarItemModelDao().deleteAll();
                        daoSession.getRadarItemModelDao().insertInTx(radarListModel.getAllItem());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Object o) {
                    if (onRadarCacheListener != null) {
                        onRadarCacheListener.onSuccess(null);
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

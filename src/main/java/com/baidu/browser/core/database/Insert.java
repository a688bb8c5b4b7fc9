/*
 * Inserts rows into the table that the manager maps from the model class given to into(). Each
 * constructor fills exactly one source: a copied list of models, a single model or raw
 * ContentValues. excute() stores the callback and hands this command and its class to the manager.
 * excuteOnDb then picks the first non-null source in the order list, model, ContentValues, and
 * reports its start, each failure and the final result through the callback.
 */
package com.baidu.browser.core.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.browser.core.database.callback.BdDbCallBack;

import java.util.ArrayList;
import java.util.List;

public class Insert extends SqliteCmd {
    public List<BdDbDataModel> mEntities;
    public ContentValues mContentValues;
    public BdDbDataModel mEntity;
    public BdDbCallBack mCallback;

    public Insert(BdDbDataModel entity) {
        mEntities = null;
        mContentValues = null;
        mEntity = null;
        mEntity = entity;
    }

    /**
     * The list is copied, so later changes to the caller's list do not change what gets inserted.
     */
    public Insert(List<? extends BdDbDataModel> entities) {
        mEntities = null;
        mContentValues = null;
        mEntity = null;
        mEntities = new ArrayList();
        for (BdDbDataModel model : entities) {
            mEntities.add(model);
        }
    }

    public Insert(ContentValues contentValues) {
        mEntities = null;
        mContentValues = null;
        mEntity = null;
        mContentValues = contentValues;
    }

    @Override
    public void toSql() {
    }

    @Override
    public void excute(BdDbCallBack callback) {
        mCallback = callback;
        BdDbManager.getInstance().excuteSql(this, mModule);
    }

    public Insert into(Class<? extends BdDbDataModel> c) {
        mModule = c;
        return this;
    }

    @Override
    public long excuteOnDb(SQLiteDatabase db) {
        // Stays -1 when the table name is empty or no source is set; otherwise it holds the return
        // of the last insert attempted.
        long result = -1;
        String tableName = BdDbManager.getInstance().getTableName(mModule);
        if (!TextUtils.isEmpty(tableName)) {
            if (mCallback != null) {
                mCallback.doPreTask();
            }
            // A failed row is reported and the loop goes on. For models A, B and C where B throws,
            // doOnTaskFailed fires once and the result is C's row id.
            if (mEntities != null) {
                for (BdDbDataModel entity : mEntities) {
                    // This conversion sits outside the try, so an exception from toContentValues
                    // leaves the loop without the failure callback, unlike the single-model
                    // branch.
                    ContentValues cv = entity.toContentValues();
                    try {
                        result = db.insert(tableName, null, cv);
                    } catch (Exception e) {
                        if (mCallback != null) {
                            mCallback.doOnTaskFailed(e);
                        }
                    }
                }
                // Emptying the list means a second run finds a non-null empty list: nothing is
                // inserted and the result is -1.
                mEntities.clear();
            } else if (mEntity != null) {
                try {
                    result = db.insert(tableName, null, mEntity.toContentValues());
                } catch (Exception e2) {
                    if (mCallback != null) {
                        mCallback.doOnTaskFailed(e2);
                    }
                }
            } else if (mContentValues != null) {
                try {
                    result = db.insert(tableName, null, mContentValues);
                } catch (Exception e3) {
                    if (mCallback != null) {
                        mCallback.doOnTaskFailed(e3);
                    }
                }
            }
            // This is reached even after failures, with the last result narrowed to int.
            if (mCallback != null) {
                mCallback.doOnTaskSucceed((int) result);
            }
        }
        return result;
    }
}

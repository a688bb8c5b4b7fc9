/*
 * Writes a list of models into the table mapped from the class given to into(), using SQLite
 * replace, so a row whose key conflicts with an existing row takes its place. excute() stores the
 * callback and passes this command to the manager; excuteOnDb does the work on a given database
 * and reports start, failures and the final result through the callback, the same way Insert does.
 */
package com.baidu.browser.core.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.browser.core.database.callback.BdDbCallBack;

import java.util.ArrayList;
import java.util.List;

public class Replace extends SqliteCmd {
    public List<BdDbDataModel> mEntities;
    public ContentValues mContentValues;
    public BdDbDataModel mEntity;
    public BdDbCallBack mCallback;

    /**
     * This is the only constructor, so it sets only the list; the model and ContentValues fields
     * stay null unless assigned directly.
     */
    public Replace(List<? extends BdDbDataModel> entities) {
        mEntities = null;
        mContentValues = null;
        mEntity = null;
        mEntities = new ArrayList();
        for (BdDbDataModel model : entities) {
            mEntities.add(model);
        }
    }

    @Override
    public void toSql() {
    }

    @Override
    public void excute(BdDbCallBack callback) {
        mCallback = callback;
        BdDbManager.getInstance().excuteSql(this, mModule);
    }

    public Replace into(Class<? extends BdDbDataModel> c) {
        mModule = c;
        return this;
    }

    @Override
    public long excuteOnDb(SQLiteDatabase db) {
        long result = -1;
        String tableName = BdDbManager.getInstance().getTableName(mModule);
        if (!TextUtils.isEmpty(tableName)) {
            if (mCallback != null) {
                mCallback.doPreTask();
            }
            // The list is not cleared here, so running the command again replaces the same rows
            // again.
            if (mEntities != null) {
                for (BdDbDataModel entity : mEntities) {
                    // As in Insert, a conversion failure here escapes the loop without reaching
                    // doOnTaskFailed.
                    ContentValues cv = entity.toContentValues();
                    try {
                        // Only the return value of the last replace is kept; a failed row is
                        // reported and the loop continues.
                        result = db.replace(tableName, null, cv);
                    } catch (Exception e) {
                        if (mCallback != null) {
                            mCallback.doOnTaskFailed(e);
                        }
                    }
                }
            } else if (mEntity != null) {
                try {
                    result = db.replace(tableName, null, mEntity.toContentValues());
                } catch (Exception e2) {
                    if (mCallback != null) {
                        mCallback.doOnTaskFailed(e2);
                    }
                }
            } else if (mContentValues != null) {
                try {
                    result = db.replace(tableName, null, mContentValues);
                } catch (Exception e3) {
                    if (mCallback != null) {
                        mCallback.doOnTaskFailed(e3);
                    }
                }
            }
            if (mCallback != null) {
                mCallback.doOnTaskSucceed((int) result);
            }
        }
        return result;
    }
}

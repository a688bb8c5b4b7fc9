/*
 * Builds a query against the table mapped from the class given to from(), keeping each clause in a
 * field that goes straight into SQLiteDatabase.query. The chained setters only record values, and
 * a null field leaves its clause out. query(), queryCount() and the async variants hand the
 * builder to the manager. The OnDb methods run on a given database: they turn rows into models
 * with BdDbUtils.processCursor, or read a single count(*) value, and close the cursor on every
 * path.
 */
package com.baidu.browser.core.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.browser.core.database.callback.BdDbCallBack;
import com.baidu.browser.core.database.callback.BdDbQueryCallBack;
import com.baidu.browser.core.database.callback.BdDbQueryCountCallBack;
import com.baidu.browser.core.database.utils.BdDbUtils;

import java.util.List;

public class Select extends SqliteCmd {
    /**
     * Null selects every column.
     */
    public String[] mColumns;
    public boolean mDistinct;
    public String mWhere;
    public String[] mWhereArgs;
    public String mGroupBy;
    public String mHaving;
    public String mOrderBy;
    /**
     * Kept as text because SQLiteDatabase.query takes the limit as a string.
     */
    public String mLimit;

    public Select(String... columns) {
        mColumns = null;
        mDistinct = false;
        mColumns = columns;
    }

    public Select() {
        mColumns = null;
        mDistinct = false;
    }

    @Override
    public void toSql() {
    }

    @Override
    public void excute(BdDbCallBack callback) {
    }

    public Select distinct() {
        mDistinct = true;
        return this;
    }

    public Select where(Condition condition) {
        if (condition == null) {
            return this;
        }
        mWhere = condition.toWhereCondition();
        // The array size comes from the condition's argument count, so the placeholders in mWhere
        // and the bound values stay in the same order.
        mWhereArgs = new String[condition.getArgs().size()];
        condition.getArgs().copyInto(mWhereArgs);
        return this;
    }

    public Select groupBy(String groupby) {
        mGroupBy = groupby;
        return this;
    }

    public Select having(String having) {
        mHaving = having;
        return this;
    }

    public Select orderBy(String orderby) {
        mOrderBy = orderby;
        return this;
    }

    /**
     * Zero or a negative value leaves any earlier limit unchanged; for example, limit(0) after
     * limit(5) keeps "5".
     */
    public Select limit(int limit) {
        if (limit > 0) {
            return limit(String.valueOf(limit));
        }
        return this;
    }

    public Select limit(String limit) {
        mLimit = limit;
        return this;
    }

    public Select from(Class<? extends BdDbDataModel> c) {
        mModule = c;
        return this;
    }

    public void asyncQuery(BdDbQueryCallBack callback) {
        BdDbManager.getInstance().doAsyncQuery(callback, mModule, this);
    }

    /**
     * Calls doOnPreTask, then either doOnTaskSucceed with the mapped list or doOnTaskFailed with
     * the exception. Neither is called when the class has no table name.
     */
    public <T extends BdDbDataModel> void asyncQueryOnDb(SQLiteDatabase db, BdDbQueryCallBack callback) {
        String tableName = BdDbManager.getInstance().getTableName(mModule);
        if (!TextUtils.isEmpty(tableName)) {
            Cursor cursor = null;
            try {
                try {
                    if (callback != null) {
                        callback.doOnPreTask();
                    }
                    cursor = db.query(mDistinct, tableName, mColumns, mWhere, mWhereArgs, mGroupBy, mHaving, mOrderBy, mLimit);
                    List<T> result = BdDbUtils.processCursor(mModule, cursor);
                    if (callback != null) {
                        // An exception thrown by this callback is caught below as well, so
                        // doOnTaskFailed can follow a succeed call.
                        callback.doOnTaskSucceed(result);
                    }
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    if (callback != null) {
                        callback.doOnTaskFailed(e2);
                    }
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e32) {
                        e32.printStackTrace();
                    }
                }
                throw th;
            }
        }
    }

    /**
     * Returns null when there is no table name or when the query or the mapping throws; otherwise
     * it returns the mapped list.
     */
    public <T extends BdDbDataModel> List<T> queryOnDb(SQLiteDatabase db) {
        List<T> result;
        Cursor cursor = null;
        String tableName = BdDbManager.getInstance().getTableName(mModule);
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        try {
            try {
                cursor = db.query(mDistinct, tableName, mColumns, mWhere, mWhereArgs, mGroupBy, mHaving, mOrderBy, mLimit);
                result = BdDbUtils.processCursor(mModule, cursor);
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                new StringBuilder().append("::queryOnDb:").append(e2);
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                // A failed query returns null rather than an empty list, so callers must check for
                // null.
                result = null;
            }
            return result;
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * The query is run by the manager for the class set by from().
     */
    public <T extends BdDbDataModel> List<T> query() {
        return BdDbManager.getInstance().doQuery(this, mModule);
    }

    public void queryAsyncCount(BdDbQueryCountCallBack callback) {
        BdDbManager.getInstance().doAsyncQueryCount(callback, mModule, this);
    }

    /**
     * doOnTaskSucceed gets the count, or -1 when the cursor has no rows. If an exception occurs,
     * only doOnTaskFailed is called.
     */
    public void queryAsyncCountOnDb(SQLiteDatabase db, BdDbQueryCountCallBack callback) {
        Cursor cursor = null;
        String tableName = BdDbManager.getInstance().getTableName(mModule);
        if (!TextUtils.isEmpty(tableName)) {
            long result = -1;
            try {
                try {
                    if (callback != null) {
                        callback.doOnPreTask();
                    }
                    // The same where, group-by, having, order and limit clauses still apply. With
                    // a group-by there is one count row per group, and only the first row is read.
                    String[] columns = {"count(*) AS count"};
                    cursor = db.query(mDistinct, tableName, columns, mWhere, mWhereArgs, mGroupBy, mHaving, mOrderBy, mLimit);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            result = cursor.getLong(0);
                        }
                        // The cursor is closed again just below; those second close calls are
                        // wrapped so they cannot throw.
                        cursor.close();
                    }
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    new StringBuilder().append("::queryAsyncCountOnDb:").append(e2);
                    if (callback != null) {
                        callback.doOnTaskFailed(e2);
                    }
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                    // Returning here keeps the success callback from running after a failure.
                    return;
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
            if (callback != null) {
                callback.doOnTaskSucceed(result);
            }
        }
    }

    /**
     * Returns -1 when there is no table name or no row; an exception is swallowed, and the count
     * is returned only if it was read before the failure.
     */
    public long queryCountOnDb(SQLiteDatabase db) {
        long result = -1;
        Cursor cursor = null;
        String tableName = BdDbManager.getInstance().getTableName(mModule);
        if (TextUtils.isEmpty(tableName)) {
            return -1L;
        }
        try {
            try {
                String[] columns = {"count(*) AS count"};
                cursor = db.query(mDistinct, tableName, columns, mWhere, mWhereArgs, mGroupBy, mHaving, mOrderBy, mLimit);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        // getInt narrows the count to int before it is widened back into the long
                        // result.
                        result = cursor.getInt(0);
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                new StringBuilder().append("::queryCountOnDb:").append(e);
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Runs through the manager for the class set by from(); the value is whatever the manager
     * returns for this builder.
     */
    public long queryCount() {
        return BdDbManager.getInstance().doQueryCount(this, mModule);
    }
}

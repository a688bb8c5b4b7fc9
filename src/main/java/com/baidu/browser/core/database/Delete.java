/*
 * Builds and runs a row delete on the table of a model class. from picks the model, where sets one
 * condition or a list of them, and excuteOnDb performs the delete and reports to an optional
 * callback. excute passes the command and its model to BdDbManager.
 */
package com.baidu.browser.core.database;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.browser.core.database.callback.BdDbCallBack;

import java.util.List;

/**
 * 
 * 数据库删除实例。
 *
 */

public class Delete extends SqliteCmd {
    
    /**
     * Set by where(Condition); when it is null, the delete removes every row of the table.
     */
    public String mWhere;    
    public String[] mWhereArgs;
    public List<Condition> mConditions = null;
    
    public BdDbCallBack mCallback; 
    
    public void toSql() {
        
    }
    
    public void excute(BdDbCallBack callback) {
        mCallback = callback;
        BdDbManager.getInstance().excuteSql(this, mModule); 
    }
    
    /**
     * An unknown table returns 0 without calling the callback. With a condition list, one delete
     * runs per condition and the counts add up, e.g. 3 and 2 rows give 5, and afterwards mWhere
     * holds the last condition.
     */
    public long excuteOnDb(SQLiteDatabase db) {
        int returnValue = 0;
        String tableName =  BdDbManager.getInstance().getTableName(mModule);
        if (TextUtils.isEmpty(tableName)) {
            return 0;
        }
        try {
            if (mCallback != null) {
                mCallback.doPreTask();
            }
            if (mConditions != null && mConditions.size() > 0) {
                for (Condition condition : mConditions) {
                    this.where(condition);
                    returnValue += db.delete(tableName, mWhere, mWhereArgs);
                }
            } else {
                returnValue = db.delete(tableName, mWhere, mWhereArgs);
            }
            if (mCallback != null) {
                mCallback.doOnTaskSucceed(returnValue);
            }
        } catch (Exception e) {
            if (mCallback != null) {
                mCallback.doOnTaskFailed(e);
            }
        }
        return returnValue;
    }
    
    public Delete from(Class<? extends BdDbDataModel> module) {
        mModule = module;
        return this;
    }
    
    public Delete where(Condition condition) {
        if (condition == null) {
            return this;
        }
        mWhere = condition.toWhereCondition();
        mWhereArgs = new String[condition.getArgs().size()];
        condition.getArgs().copyInto(mWhereArgs);
        
        return this;
    }
    
    public Delete where(List<Condition> conditions) {
        mConditions = conditions;
        return this;
    }
}

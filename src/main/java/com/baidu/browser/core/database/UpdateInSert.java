/*
 * Performs an upsert into the table mapped to a data-model class: rows whose key fields match are
 * updated, and when none match the same values are inserted. Callers chain the calls: by() picks
 * the key columns and builds the WHERE clause, one set() overload supplies the data, and excute()
 * stores the callback and hands the command to BdDbManager, which runs excuteOnDb with a database.
 * For each row written, generateArgs fills mWhereArgs from that row's own values, while mWhere is
 * shared by all rows. Each method first offers its call to the interceptor in $ic, and when that
 * returns a result the method's own body is skipped.
 */
package com.baidu.browser.core.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.baidu.browser.core.database.callback.BdDbCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class UpdateInSert extends SqliteCmd {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BdDbCallBack mCallback;
    /**
     * Key column names; their order fixes the order of the ? placeholders in mWhere and of the
     * values in mWhereArgs.
     */
    public String[] mFields;
    /**
     * Only one data source is used per run: mEntities wins over mEntity, which wins over
     * mContentValues, and the others are ignored even if set.
     */
    public List<BdDbDataModel> mEntities = null;
    public ContentValues mContentValues = null;
    public BdDbDataModel mEntity = null;
    /**
     * Stays null until by() receives a non-null array.
     */
    public String mWhere;
    /**
     * Rewritten before every update from the row being written, so it holds the key values of the
     * last row processed.
     */
    public String[] mWhereArgs;

    public UpdateInSert(Class<? extends BdDbDataModel> module) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{module};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // mModule comes from SqliteCmd and selects the table through BdDbManager.getTableName.
        this.mModule = module;
    }

    public UpdateInSert by(String[] fields) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, fields);
            if (invokeL != null) {
                return (UpdateInSert) invokeL.objValue;
            }
        }
        // A null array leaves the earlier key fields and WHERE clause in place, so by(null)
        // changes nothing.
        if (fields == null) {
            return this;
        }
        this.mFields = fields;
        // The clause depends only on the field names, so it is built once here; the per-row values
        // are filled in later by generateArgs.
        generateWhere();
        return this;
    }

    @Override
    public void excute(BdDbCallBack callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, callback) == null) {
            // Kept on the command rather than passed along, because excuteOnDb reads the callback
            // from mCallback.
            this.mCallback = callback;
            BdDbManager.getInstance().excuteSql(this, mModule);
        }
    }

    /**
     * Builds no SQL text; the statement is formed inside excuteOnDb from mWhere and mWhereArgs.
     */
    @Override
    public void toSql() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048582, this);
        }
    }

    @Override
    public long excuteOnDb(SQLiteDatabase database) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, database);
            if (invokeL != null) {
                return invokeL.longValue;
            }
        }
        BdDbManager bdDbManager = BdDbManager.getInstance();
        String tableName = bdDbManager.getTableName(mModule);
        // With no table mapped to the model class nothing runs, 0 is returned, and no callback
        // fires, not even doPreTask.
        if (TextUtils.isEmpty(tableName)) {
            return 0;
        }
        int i = 0;
        try {
            if (this.mCallback != null) {
                this.mCallback.doPreTask();
            }
            // Update the rows matching the "by" fields; insert when none matched.
            if (this.mEntities != null) {
                for (BdDbDataModel model : this.mEntities) {
                    ContentValues contentValues = model.toContentValues();
                    try {
                        // Key values must be read from this row before its update, because
                        // mWhereArgs is shared across rows.
                        generateArgs(contentValues);
                        int update = database.update(tableName, contentValues, this.mWhere, this.mWhereArgs);
                        // Zero affected rows means no row has these key values, so the same values
                        // are inserted; insert's row id is ignored, so inserted rows add nothing
                        // to the count. Example: two entities where the first updates 1 row and
                        // the second is inserted give i = 1.
                        if (update <= 0) {
                            database.insert(tableName, null, contentValues);
                        } else {
                            i += update;
                        }
                    } catch (Exception e) {
                        new StringBuilder().append("::excuteOnDb:").append(e);
                        if (this.mCallback != null) {
                            this.mCallback.doOnTaskFailed(e);
                        }
                    }
                }
            } else if (this.mEntity != null) {
                try {
                    ContentValues contentValues = this.mEntity.toContentValues();
                    generateArgs(contentValues);
                    int update = database.update(tableName, contentValues, this.mWhere, this.mWhereArgs);
                    if (update <= 0) {
                        database.insert(tableName, null, contentValues);
                    } else {
                        i = 0 + update;
                    }
                } catch (Exception e) {
                    new StringBuilder().append("::excuteOnDb:").append(e);
                    if (this.mCallback != null) {
                        this.mCallback.doOnTaskFailed(e);
                    }
                }
            } else if (this.mContentValues != null) {
                try {
                    ContentValues contentValues = this.mContentValues;
                    generateArgs(contentValues);
                    int update = database.update(tableName, contentValues, this.mWhere, this.mWhereArgs);
                    if (update <= 0) {
                        database.insert(tableName, null, contentValues);
                    } else {
                        i = 0 + update;
                    }
                } catch (Exception e) {
                    new StringBuilder().append("::excuteOnDb:").append(e);
                    if (this.mCallback != null) {
                        this.mCallback.doOnTaskFailed(e);
                    }
                }
            }
            // Reached even when rows failed above, so one run can deliver both doOnTaskFailed and
            // doOnTaskSucceed to the listener.
            if (this.mCallback != null) {
                this.mCallback.doOnTaskSucceed(i);
            }
        } catch (Exception e) {
            new StringBuilder().append("::excuteOnDb:").append(e);
            if (this.mCallback != null) {
                this.mCallback.doOnTaskFailed(e);
            }
        }
        // Counts updated rows only; it is 0 both when every row was inserted and when there was no
        // data to write.
        return (long) i;
    }

    public UpdateInSert set(List<BdDbDataModel> list) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048581, this, list);
            if (invokeL != null) {
                return (UpdateInSert) invokeL.objValue;
            }
        }
        // The list reference itself is stored; its entries are read only when excuteOnDb runs.
        this.mEntities = list;
        return this;
    }

    public UpdateInSert set(ContentValues contentValues) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, contentValues);
            if (invokeL != null) {
                return (UpdateInSert) invokeL.objValue;
            }
        }
        this.mContentValues = contentValues;
        return this;
    }

    public UpdateInSert set(BdDbDataModel entity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048580, this, entity);
            if (invokeL != null) {
                return (UpdateInSert) invokeL.objValue;
            }
        }
        this.mEntity = entity;
        return this;
    }

    /**
     * Joins each field as name=? with AND between them: for {"url", "title"} the loop appends
     * url=?, then AND, then title=?, giving "url=? AND title=?". The second break stops the loop
     * before a trailing AND, and an empty array yields an empty string.
     */
    private void generateWhere() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            StringBuilder sb = new StringBuilder();
            if (this.mFields != null) {
                int i = 0;
                while (true) {
                    if (i >= this.mFields.length) {
                        break;
                    }
                    sb.append(this.mFields[i] + "=?");
                    if (i >= this.mFields.length - 1) {
                        break;
                    }
                    sb.append(" AND ");
                    i++;
                }
            }
            this.mWhere = sb.toString();
        }
    }

    /**
     * Looks up each key field in the row's values by name, so a key missing from the row gives a
     * null entry at that position; when mFields is null, mWhereArgs is left as it was.
     */
    private void generateArgs(ContentValues contentValues) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(65537, this, contentValues) == null) && this.mFields != null) {
            this.mWhereArgs = new String[this.mFields.length];
            for (int i = 0; i < this.mFields.length; i++) {
                this.mWhereArgs[i] = contentValues.getAsString(this.mFields[i]);
            }
        }
    }
}

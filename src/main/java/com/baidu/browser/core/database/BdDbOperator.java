/*
 * Opens one SQLite file through SQLiteOpenHelper and runs schema and data work on it. Tables are
 * built by reflection from the BdTable and BdDbColumn annotations of a model class, and
 * single-column and grouped indexes are added afterwards. Reads open the helper's readable
 * database, either on the caller's thread or on a new thread that reports to a callback. Writes go
 * through one writable handle cached in mWritealbeDb under a lock on this object. Creating and
 * upgrading the schema is handed to the controller that BdDbManager keeps for this file name.
 */
package com.baidu.browser.core.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.browser.core.database.annotation.BdDbColumn;
import com.baidu.browser.core.database.annotation.BdTable;
import com.baidu.browser.core.database.callback.BdDbQueryCallBack;
import com.baidu.browser.core.database.callback.BdDbQueryCountCallBack;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * 
 * 数据库实例
 * 用于如昂全管理一个数据库，进行创建索引，表，进行异步查询，插入，修改删除，手动建表等功能。
 * 
  */
public class BdDbOperator extends SQLiteOpenHelper{
    
    public String mFileName;
    
    public Context mContext;
    
    public int mVersionCode = 0;
    
    /**
     * Opened lazily by getWriteableDb and then reused; it stays null until an open succeeds.
     */
    public SQLiteDatabase mWritealbeDb = null;
    
    /**
     * @param name 数据库文件名
     * @param context 上下文
     * @param version 版本号
     */
    public BdDbOperator(String name, Context context, int version) {
        super(context, name, null, version);
        // Runs before the fields are set, which is fine because it reads only the platform level.
        setDefaultOptions();
        mVersionCode = version;
        mFileName = name;
        mContext = context; 
    }

    /**
     * Creates the single-column indexes; each pair holds (column, index name).
     */
    private void creatIndex(Vector<Pair<String, String>> indexVector, String tableName,
            SQLiteDatabase db) {
        // Each statement is tried on its own, so a failing index is skipped while the rest are
        // still created, and IF NOT EXISTS lets the call repeat on an existing schema.
        for (Pair<String, String> pair : indexVector) {
            String sql = "CREATE INDEX IF NOT EXISTS " + pair.second + " ON " + tableName + " ("
                    + pair.first + ");";
            try{
                db.execSQL(sql);
            } catch (Exception e) {
                // ignored, the index stays missing
            }
           
        }

    }
    
    /**
     * Creates the multi-column indexes, keyed by index name.
     */
    private void creatIndexGroups(
            HashMap<String, Vector<String>> indexGroupsVector, String tableName,
            SQLiteDatabase db) {
        Set<String> set = indexGroupsVector.keySet();
        for (String key : set) {
            Vector<String> columns = indexGroupsVector.get(key);
            // A null key or column list is skipped instead of producing broken SQL.
            if (key == null || columns == null) {
                continue;
            }
            StringBuilder index = new StringBuilder();
            index.append("CREATE INDEX IF NOT EXISTS ");
            index.append(key).append(" ON ").append(tableName).append(" (");
            
            // Columns are joined in list order, e.g. group g with [a, b] on table t gives CREATE
            // INDEX IF NOT EXISTS g ON t (a, b);
            for (int i = 0; i < columns.size(); ++i) {
                index.append(columns.elementAt(i));
                if (i < columns.size() - 1) {
                    index.append(", ");
                }
            }
            index.append(");");
            
            try{
                db.execSQL(index.toString());
            } catch (Exception e) {
                // ignored, the index stays missing
            }
        }
    }

    /**
     * Maps the annotation type to the SQL type name written into the column definition; any other
     * constant falls to TEXT.
     */
    private String getType(BdDbColumn.TYPE type) {
        switch(type) {
        case BLOB:
            return "BLOB"; 
        case INTEGER:
            return "INTEGER";
        case LONG:
            return "LONG";
        case SHORT:
            return "SHORT";
        case FLOAT:
            return "FLOAT";
        default:
            return "TEXT";
        }
    }
    
    
    /**
     * Builds the table of the given model from its annotations.
     *
     * @param module model class
     * @param db database to use, or null for the writable one
     */
    public void creatTable(Class<? extends BdDbDataModel> module, SQLiteDatabase db) {
        try {
            StringBuilder sql = new StringBuilder();
            String tableName = null;
            // A model without a BdTable annotation, or with an empty table name, leaves the
            // database untouched.
            BdTable bdTable = BdDbManager.getInstance().getAnnotation(module);
            if (bdTable == null) {
                return;
            }
            String primaryKeyGroupName = null;
            Vector<String> primaryKeyGroup = new Vector<String>();
            
            Vector<Pair<String, String>> indexVector = new Vector<Pair<String,String>>();
            HashMap<String, Vector<String>> indexGroupsVector = new HashMap<String, Vector<String>>();
            
            if (!TextUtils.isEmpty(bdTable.name())) {
                tableName = bdTable.name();
            } else {
                return;
            }
            
            sql.append("CREATE TABLE IF NOT EXISTS ");
            sql.append(tableName).append(" (");
            // Only fields declared on the model class itself are read, so annotated fields of a
            // superclass get no column.
            Field[] fields = module.getDeclaredFields();
            if (fields != null) {
                for (int i = 0; i < fields.length; ++i) {
                    BdDbColumn column = fields[i].getAnnotation(BdDbColumn.class);
                    if (column == null || TextUtils.isEmpty(column.name())) {
                        continue;
                    }
                    if (column.type() == null) {
                        continue;
                    }
                    String columnType = getType(column.type()); 
                    // Each column becomes its name, its type, then optional constraints, with
                    // every piece followed by a space, e.g. id INTEGER PRIMARY KEY AUTOINCREMENT .
                    sql.append(column.name()).append(" ").append(columnType).append(" ");
                    
                    if (column.primaryKey()) {
                        sql.append("PRIMARY KEY ");
                        
                        if (column.autoIncrement()) {
                            sql.append("AUTOINCREMENT ");
                        }
                    }
                    
                    if (column.notNull()) {
                        sql.append("NOT NULL ");
                    }
                    
                    if (column.unique()) {
                        sql.append("UNIQUE ");
                    }
                    
                    // Only TEXT, INTEGER, LONG and FLOAT columns get a DEFAULT. The text default
                    // is pasted into the SQL as written, so it must already be a valid SQL literal
                    // such as a quoted string.
                    if (column.hasDefault()) {
                        if (columnType.equals("TEXT")) {
                            if (column.defaultText() != null) {
                                sql.append("DEFAULT ");
                                sql.append(column.defaultText()).append(" ");
                            }
                        } else if (columnType.equals("INTEGER") || columnType.equals("LONG") 
                                || columnType.equals("FLOAT")) {
                            sql.append("DEFAULT ");
                            sql.append(column.defaultValue()).append(" ");
                        }
                    }
                    sql.append(", ");
                    
                    // A single-column index needs an index name; without one the index flag has no
                    // effect.
                    if (column.index()) {
                        if (!TextUtils.isEmpty(column.indexName())) {
                            indexVector.add(new Pair<String, String>(column.name(),
                                    column.indexName()));
                        }
                    }
                    
                    // A column may join several named groups. Each group name collects its columns
                    // in the order the fields are visited, and creatIndexGroups later turns each
                    // group into one index.
                    if (column.indexGroups() != null) {
                        for (int j = 0; j < column.indexGroups().length; ++j) {
                            Vector<String> Elements = indexGroupsVector
                                    .get(column.indexGroups()[j]);
                            if (Elements != null) {
                                Elements.add(column.name());
                                continue;
                            } 
                            Elements = new Vector<String>();
                            Elements.add(column.name());
                            indexGroupsVector
                                    .put(column.indexGroups()[j], Elements);
                        }
                    }
                    
                    // All columns with a non-empty primary key group form one composite key, and
                    // the constraint takes its name from the last such column.
                    if (column.primaryKeyGroup() != null && !column.primaryKeyGroup().equals("")) {
                        primaryKeyGroup.add(column.name()); 
                        primaryKeyGroupName = column.primaryKeyGroup(); 
                    }
                }
                
                // Removes the comma of the final ", " but keeps its space, e.g. "b TEXT , "
                // becomes "b TEXT  ", so table-level clauses or the closing bracket can follow.
                sql.delete(sql.length() - 2, sql.length() - 1);
                
                // The table-level UNIQUE lists column names straight from the annotation, e.g. {a,
                // b} adds , UNIQUE (a, b).
                if (bdTable.uniqueGroup() != null && bdTable.uniqueGroup().length > 0) {
                    String uniqueItems[] = bdTable.uniqueGroup();
                    sql.append(", UNIQUE (");
                    for (int k = 0; k < uniqueItems.length; ++k) {
                        sql.append(uniqueItems[k]);
                        if (k < uniqueItems.length - 1) {
                            sql.append(", ");
                        }
                    }
                    sql.append(")");
                }
                
                if (primaryKeyGroupName != null && !primaryKeyGroupName.equals("")  
                        && primaryKeyGroup.size() > 0) {
                    sql.append(", CONSTRAINT ");
                    sql.append(primaryKeyGroupName);
                    sql.append(" PRIMARY KEY (");
                    for (int l = 0; l < primaryKeyGroup.size(); l++) {
                        sql.append(primaryKeyGroup.get(l));
                        if (l < primaryKeyGroup.size() - 1) {
                            sql.append(", ");
                        }
                    }
                    sql.append(")");
                }
                sql.append(");");
            }
            
            // A database that is passed in is used as it is; null falls back to the cached
            // writable handle, and if that cannot be opened nothing is created.
            SQLiteDatabase sqliteDb = db;
            if (sqliteDb == null) {
                sqliteDb = getWriteableDb();
            }
            if (sqliteDb == null) {
                return;
            }
            
            // Indexes are created only after the table statement succeeds, because any exception
            // jumps to the catch and skips them.
            sqliteDb.execSQL(sql.toString());  
            creatIndex(indexVector, bdTable.name(), sqliteDb);
            creatIndexGroups(indexGroupsVector, bdTable.name(), sqliteDb);
        } catch (Exception e) {
            // ignored, the table is not created
        }
    }
    
    /**
     * Runs the query on a new thread and reports the rows to the callback.
     */
    public void doAsyncQuery(final BdDbQueryCallBack defaultDbCallBack, final Select select) {
        // Every call starts a new thread. Exceptions are dropped there, so when opening or
        // querying fails the callback gets nothing from this method.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run () {
                try {
                    SQLiteDatabase sqliteDatabase = getReadableDatabase();
                    select.asyncQueryOnDb(sqliteDatabase, defaultDbCallBack);
                } catch (Exception e) {
                    // ignored
                }
            }
        });
        thread.start();
    }
    
    /**
     * Runs the count query on a new thread and reports the count to the callback.
     */
    public void doAsyncQueryCount(final BdDbQueryCountCallBack defaultDbCallBack, final Select select) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run () {
                try {
                    SQLiteDatabase sqliteDatabase = getReadableDatabase();
                    select.queryAsyncCountOnDb(sqliteDatabase, defaultDbCallBack);
                } catch (Exception e) {
                    // ignored
                }
            }
        });
        thread.start();
    }

    /**
     * Runs on the caller's thread against the writable handle and dispatches by the command's
     * concrete type.
     */
    public void doAsyncTask(final SqliteCmd task) {
        if (task == null) {
            return;
        }
        try {
            SQLiteDatabase db = getWriteableDb();
            if (db == null) {
                return;
            }
            // Only Delete, Insert, Update and Replace are run; any other SqliteCmd is ignored
            // without error.
            if (task instanceof Delete) {
                ((Delete)task).excuteOnDb(db);
            } else if (task instanceof Insert) {
                ((Insert)task).excuteOnDb(db);
            } else if (task instanceof Update) {
                ((Update)task).excuteOnDb(db);
            } else if (task instanceof Replace) {
                ((Replace)task).excuteOnDb(db);
            }
        } catch (Exception e) {
            // ignored
        }
    }
    
    /**
     * @param select query to run
     * @return the rows, or null on failure
     */
    public <T extends BdDbDataModel> List<T> doQuery(Select select) {
        // Any exception, including one from opening the database, ends in null rather than in an
        // empty list.
        try {
            SQLiteDatabase sqliteDatabase = getReadableDatabase();
            return select.queryOnDb(sqliteDatabase);          
        } catch (Exception e) {
            // ignored
        } 
        return null;
    }
    
    /**
     * @param select query to count
     * @return the count, or -1 on failure
     */
    public long doQueryCount(Select select) {
        // -1 marks failure, since no real row count can be negative.
        try {
            SQLiteDatabase sqliteDatabase = getReadableDatabase();
            return select.queryCountOnDb(sqliteDatabase);          
        } catch (Exception e) {
            // ignored
        } 
        return -1L;
    }
    
    /**
     * Synchronized on this, so concurrent callers open the handle only once. A failed open, even
     * one that throws an Error, is printed and leaves the field null, so the next call tries
     * again.
     */
    public SQLiteDatabase getWriteableDb() {  
        synchronized (this) {
            try {
                if (mWritealbeDb == null) {
                    mWritealbeDb = this.getWritableDatabase();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
            return mWritealbeDb;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema comes from the controller registered for this file name, and that controller
        // receives the manager's own version code rather than this helper's. With no controller
        // registered, the new database stays empty.
        final BdDbVersionManager vm = BdDbManager.getInstance().getVersionManager(mFileName);
        if (vm != null) {
            try { 
                vm.mController.onCreate(vm.mVersionCode, db, mFileName);
            } catch (Exception e) {
                // Rethrowing as an unchecked exception makes the helper abandon creation instead
                // of recording the version on a half-built schema.
                throw new RuntimeException(e);
            }
        }  
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Opening a file whose stored version is higher than the requested one always fails here.
        throw new SQLiteException("Can't downgrade database from version " +
                oldVersion + " to " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both version numbers are passed through, so the controller decides which steps to run
        // between them.
        final BdDbVersionManager vm = BdDbManager.getInstance().getVersionManager(mFileName);
        if (vm != null) {
            try { 
                // Errors are passed on, so the helper keeps the old version if the controller's
                // upgrade stopped partway.
                vm.mController.onUpgrade(oldVersion,newVersion ,db, mFileName);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }  
    }
    
    @SuppressLint("NewApi")
    public void setDefaultOptions() {
        // SQLiteOpenHelper has setWriteAheadLoggingEnabled only from API 16, so older devices keep
        // the default journal mode.
        if (Build.VERSION.SDK_INT >= 16) { 
            this.setWriteAheadLoggingEnabled(true); 
        }
    }

}

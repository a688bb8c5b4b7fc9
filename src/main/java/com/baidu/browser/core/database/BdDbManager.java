/*
 * Resolves each data model class to a database operator, keeps lookups cached and runs commands
 * against those operators. A model's BdTable annotation supplies storeddb, the module name that
 * picks the operator, and name, the table name; lookups are cached in hash maps filled under the
 * manager's monitor. Version codes are read once from an XML asset during construction, and an
 * operator is built with its module's code or 1 if none is mapped. Non-select commands and run
 * tasks are posted to one background HandlerThread, so they run one at a time in posting order,
 * while queries and excuteSyncCmd run on the caller's thread. onDestroy closes the operators,
 * clears the caches, quits the thread and drops the instance, so the next getInstance builds a
 * fresh manager.
 */
package com.baidu.browser.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.browser.core.BdCore;
import com.baidu.browser.core.database.annotation.BdTable;
import com.baidu.browser.core.database.callback.BdDbQueryCallBack;
import com.baidu.browser.core.database.callback.BdDbQueryCountCallBack;
import com.baidu.browser.core.util.BdFileUtils;
import com.baidu.browser.core.util.BdLog;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class BdDbManager {
    /**
     * Caches the BdTable annotation per model class, filled by getAnnotation.
     */
    public HashMap<Class<? extends BdDbDataModel>, BdTable> mTableAnnotationMap;
    public HashMap<Class<? extends BdDbDataModel>, String> mTableNameMap;
    /**
     * Maps model class to operator; models whose storeddb is the same share the instance held in
     * mOperatorMap.
     */
    public HashMap<Class<? extends BdDbDataModel>, BdDbOperator> mTablemOperatorMap;
    public Context mContext;
    public HandlerThread mWritingThread;
    public Handler mWorkingHanler;
    /**
     * Operators keyed by module name, at most one per name, shared with the class-keyed map.
     */
    public HashMap<String, BdDbOperator> mOperatorMap;
    public static BdDbManager sInstance;
    /**
     * Keyed by the name attribute of each XML item; a later item with the same name replaces an
     * earlier one.
     */
    public HashMap<String, BdDbVersionManager> mVersionManagerMap;

    /**
     * Carried as Message.obj for ASYNC_TASK_SINGLE so the writing thread knows which operator runs
     * which command.
     */
    public class BdWritingMsgArg {
        public SqliteCmd mCmd;
        public BdDbOperator mOperator;
    }

    /**
     * Bound to the writing thread's looper, so every message it handles runs there sequentially in
     * the order it was posted.
     */
    public class BdDbWritingHandler extends Handler {
        public final static int ASYNC_TASK_SINGLE = 1;
        public final static int ASYNC_TASK_MULTI = 2;

        public BdDbWritingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
            case ASYNC_TASK_SINGLE: {
                BdWritingMsgArg arg = (BdWritingMsgArg) msg.obj;
                // An incomplete argument is skipped without any error.
                if (arg != null && arg.mOperator != null && arg.mCmd != null) {
                    arg.mOperator.doAsyncTask(arg.mCmd);
                }
            }
                break;
            case ASYNC_TASK_MULTI: {
                // The cast relies on ASYNC_TASK_MULTI messages carrying a BdDbRunTask, as
                // doDbRunTask posts them.
                BdDbRunTask task = (BdDbRunTask) msg.obj;
                if (task != null) {
                    task.run();
                }
            }
                break;
            }
        }
    }

    private BdDbManager() {
        // The context comes from BdCore, so BdCore must be set up before the first getInstance
        // call.
        init(BdCore.getInstance().getContext());
    }

    public static BdDbManager getInstance() {
        // Locking on the class object makes concurrent first calls create only one instance.
        synchronized (BdDbManager.class) {
            if (sInstance == null) {
                sInstance = new BdDbManager();
            }
            return sInstance;
        }
    }

    private void init(Context context) {
        mContext = context;
        try {
            mWritingThread = new HandlerThread("Db writing thread");
            // The thread must be started before getLooper, which waits until the thread's looper
            // is ready.
            mWritingThread.start();
            mWorkingHanler = new BdDbWritingHandler(mWritingThread.getLooper());
        } catch (Exception e) {
            // the writing handler stays unset if the thread cannot start
        }

        // Version managers are loaded before any operator can exist, so every operator is built
        // with its mapped version code.
        initVersionControllers(context);
    }

    /**
     * Returns the cached operator for a module name or creates and caches one; a null or empty
     * name gives null and caches nothing.
     */
    private BdDbOperator getOperator(String moduleName) {
        synchronized (BdDbManager.this) {
            if (mOperatorMap == null) {
                mOperatorMap = new HashMap<String, BdDbOperator>();
            }

            if (!TextUtils.isEmpty(moduleName)) {
                BdDbOperator operator = mOperatorMap.get(moduleName);
                if (operator == null) {
                    // If the XML maps this name to version 3, the operator is created with 3; an
                    // unmapped name gets 1.
                    int version = getVersionCode(moduleName);

                    operator = new BdDbOperator(moduleName, mContext, version);
                    mOperatorMap.put(moduleName, operator);
                }

                return operator;
            }
        }

        return null;
    }

    private int getVersionCode(String moduleName) {
        BdDbVersionManager manager = getVersionManager(moduleName);
        int versionCode = 1;
        if (manager != null) {
            versionCode = manager.mVersionCode;
        }
        else {
            versionCode = 1;
        }
        BdLog.d("wgn_database: getversion name = " + moduleName + ",  versionCode = " + versionCode + ",  manager = " + manager);
        return versionCode;
    }

    /**
     * Reads without the manager's lock; gives null before the map is built or for an unknown name.
     */
    public BdDbVersionManager getVersionManager(String name) {
        BdLog.d("wgn_database: get name = " + name);
        if (mVersionManagerMap != null) {
            return mVersionManagerMap.get(name);
        }

        return null;
    }

    private void addVersionManager(BdDbVersionManager mananger) {
        synchronized (BdDbManager.this) {
            if (mananger != null) {
                if (mVersionManagerMap == null) {
                    mVersionManagerMap = new HashMap<String, BdDbVersionManager>();
                }
                BdLog.d("wgn_database: put name = " + mananger.name + ",  manager = " + mananger);
                mVersionManagerMap.put(mananger.name, mananger);
            }
        }
    }

    /**
     * Queues a write for the writing thread and returns at once, before the command runs; Select
     * commands, models without an operator, or an unset handler make the call do nothing.
     */
    public void excuteSql(SqliteCmd cmd, Class<? extends BdDbDataModel> model) {
        synchronized (BdDbManager.this) {
            BdDbOperator operator = getOperator(model);
            if (operator != null && !(cmd instanceof Select) && mWorkingHanler != null) {
                Message message = mWorkingHanler.obtainMessage();
                message.what = BdDbWritingHandler.ASYNC_TASK_SINGLE;
                BdWritingMsgArg arg = new BdWritingMsgArg();
                arg.mCmd = cmd;
                arg.mOperator = operator;
                message.obj = arg;
                message.sendToTarget();
            }
        }
    }

    /**
     * Executes the command synchronously on the writable database.
     */
    public long excuteSyncCmd(SqliteCmd cmd) {
        // The operator is found from the command's module name, not from a model class.
        BdDbOperator operator = getOperator(cmd.getModule());
        if (operator != null) {
            SQLiteDatabase db = operator.getWriteableDb();
            if (db != null) {
                // Runs on the caller's thread without queueing, so it can run before writes still
                // waiting on the writing thread.
                return cmd.excuteOnDb(db);
            }
        }
        // -1 means no operator for the module or no writable database.
        return -1;
    }

    public BdTable getAnnotation(Class<? extends BdDbDataModel> model) {
        synchronized (BdDbManager.this) {
            if (mTableAnnotationMap == null) {
                mTableAnnotationMap = new HashMap<Class<? extends BdDbDataModel>, BdTable>();
            }

            BdTable table = mTableAnnotationMap.get(model);
            if (table == null) {
                // Read by reflection once, then served from the cache on later calls.
                table = model.getAnnotation(BdTable.class);
                mTableAnnotationMap.put(model, table);
            }
            return table;
        }
    }

    /**
     * Looks up the class cache, then reads storeddb from the annotation and takes the operator for
     * that module; no annotation or an empty storeddb gives null.
     */
    public BdDbOperator getOperator(Class<? extends BdDbDataModel> model) {
        synchronized (BdDbManager.this) {
            if (mTablemOperatorMap == null) {
                mTablemOperatorMap = new HashMap<Class<? extends BdDbDataModel>, BdDbOperator>();
            }

            BdDbOperator operator = mTablemOperatorMap.get(model);
            if (operator == null) {

                BdTable annotation = model.getAnnotation(BdTable.class);

                if (annotation == null) {
                    return null;
                }

                String storeddb = annotation.storeddb();

                if (TextUtils.isEmpty(storeddb)) {
                    return null;
                }

                // Two models both stored in module "d" resolve to the same operator instance here.
                BdDbOperator storedOperator = getOperator(storeddb);

                // getOperator(String) returns an operator for any non-empty name, so with a
                // non-empty storeddb this branch is taken.
                if (storedOperator != null) {
                    mTablemOperatorMap.put(model, storedOperator);
                    return storedOperator;
                }

                int version = getVersionCode(storeddb);
                operator = new BdDbOperator(storeddb, mContext, version);
                mTablemOperatorMap.put(model, operator);
                mOperatorMap.put(storeddb, operator);
            }

            return operator;
        }
    }

    /**
     * An empty cached name counts as a miss and is read again from the annotation; a model without
     * an annotation yields null.
     */
    public String getTableName(Class<? extends BdDbDataModel> model) {
        synchronized (BdDbManager.this) {
            if (mTableNameMap == null) {
                mTableNameMap = new HashMap<Class<? extends BdDbDataModel>, String>();
            }
            String tablename = mTableNameMap.get(model);

            if (TextUtils.isEmpty(tablename)) {
                BdTable annotation = model.getAnnotation(BdTable.class);
                if (annotation != null) {
                    tablename = annotation.name();
                }
                try {
                    mTableNameMap.put(model, tablename);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return tablename;
        }
    }

    public void createTable(Class<? extends BdDbDataModel> model, SQLiteDatabase db) {
        BdDbOperator operator = getOperator(model);
        // Nothing is created when the model has no operator.
        if (operator != null) {
            operator.creatTable(model, db);
        }
    }

    public void doAsyncQuery(BdDbQueryCallBack back, Class<? extends BdDbDataModel> model, Select select) {
        BdDbOperator operator = getOperator(model);
        if (operator != null) {
            // When the model has no operator the callback is never invoked.
            operator.doAsyncQuery(back, select);
        }
    }

    public void doAsyncQueryCount(BdDbQueryCountCallBack back, Class<? extends BdDbDataModel> model, Select select) {
        BdDbOperator operator = getOperator(model);
        if (operator != null) {
            operator.doAsyncQueryCount(back, select);
        }
    }

    public <T extends BdDbDataModel> List<T> doQuery(Select select, Class<? extends BdDbDataModel> model) {
        BdDbOperator operator = getOperator(model);
        if (operator != null) {
            return operator.doQuery(select);
        }

        // Null here means the model has no operator.
        return null;
    }

    public long doQueryCount(Select select, Class<? extends BdDbDataModel> model) {
        BdDbOperator operator = getOperator(model);
        if (operator != null) {
            return operator.doQueryCount(select);
        }
        // -1 means the model has no operator.
        return -1;
    }

    /**
     * Puts the task on the writing thread's queue, behind any commands already posted there, and
     * relies on the writing handler being set.
     */
    public void doDbRunTask(final BdDbRunTask runnner) {
        Message message = mWorkingHanler.obtainMessage();
        message.what = BdDbWritingHandler.ASYNC_TASK_MULTI;
        message.obj = runnner;
        message.sendToTarget();
    }

    public static void onDestroy() {
        // Locks on the instance, the same monitor the instance methods use, while tearing it down.
        if (sInstance != null) synchronized (sInstance) {
            if (sInstance.mOperatorMap != null) {
                try {
                    Iterator<BdDbOperator> it = sInstance.mOperatorMap.values().iterator();
                    // Each close is wrapped in its own catch so one failing operator does not stop
                    // the rest from closing.
                    while (it.hasNext()) {
                        BdDbOperator operator = it.next();
                        try {
                            operator.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    sInstance.mOperatorMap.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }  finally {
                    // Runs even if iterating fails, so the map is always dropped.
                    sInstance.mOperatorMap = null;
                }
            }

            if (sInstance.mVersionManagerMap != null) {
                sInstance.mVersionManagerMap.clear();
                sInstance.mVersionManagerMap = null;
            }

            if (sInstance.mTableAnnotationMap != null) {
                sInstance.mTableAnnotationMap.clear();
                sInstance.mTableAnnotationMap = null;
            }

            if (sInstance.mTableNameMap != null) {
                sInstance.mTableNameMap.clear();
                sInstance.mTableNameMap = null;
            }

            if (sInstance.mTablemOperatorMap != null) {
                // Operators in this map may be the same objects already closed through
                // mOperatorMap above.
                Iterator<BdDbOperator> it = sInstance.mTablemOperatorMap.values().iterator();
                while (it.hasNext()) {
                    BdDbOperator operator = it.next();
                    try {
                        operator.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sInstance.mTablemOperatorMap.clear();
                sInstance.mTablemOperatorMap = null;
            }

            sInstance.mContext = null;
            sInstance.mWorkingHanler = null;

            if (sInstance.mWritingThread != null) {
                // Quitting the looper ends the writing thread; messages still queued and not yet
                // delivered are discarded.
                sInstance.mWritingThread.quit();
                sInstance.mWritingThread = null;
            }

            // The next getInstance builds a new manager, starting a new thread and reading the XML
            // again.
            sInstance = null;
        }
    }

    /**
     * Parses the asset's root for item elements with name, class_name and version attributes and
     * registers a version manager for each.
     */
    private void initVersionControllers(Context context) {
        InputStream inputStream = null;
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = builderFactory.newDocumentBuilder();
            inputStream = BdFileUtils.openAssets(context, "database_version_control_map.xml");
            Document document = db.parse(inputStream);
            BdLog.d("wgn_database: document = " + document + ",  inputStream = " + inputStream);
            Element root = document.getDocumentElement();
            NodeList items = root.getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                String name = item.getAttribute("name");
                String className = item.getAttribute("class_name");
                // A non-numeric version throws here; the catch below ends the loop, so items
                // before it stay registered and later ones are skipped.
                int version = Integer.parseInt(item.getAttribute("version"));
                BdLog.d("wgn_database: name = " + name + ",  class = " + className + ",  version = " + version);

                if (className != null) {
                    Class<?> clazz = Class.forName(className);
                    BdDbVersionManager versionmanager = new BdDbVersionManager();
                    versionmanager.mVersionCode = version;
                    versionmanager.name = name;
                    // The class must implement IDbVersionManager and be instantiable with no
                    // arguments, otherwise the exception stops the remaining items too.
                    versionmanager.mController = (IDbVersionManager) clazz.newInstance();
                    addVersionManager(versionmanager);
                }
            }
        } catch (Exception e) {
            // a missing or malformed map leaves the version managers unregistered
        } finally {
            // Closes the asset stream whether or not parsing succeeded.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resolves and caches the model's operator ahead of its first use.
     */
    public void prepareOperator(Class<? extends BdDbDataModel> model) {
        getOperator(model);
    }

}

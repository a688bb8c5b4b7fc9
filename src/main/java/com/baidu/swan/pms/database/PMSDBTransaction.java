/*
 * Base class for one batch of database work run inside a single SQLite transaction. A subclass
 * implements performTransaction. run begins the transaction, marks it successful only when that
 * method returns true, and ends it in a finally block, recording the outcome in mIsSuccess. The
 * subclass stores a single result or a list through the setResultData overloads, and the caller
 * reads them back after run. The static initializer sets the logger at class load.
 */
package com.baidu.swan.pms.database;

import android.database.sqlite.SQLiteDatabase;

import com.baidu.swan.pms.utils.AbsPMSLog;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

/**
 * 事务操作，以保证批量操作的原子性
 */
public abstract class PMSDBTransaction<T> {

    public static final String TAG = "PMSDBTransaction";

    public static AbsPMSLog LOG;
    // Titan hotfix interceptor; when set it may take over the calls below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set only by run; false both before run and after a failed run.
     */
    public boolean mIsSuccess;

    public T mResultData;

    /**
     * Kept apart from mResultData, so setting one never clears the other.
     */
    public List<T> mResultDataList;

    static {
        // LOG comes from AbsPMSLog.getPMSDBLog on every path except one. When the class-init
        // interceptor returns a result with flag bit 1, invokePostClinit is called and LOG is not
        // assigned here.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(210348710,
                    "Lcom/baidu/swan/pms/database/PMSDBTransaction;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(210348710, "Lcom/baidu/swan/pms/database/PMSDBTransaction;");
                } else {
                    LOG = AbsPMSLog.getPMSDBLog();
                }
            } else {
                LOG = AbsPMSLog.getPMSDBLog();
            }
        } else {
            LOG = AbsPMSLog.getPMSDBLog();
        }
    }

    public PMSDBTransaction() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Resets the fields explicitly only on the path where the interceptor did not take over.
        mIsSuccess = false;
        mResultData = null;
        mResultDataList = null;
    }

    /**
     * @return 返回 true 时提交事务
     */
    public abstract boolean performTransaction(SQLiteDatabase db);

    /**
     * 执行事务操作
     *
     * @param db 数据库操作句柄
     */
    public void run(SQLiteDatabase db) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, db) != null) {
            return;
        }
        // The reset means that running the same object again reports false when the second run
        // fails.
        mIsSuccess = false;
        try {
            db.beginTransaction();
            // A false return or an exception leaves the transaction unmarked, so endTransaction
            // rolls it back and mIsSuccess stays false.
            if (performTransaction(db)) {
                db.setTransactionSuccessful();
                mIsSuccess = true;
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed; the caller sees only isTransactionSuccess
            // returning false.
            LOG.logError(TAG, "#run error", e);
        } finally {
            try {
                // mIsSuccess is already set by this point, so it stays true even if this call
                // throws and only the log records it.
                db.endTransaction();
            } catch (Exception e) {
                LOG.logError(TAG, "#endTransaction error", e);
            }
        }
    }

    public T getResultData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        return mResultData;
    }

    public List<T> getResultList() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (List<T>) result.objValue;
            }
        }
        return mResultDataList;
    }

    public void setResultData(T resultData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, resultData) != null) {
            return;
        }
        mResultData = resultData;
    }

    public void setResultData(List<T> resultData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, resultData) != null) {
            return;
        }
        mResultDataList = resultData;
    }

    /**
     * Call this only after run; before run it returns false.
     */
    public boolean isTransactionSuccess() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return mIsSuccess;
    }

}

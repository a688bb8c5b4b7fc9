/*
 * Maps DownloadModel objects to rows of the DOWNLOAD_MODEL SQLite table for greenDAO, keyed by the
 * string urlMd5. Properties fixes the six columns at ordinals 0 to 5, and that one order is shared
 * by the CREATE TABLE text, by both bindValues overloads, which bind at ordinal plus one, and by
 * the readers, which read at cursor offset plus ordinal. createTable and dropTable are static and
 * work on a Database directly, while the instance methods are the callbacks the greenDAO base
 * class uses to insert, load and identify entities. Each method first offers the call to the
 * static interceptor and runs its own body only when that interceptor is absent or returns null.
 */
package com.baidu.newbridge.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import com.baidu.newbridge.utils.download.model.DownloadModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.greenrobot.greendao.database.Database;

public class DownloadModelDao extends AbstractDao<DownloadModel, String> {
    public static final String TABLENAME = "DOWNLOAD_MODEL";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Column metadata for queries: each Property's ordinal is its position in every row this class
     * writes or reads, and only urlMd5 is marked as the primary key.
     */
    public static class Properties {
        public static Interceptable $ic = null;
        public static final Property Current;
        public static final Property FilePath;
        public static final Property Size;
        public static final Property State;
        public static final Property Url;
        public static final Property UrlMd5;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // set when the interceptor takes over class initialization
            boolean intercepted = false;
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(921708248, "Lcom/baidu/newbridge/db/greendao/DownloadModelDao$Properties;");
                if (invokeClinit != null) {
                    Interceptable interceptable2 = invokeClinit.interceptor;
                    if (interceptable2 != null) {
                        // An interceptor handed back by the class initializer becomes this class's
                        // $ic and is used by the constructor below.
                        $ic = interceptable2;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(921708248, "Lcom/baidu/newbridge/db/greendao/DownloadModelDao$Properties;");
                        intercepted = true;
                    }
                }
            }
            // Every static final field must be assigned exactly once on each path, so when the
            // interceptor has run the initialization itself, the fields are set to null here
            // instead of being built.
            if (intercepted) {
                UrlMd5 = null;
                Url = null;
                State = null;
                FilePath = null;
                Current = null;
                Size = null;
            } else {
                // Long.TYPE and Integer.TYPE are the primitive long and int classes, matching the
                // INTEGER NOT NULL columns that the readers fetch with getLong and getInt without
                // a null check.
                Class cls = Long.TYPE;
                // Worked example of the ordinal rule: UrlMd5 has ordinal 0, is bound as parameter
                // 1 and is read at cursor offset i, while Size has ordinal 5, parameter 6 and
                // offset i + 5.
                UrlMd5 = new Property(0, String.class, "urlMd5", true, "URL_MD5");
                Url = new Property(1, String.class, "url", false, "URL");
                State = new Property(2, Integer.TYPE, "state", false, "STATE");
                FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
                Current = new Property(4, cls, "current", false, "CURRENT");
                Size = new Property(5, cls, "size", false, "SIZE");
            }
        }

        public Properties() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65537, newInitContext);
                }
            }
        }
    }

    public DownloadModelDao(DaoConfig daoConfig) {
        super(daoConfig);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            newInitContext.initArgs = args;
            args[0] = daoConfig;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Builds and runs the DDL for the table. With ifNotExists true the text begins CREATE TABLE IF
     * NOT EXISTS "DOWNLOAD_MODEL" (, so a call on an existing table does nothing. With false, a
     * second call makes SQLite report an error.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(65538, null, database, ifNotExists) == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(ifNotExists ? "IF NOT EXISTS " : "");
            sb.append("\"DOWNLOAD_MODEL\" (");
            // Column order here must match the Property ordinals, and STATE, CURRENT and SIZE are
            // NOT NULL, matching their primitive property types.
            sb.append("\"URL_MD5\" TEXT PRIMARY KEY NOT NULL ,");
            sb.append("\"URL\" TEXT,");
            sb.append("\"STATE\" INTEGER NOT NULL ,");
            sb.append("\"FILE_PATH\" TEXT,");
            sb.append("\"CURRENT\" INTEGER NOT NULL ,");
            sb.append("\"SIZE\" INTEGER NOT NULL );");
            database.execSQL(sb.toString());
        }
    }

    /**
     * With ifExists false, dropping a missing table makes execSQL throw, while true turns that
     * case into a no-op.
     */
    public static void dropTable(Database database, boolean ifExists) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(65539, null, database, ifExists) == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("DROP TABLE ");
            sb.append(ifExists ? "IF EXISTS " : "");
            sb.append("\"DOWNLOAD_MODEL\"");
            database.execSQL(sb.toString());
        }
    }

    @Override
    public String getKey(DownloadModel downloadModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048581, this, downloadModel)) == null) {
            if (downloadModel != null) {
                return downloadModel.getUrlMd5();
            }
            return null;
        }
        return (String) invokeL.objValue;
    }

    @Override
    public boolean hasKey(DownloadModel downloadModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048582, this, downloadModel)) == null) {
            return downloadModel.getUrlMd5() != null;
        }
        return invokeL.booleanValue;
    }

    @Override
    public final boolean isEntityUpdateable() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null) {
            return true;
        }
        return invokeV.booleanValue;
    }

    @Override
    public String readKey(Cursor cursor, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLI = interceptable.invokeLI(1048590, this, cursor, i)) == null) {
            int i2 = i + 0;
            return cursor.isNull(i2) ? null : cursor.getString(i2);
        }
        return (String) invokeLI.objValue;
    }

    public DownloadModelDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            newInitContext.initArgs = args;
            args[0] = daoConfig;
            args[1] = daoSession;
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }

    @Override
    public final void bindValues(DatabaseStatement databaseStatement, DownloadModel downloadModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, databaseStatement, downloadModel) == null) {
            // clearBindings runs first because the statement may be reused for many entities.
            // Without it, a null url or filePath would keep the previous entity's value; with it,
            // any parameter left unbound is NULL. A null urlMd5 likewise leaves parameter 1 NULL,
            // which the NOT NULL primary key rejects on insert.
            databaseStatement.clearBindings();
            String urlMd5 = downloadModel.getUrlMd5();
            if (urlMd5 != null) {
                databaseStatement.bindString(1, urlMd5);
            }
            String url = downloadModel.getUrl();
            if (url != null) {
                databaseStatement.bindString(2, url);
            }
            // Primitive values cannot be null, so state, current and size are always bound,
            // matching their NOT NULL columns.
            databaseStatement.bindLong(3, downloadModel.getState());
            String filePath = downloadModel.getFilePath();
            if (filePath != null) {
                databaseStatement.bindString(4, filePath);
            }
            databaseStatement.bindLong(5, downloadModel.getCurrent());
            databaseStatement.bindLong(6, downloadModel.getSize());
        }
    }

    @Override
    public final String updateKeyAfterInsert(DownloadModel downloadModel, long rowId) {
        InterceptResult invokeLJ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLJ = interceptable.invokeLJ(1048592, this, downloadModel, rowId)) == null) {
            return downloadModel.getUrlMd5();
        }
        return (String) invokeLJ.objValue;
    }

    @Override
    public DownloadModel readEntity(Cursor cursor, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLI = interceptable.invokeLI(1048585, this, cursor, i)) == null) {
            // Builds a new entity from the row whose columns start at offset i; for i = 2, urlMd5
            // comes from column 2, url from 3, state from 4, filePath from 5, current from 6 and
            // size from 7. Text columns are null-checked, while numeric columns are read directly
            // because the table declares them NOT NULL.
            int i2 = i + 0;
            int i3 = i + 1;
            int i4 = i + 3;
            return new DownloadModel(cursor.isNull(i2) ? null : cursor.getString(i2), cursor.isNull(i3) ? null : cursor.getString(i3), cursor.getInt(i + 2), cursor.isNull(i4) ? null : cursor.getString(i4), cursor.getLong(i + 4), cursor.getLong(i + 5));
        }
        return (DownloadModel) invokeLI.objValue;
    }

    /**
     * Refreshes an existing entity in place, using the same column offsets as the reader above and
     * setting every field, the key included.
     */
    @Override
    public void readEntity(Cursor cursor, DownloadModel downloadModel, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048587, this, cursor, downloadModel, i) == null) {
            int i2 = i + 0;
            downloadModel.setUrlMd5(cursor.isNull(i2) ? null : cursor.getString(i2));
            int i3 = i + 1;
            downloadModel.setUrl(cursor.isNull(i3) ? null : cursor.getString(i3));
            downloadModel.setState(cursor.getInt(i + 2));
            int i4 = i + 3;
            downloadModel.setFilePath(cursor.isNull(i4) ? null : cursor.getString(i4));
            downloadModel.setCurrent(cursor.getLong(i + 4));
            downloadModel.setSize(cursor.getLong(i + 5));
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement, so the two must keep identical parameter order and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement sQLiteStatement, DownloadModel downloadModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, sQLiteStatement, downloadModel) == null) {
            sQLiteStatement.clearBindings();
            String urlMd5 = downloadModel.getUrlMd5();
            if (urlMd5 != null) {
                sQLiteStatement.bindString(1, urlMd5);
            }
            String url = downloadModel.getUrl();
            if (url != null) {
                sQLiteStatement.bindString(2, url);
            }
            sQLiteStatement.bindLong(3, downloadModel.getState());
            String filePath = downloadModel.getFilePath();
            if (filePath != null) {
                sQLiteStatement.bindString(4, filePath);
            }
            sQLiteStatement.bindLong(5, downloadModel.getCurrent());
            sQLiteStatement.bindLong(6, downloadModel.getSize());
        }
    }
}

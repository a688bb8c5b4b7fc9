/*
 * Plugs a memory-mapped logger implementation into LoggerManager by extending its LoggerFactory.
 * Apart from getBaseDir, which builds a path itself, every overridden method forwards its
 * arguments unchanged to a static method of MmapLogger or, for newLogger, to its constructor, so
 * the factory keeps no log state of its own. As in the data classes, each method first offers the
 * call to the static $ic hook and uses the hook's non-null result in place of the delegation.
 */
package com.baidu.yalog.impl.mmap;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.yalog.Logger;
import com.baidu.yalog.LoggerManager;

import java.io.File;
import java.util.List;

@Service
@Singleton
public class MmapLogFactory extends LoggerManager.LoggerFactory {
    public static Interceptable $ic;

    /**
     * Directory name, leading dot included, that getBaseDir appends to the app's data directory.
     */
    public static final String LOG_FILE_PATH = ".yalog";

    public transient FieldHolder $fh;

    public MmapLogFactory() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * The void methods run their MmapLogger call only when no hook is set or the hook returns
     * null.
     */
    @Override
    public void clearAllLog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            MmapLogger.deleteLoggerFiles();
        }
    }

    @Override
    public void clearLogByDate() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            MmapLogger.clearLogByDate();
        }
    }

    @Override
    public void clearLogBySize() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            MmapLogger.clearLogBySize();
        }
    }

    @Override
    public List<String> createLogSnapShot(long startTime, long endTime, String logNamePrefix,
                                          String logNameSuffix, boolean isGzip, boolean isWithSnapshot, String loggerName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The seven arguments are boxed in parameter order for the hook, and a non-null
            // result's objValue is returned as the snapshot list.
            InterceptResult result = interceptable.invokeCommon(1048579, this, new Object[]{startTime, endTime, logNamePrefix, logNameSuffix, isGzip, isWithSnapshot, loggerName});
            if (result != null) {
                return (List) result.objValue;
            }
        }
        // All seven arguments reach MmapLogger in the same order, with no checks here on the time
        // range or on null names.
        return MmapLogger.createLogSnapShot(startTime, endTime, logNamePrefix, logNameSuffix, isGzip, isWithSnapshot, loggerName);
    }

    @Override
    public long getAllLogSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return MmapLogger.getAllLogSize();
    }

    @Override
    public String getBaseDir() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The path is rebuilt from the application context on every call, giving <dataDir>/.yalog
        // with the platform separator between the parts. Nothing here creates the directory or
        // checks that it exists.
        return AppRuntime.getAppContext().getApplicationInfo().dataDir + File.separator + LOG_FILE_PATH;
    }

    @Override
    public Logger newLogger(String name) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048582, this, name);
            if (result != null) {
                return (Logger) result.objValue;
            }
        }
        // Each call builds a fresh MmapLogger for the given name, and this factory does not cache
        // or reuse loggers.
        return new MmapLogger(name);
    }

    @Override
    public List<String> queryLogFiles(long queryTime, long startTime, String logNamePrefix, String logNameSuffix) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048583, this, new Object[]{queryTime, startTime, logNamePrefix, logNameSuffix});
            if (result != null) {
                return (List) result.objValue;
            }
        }
        // The query arguments are passed straight through, and this method does no filtering by
        // time, prefix or suffix itself.
        return MmapLogger.queryLogFiles(queryTime, startTime, logNamePrefix, logNameSuffix);
    }

    @Override
    public void requestCleanOverQuotaLog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            MmapLogger.requestCleanOverQuotaLog();
        }
    }
}

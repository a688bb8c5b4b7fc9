/*
 * Holds per-task settings: boolean switches, an optional logger policy and loader cache, and the
 * executor tasks run on. Class initialisation creates one cached thread pool that instances share
 * by default. Each new TaskConfig points taskExecutor at that pool and turns retry, cache, log,
 * verify and recycle on, leaving cancelled, started and closed false. The getters fall back to
 * global defaults when no instance value is set. The policy falls back to Logger2.DEFAULT. The
 * cache falls back to ConfigHolder's fallbackConfig when ConfigHolder is available.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* Configuration holding task flags and an executor. */
public class TaskConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public List<ClassLookup> listeners;
    public boolean cancelled;
    public Logger2 policy;
    public LoaderCache cache;
    /**
     * Defaults to the shared pool; assigning another executor affects only this instance.
     */
    public ExecutorService taskExecutor;
    public boolean started;
    public boolean closed;
    public boolean retryEnabled;
    public boolean cacheEnabled;
    public boolean logEnabled;
    public boolean verifyEnabled;

    public boolean recycle;

    /**
     * Cached pool: threads are created on demand and reused, and every default TaskConfig submits
     * to this same pool.
     */
    public static ExecutorService sharedExecutor;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497694718, "Lcom/baidu/newbridge/hk0;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // With bit 1 of the flags set, the post-clinit hook runs and this block does not
                // create the pool.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497694718, "Lcom/baidu/newbridge/hk0;");
                } else {
                    sharedExecutor = Executors.newCachedThreadPool();
                }
            } else {
                sharedExecutor = Executors.newCachedThreadPool();
            }
        } else {
            sharedExecutor = Executors.newCachedThreadPool();
        }
    }

    public TaskConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.retryEnabled = true;
        this.cacheEnabled = true;
        this.logEnabled = true;
        this.verifyEnabled = true;
        this.recycle = true;
        this.taskExecutor = sharedExecutor;
    }

    public Logger2 getPolicy() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Logger2) result.objValue;
            }
        }
        Logger2 logger2 = this.policy;
        // A null policy means the default is used, not that there is no policy.
        return logger2 != null ? logger2 : Logger2.DEFAULT.get();
    }

    public LoaderCache getCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LoaderCache) result.objValue;
            }
        }
        LoaderCache loaderCache = this.cache;
        if (loaderCache != null) {
            return loaderCache;
        }
        // Checked on each call rather than cached, so the result follows ConfigHolder's state at
        // call time.
        if (ConfigHolder.isAvailable()) {
            return ConfigHolder.getInstance().fallbackConfig;
        }
        // Null when there is neither an instance cache nor an available ConfigHolder; callers must
        // handle it.
        return null;
    }
}

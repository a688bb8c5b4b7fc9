/*
 * Collects shared defaults, limits, path fragments, flag values and key strings as static fields,
 * some of which BizConfigData.Builder reads as its starting values. The static initializer asks
 * Titan's class-init storage for a patch interceptor and installs it in $ic. The nested MetaError
 * holds string error codes.
 */
package com.baidu.voyager.impl.constant;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class VoyagerConstant {
    /**
     * Static final fields with literal values are compile-time constants that javac copies into
     * callers, so changing one needs its users recompiled. The non-final statics are read at
     * runtime and can be reassigned.
     */
    public static final long KEEP_ALIVE_TIME = 600000;

    // Titan patch hook; when set, calls may be redirected to a patched implementation
    public static Interceptable $ic;
    public static int MAX_FILE_COUNT = 100;
    public static long MAX_FILE_SIZE = 104857600;
    /**
     * The Builder uses NET_ACCESS_DEFAULT (0) as its networkType, and NET_ACCESS_WIFI is the other
     * value, 1.
     */
    public static int NET_ACCESS_DEFAULT = 0;
    public static int NET_ACCESS_WIFI = 1;
    public static final String PATH_EXTERNAL = "external:";
    public static final String PATH_INTERNAL = "internal:";
    public static final String PATH_PARENT = "../";
    public static int TASK_MAX_UPLOAD_COUNT = 5;
    public static int TASK_MAX_UPLOAD_COUNT_LIMIT = 10;
    public static final int TASK_NOT_ZIP_SRC = 0;
    public static final int TASK_PRIORITY_DEFAULT = 0;
    public static final int TASK_PRIORITY_HIGH = 100;
    /**
     * Boolean and int forms of a task result: true pairs with 1 and false with 0.
     */
    public static final boolean TASK_RESULT_FAIL = false;
    public static final int TASK_RESULT_FAIL_VALUE = 0;
    public static final boolean TASK_RESULT_SUCCESS = true;
    public static final int TASK_RESULT_SUCCESS_VALUE = 1;
    public static final int TASK_ZIP_SRC = 1;
    public static long UPLOAD_INTERVAL = 300000;
    public static int UPLOAD_MAX_COUNT = 10;
    public static final String VOYAGER_CONFIG_FILE_PATH = "voyager_config.txt";
    public static final String VOYAGER_CONFIG_PATH = "/config/";
    public static final String VOYAGER_FILE_META_PREFIX = "filemeta_";
    public static final String VOYAGER_FILE_META_SUFFIX = ".log";
    public static final String VOYAGER_FILE_PATH = "/.voyager";
    public static final String VOYAGER_STORE_FILE_PATH = "/store/";
    public static final String VOYAGER_UPLOAD_FILE_PATH = "/upload/";
    public static long TASK_MAX_UPLOAD_SIZE = 104857600;
    /**
     * Unlike TASK_MAX_UPLOAD_SIZE, this is a compile-time constant, and it is a fifth of that
     * value (20971520 against 104857600).
     */
    public static final long VOYAGER_UPLOAD_MAX_FILE_SIZE = 20971520;
    public static final String VOYAGER_ZIP_FILE_SUFFIX = ".zip";
    /**
     * CLEAR and OPEN share 1, and NOT_CLEAR and CLOSE share 0, so an int alone does not tell which
     * switch it belongs to.
     */
    public static int CLOUD_VOYAGER_NOT_CLEAR = 0;
    public static int CLOUD_VOYAGER_CLEAR = 1;
    public static int CLOUD_VOYAGER_OPEN = 1;
    public static int CLOUD_VOYAGER_CLOSE = 0;
    public static boolean VOYAGER_CLEAR = true;
    public static boolean VOYAGER_NOT_CLEAR_DEFAULT = false;
    public static boolean VOYAGER_ENABLE_DEFAULT = true;
    public static boolean VOYAGER_DISABLE = false;
    public static final String EXT_FILE_META = "file_meta";
    public static final String CLOUD_SET = "set";
    public static final String CLOUD_SWITCH = "switch";
    public static final String CLOUD_SINGLE_MAX_COUNT = "single_max_count";
    public static final String CLOUD_SINGLE_MAX_SIZE = "single_max_size";
    public static final String CLOUD_TOTAL_MAX_COUNT = "total_max_count";
    public static final String CLOUD_TOTAL_MAX_SIZE = "total_max_size";
    public static final String CLOUD_MAX_COUNT_PER_ROUND = "max_count_per_round";
    public static final String CLOUD_UPLOAD_INTERVAL = "upload_interval";
    public static final String CLOUD_NET_TYPE = "only_wifi";
    public static final String CLOUD_EXPIRE_TIME = "expired_time";
    public static final String CLOUD_CLEAR = "clear";
    /**
     * The Builder's default expiredTime.
     */
    public static long FILE_EXPIRED_TIME = 604800000;

    public transient FieldHolder $fh;

    static {
        // Static initializers run in textual order, so every static field above is already
        // assigned when this block runs.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            // A null result means no patch targets this class, and $ic stays null.
            InterceptResult invokeClinit = clinitInterceptable.invokeClinit(-1168401398,
                    "Lcom/baidu/voyager/impl/constant/VoyagerConstant;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    // A null interceptor leaves $ic unchanged.
                    $ic = interceptor;
                }
                // Bit 1 of the flags requests the post-clinit callback.
                if ((invokeClinit.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(-1168401398,
                            "Lcom/baidu/voyager/impl/constant/VoyagerConstant;");
                }
            }
        }
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing VoyagerConstant. Its codes
     * are Strings, so compare them with equals.
     */
    public final class MetaError {
        public static final String ERROR_COPY = "2";
        public static final String ERROR_EXIST = "1";
        public static final String ERROR_NON = "0";
        public static final String ERROR_PATH = "4";
        public static final String ERROR_SIZE = "3";

        public static Interceptable $ic;

        public transient FieldHolder $fh;

        /**
         * Passes the enclosing instance as the init argument. No early return is needed because
         * the constructor body is otherwise empty.
         */
        public MetaError() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{VoyagerConstant.this};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i2 = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    /**
     * The constructor holds no state, and its only work is the interceptor path.
     */
    public VoyagerConstant() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }
}

/*
 * Holds constant values for the abroad place search: the nested ErrorCode class holds int codes
 * and ErrorMsg holds string labels, while the outer class carries no data of its own. Each of the
 * three classes has only a constructor that defers to its static hook $ic, so creating an instance
 * has no effect beyond what an installed hook does.
 */
package com.baidu.mapapi.search.poi.abroad;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AbroadPlaceConstant {
    // Titan hotfix hook; when set, it may take over construction and method calls.
    public static Interceptable $ic;
    /**
     * Transient, so default Java serialization skips it; nothing in this file reads or writes it.
     */
    public transient FieldHolder $fh;

    /**
     * With no hook installed the constructor does nothing. With one, invokeUnInit fills a fresh
     * InitContext, and if bit 1 of its flag is set the hook receives this as thisArg, runs
     * invokeInitBody, and the constructor returns early.
     */
    public AbroadPlaceConstant() {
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
     * All nine values are distinct. SUCCESS is the only zero, the negative codes run from -1 to -6
     * with no gaps, and 400 and 500 are the only positive codes.
     */
    public static final class ErrorCode {
        public static Interceptable $ic;
        public static final int ERROR_CODE_CLIENT_EXCEPTION = -5;
        public static final int ERROR_CODE_EMPTY_RESULT = -4;
        public static final int ERROR_CODE_EMPTY_TOKEN = -2;
        public static final int ERROR_CODE_HOST_NOT_EXIST = -6;
        public static final int ERROR_CODE_MISS_PARAM = -3;
        public static final int ERROR_CODE_SIGN_FAILED = -1;
        public static final int PARAMS_ERROR = 400;
        public static final int SERVER_ERROR = 500;
        public static final int SUCCESS = 0;
        public transient FieldHolder $fh;

        /**
         * Follows the same hook pattern as the outer constructor; it sets no field.
         */
        public ErrorCode() {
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
    }

    /**
     * Four labels, each spelled like the suffix of an ErrorCode name. SIGN_FAILED,
     * CLIENT_EXCEPTION, PARAMS_ERROR, SERVER_ERROR and SUCCESS have no label here, so a
     * code-to-label lookup must handle those codes on its own.
     */
    public static final class ErrorMsg {
        public static Interceptable $ic;
        public static final String ERROR_MSG_EMPTY_RESULT = "EMPTY_RESULT";
        public static final String ERROR_MSG_EMPTY_TOKEN = "EMPTY_TOKEN";
        public static final String ERROR_MSG_HOST_NOT_EXIST = "HOST_NOT_EXIST";
        public static final String ERROR_MSG_MISS_PARAM = "MISS_PARAM";
        public transient FieldHolder $fh;

        public ErrorMsg() {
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
    }
}

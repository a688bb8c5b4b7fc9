/*
 * Defines the result codes and message strings used by the POI place search: negative codes for
 * client-side failures, 0 for success, and 400 and 500 for parameter and server errors. Every
 * class here has its own static Interceptable hook and a per-instance FieldHolder, and each
 * constructor checks that hook before doing anything else.
 */
package com.baidu.mapapi.search.poi.v3;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PoiPlaceConstant {
    /**
     * Stays null unless assigned from outside; while it is null the constructor does nothing.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PoiPlaceConstant() {
        // Titan hot-fix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context is passed to invokeUnInit with id 65536, and the hook reports
            // through context.flag whether it will supply the body.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, this instance is stored as thisArg so the replacement body can
            // act on it, and the constructor returns straight after.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static final class ErrorCode {
        public static Interceptable $ic;
        /**
         * Client-side failures run from -1 to -6, so any negative value is local and any positive
         * value came from the server.
         */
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
         * Uses the same hook pattern as the outer constructor, but reads this class's own $ic.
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

    public static final class ErrorMsg {
        public static Interceptable $ic;
        /**
         * Messages exist for only four of the codes, and each matches an ERROR_CODE constant of
         * the same suffix.
         */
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

/*
 * Groups integer and string constants for driving route searches in nested final classes: result
 * codes with their messages, origin road type, origin and destination binding strategies, car
 * type, single or multiple alternatives, and route tactics. The outer and nested classes carry no
 * instance state besides $fh. Each constructor checks its own class's $ic and lets an installed
 * interceptor run the init body in place of the empty default. Only DrivingRouteSearchTactics has
 * a static initializer, which may install its $ic from the shared class-init interceptor storage
 * when the class loads.
 */
package com.baidu.mapapi.search.route.v2.drive;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DriveRouteConstant {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Three message strings share a name with an ErrorCode field: SUCCESS (0), PARAMS_ERROR (-1)
     * and ERROR_DATA_EMPTY (-5). ERROR_MSG_EMPTY_TOKEN corresponds by name to
     * ERROR_CODE_EMPTY_TOKEN (-2).
     */
    public final static class ErrorMsg {

        public static Interceptable $ic = null;
        public transient FieldHolder $fh;

        public final static String ERROR_MSG_EMPTY_TOKEN = "EMPTY_TOKEN";
        public final static String PARAMS_ERROR = "params check error.";
        public final static String ERROR_DATA_EMPTY = "data is null.";
        public final static String SUCCESS = "SUCCESS";

        /**
         * When the init context has bit 1 set, invokeInitBody runs with this as thisArg and the
         * constructor returns. Otherwise the empty body completes as usual.
         */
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

    /**
     * Success is 0 and each failure is a distinct negative value from -1 to -5.
     * ERROR_CODE_SIGN_FAILED (-3) and ERROR_CODE_CLIENT_EXCEPTION (-4) have no same-named string
     * in ErrorMsg.
     */
    public final static class ErrorCode {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public final static int SUCCESS = 0;

        public final static int PARAMS_ERROR = -1;

        public final static int ERROR_CODE_EMPTY_TOKEN = -2;

        public final static int ERROR_CODE_SIGN_FAILED = -3;

        public final static int ERROR_CODE_CLIENT_EXCEPTION = -4;

        public final static int ERROR_DATA_EMPTY = -5;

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
     * Road types run in sequence from 0 (normal) to 4 (side road). Nothing in this class rejects
     * an int outside 0 to 4.
     */
    public final static class DrivingRouteSearchOriginRoadType {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final int DRIVING_ROUTE_SEARCH_ORIGIN_ROAD_TYPE_NORMAL = 0;
        public static final int DRIVING_ROUTE_SEARCH_ORIGIN_ROAD_TYPE_OVERHEAD = 1;
        public static final int DRIVING_ROUTE_SEARCH_ORIGIN_ROAD_TYPE_UNDERGROUND = 2;
        public static final int DRIVING_ROUTE_SEARCH_ORIGIN_ROAD_TYPE_MAIN_ROAD = 3;
        public static final int DRIVING_ROUTE_SEARCH_ORIGIN_ROAD_TYPE_SIDE_ROAD = 4;

        public DrivingRouteSearchOriginRoadType() {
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
     * Two values only: 0 keeps and 1 removes, matching the encoding of the origin strategy below.
     */
    public final static class DrivingRouteSearchDestBindStrategy {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final int DRIVING_ROUTE_SEARCH_DEST_BIND_KEEP_CLOSED = 0;
        public static final int DRIVING_ROUTE_SEARCH_DEST_BIND_REMOVE_CLOSED = 1;

        public DrivingRouteSearchDestBindStrategy() {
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

    public final static class DrivingRouteSearchOriginBindStrategy {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final int DRIVING_ROUTE_SEARCH_ORIGIN_BIND_KEEP_CLOSED = 0;
        public static final int DRIVING_ROUTE_SEARCH_ORIGIN_BIND_REMOVE_CLOSED = 1;

        public DrivingRouteSearchOriginBindStrategy() {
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
     * 0 selects a normal car and 1 an electric one.
     */
    public final static class DrivingRouteSearchCarType {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final int DRIVING_ROUTE_SEARCH_CAR_TYPE_NORMAL = 0;
        public static final int DRIVING_ROUTE_SEARCH_CAR_TYPE_ELECTRIC = 1;

        public DrivingRouteSearchCarType() {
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
     * 0 requests a single route and 1 multiple routes.
     */
    public final static class DrivingRouteSearchAlternatives {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public static final int DRIVING_ROUTE_SEARCH_ALTERNATIVES_SINGLE = 0;
        public static final int DRIVING_ROUTE_SEARCH_ALTERNATIVES_MULTIPLE = 1;

        public DrivingRouteSearchAlternatives() {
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
     * Unlike the other groups, these tactics are public static but not final. That means they are
     * not compile-time constants, any code can reassign them at run time, and readers see the
     * current value rather than an inlined one. The sequence skips 1: default is 0, then the named
     * tactics take 2 to 13.
     */
    public final static class DrivingRouteSearchTactics {
        public static int DRIVING_ROUTE_SEARCH_TACTICS_DEFAULT = 0; // 默认
        public static int DRIVING_ROUTE_SEARCH_TACTICS_DISTANCE_SHORTEST = 2; // 最短路
        public static int DRIVING_ROUTE_SEARCH_TACTICS_NO_HIGHWAY = 3; // 不走高速
        public static int DRIVING_ROUTE_SEARCH_TACTICS_HIGHWAY_FIRST = 4; // 高速优先
        public static int DRIVING_ROUTE_SEARCH_TACTICS_AVOID_CONGESTION = 5; // 躲避拥堵
        public static int DRIVING_ROUTE_SEARCH_TACTICS_LESS_TOLL = 6; // 尽量少收费
        public static int DRIVING_ROUTE_SEARCH_TACTICS_AVOID_CONGESTION_HIGHWAY = 7; // 避免拥堵并走高速
        public static int DRIVING_ROUTE_SEARCH_TACTICS_AVOID_CONGESTION_NO_HIGHWAY = 8; // 避免拥堵并不走高速
        public static int DRIVING_ROUTE_SEARCH_TACTICS_AVOID_CONGESTION_LESS_TOLL = 9; // 避免拥堵并尽量少收费
        public static int DRIVING_ROUTE_SEARCH_TACTICS_AVOID_CONGESTION_NO_HIGHWAY_LESS_TOLL = 10; // 避免拥堵不走高速并少收费
        public static int DRIVING_ROUTE_SEARCH_TACTICS_NO_HIGHWAY_LESS_TOLL = 11; // 不走高速并少收费
        public static int DRIVING_ROUTE_SEARCH_TACTICS_DISTANCE_PRIORITY = 12; // 距离优先
        public static int DRIVING_ROUTE_SEARCH_TACTICS_TIME_PRIORITY = 13; // 时间优先
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // At class load, the shared ClassClinitInterceptable is asked about this class, keyed
            // by a fixed int and the class's JVM type descriptor. A non-null result may supply the
            // interceptor stored in $ic.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1780598499,
                        "Lcom/baidu/mapapi/search/route/v2/drive/DriveRouteConstant$DrivingRouteSearchTactics;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // $ic is replaced only when the result carries a non-null interceptor, so
                        // a result without one leaves $ic at its default of null.
                        $ic = interceptor;
                    }
                    // When bit 1 of result.flags is set, invokePostClinit is called with the same
                    // key and descriptor after $ic has been assigned.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1780598499,
                                "Lcom/baidu/mapapi/search/route/v2/drive/DriveRouteConstant$DrivingRouteSearchTactics;");
                    }
                }
            }
        }

        /**
         * This constructor passes 65537 to the interceptor, whereas every other constructor in the
         * file passes 65536. Otherwise it follows the same early-return pattern on bit 1 of the
         * init flag.
         */
        public DrivingRouteSearchTactics() {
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
        }
    }

    /**
     * The outer class holds only the nested groups, $ic and $fh, and its constructor uses the same
     * interception check as the nested ones.
     */
    public DriveRouteConstant() {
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

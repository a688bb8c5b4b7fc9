/*
 * Holds the base URLs and path constants for the network layer and decides which host each kind of
 * request goes to. The getters for the b2b, qi ye, general and yi qi fu hosts read the
 * HOST_PROPERTY system property on every call and fall back to their own online constant, so
 * setting that one property redirects all four at once. The qiao host is fixed. isB2b2Host relies
 * on getB2BHost to tell whether a URL targets the b2b host, and it accepts a redirected host only
 * in debug builds.
 */
package com.baidu.newbridge.net;

import android.text.TextUtils;

import com.baidu.newbridge.utils.function.APP;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.Map;

public class BridgeGatewayApi {

    /**
     * The three path prefixes all sit under "/crm/". getGenericPath joins PATH_BUSINESS_WEB with
     * APP_ID_B2B.
     */
    public static final String PATH_BUSINESS_WEB = "/crm/web/";
    public static final String PATH_BUSINESS_FILE = "/crm/file/";
    public static final String PATH_BUSINESS_DOWNLOAD = "/crm/download/";

    public static final String APP_ID_B2B = "b2b";

    /**
     * System property that points every API host below at one base URL, e.g. a local stand-in
     * server "http://127.0.0.1:8765"; unset, the online hosts are used.
     */
    public static final String HOST_PROPERTY = "app.api.host";

    public static final String PREONLINE_URL = "https://preonline-api.example";
    public static final String QA_URL = "https://qa-api.example";
    public static final String ONLINE_URL = "https://b2baifanfan.baidu.com";


    public static final String PREONLINE_B2B_HOST = "http://preonline-b2b.example:8801";//预发环境
    public static final String TEST_B2B_HOST = "https://aiqicha.baidu.com";
    public static final String ONLINE_B2B_HOST = "https://aiqicha.baidu.com";

    public static final String ONLINE_QIAO_URL = "https://qiao.baidu.com";

    public static final String QA_QI_YE_HOST = "https://qiye.baidu.com";
    public static final String ONLINE_QI_YE_HOST = "https://qiye.baidu.com";

    public static final String ONLINE_YI_QI_FU_HOST = "https://yiqifu.baidu.com";

    /**
     * Index 0 holds the same value as TEST_B2B_HOST and ONLINE_B2B_HOST.
     */
    public static final String[] TEST_B2B_HOST_LIST = new String[]{
            "https://aiqicha.baidu.com",//默认
            "http://test-env-5.example",//5机器
            "http://dev-host-01.example:8081",
            "http://test-env-1.example",//1机器
            "http://test-env-2.example",//2机器
            "http://test-env-4.example",//4机器
            "http://preonline-b2b.example:8801",//预发环境
            "http://dev-host-02.example:8081",
            "http://dev-host-03.example:8081",
            "http://dev-host-04.example:8081",
            "http://dev-host-05.example:8081",
            "http://dev-host-06.example:8081",
            "http://dev-host-07.example:8081",
            "http://dev-host-08.example:8010",
            "http://10.12.214.214:8081",
            "http://dev-host-09.example:8081",
            "http://dev-host-10.example:8000",
            "http://test-env-a.example",//测试
            "http://test-env-b.example",//测试
            "http://dev-host-11.example:8081",
    };


    public static boolean isB2b2Host(String url) {
        // Both null and "" return false here, so the startsWith calls below never receive null.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The online prefix matches in every build type and is checked before the debug branch.
        if (url.startsWith(ONLINE_B2B_HOST)) {
            return true;
        }
        // Only debug builds also accept getB2BHost(). With HOST_PROPERTY unset, that is the online
        // host again, so the result matches the check above. With the property set, a URL starting
        // with its value returns true in debug builds and false in release builds.
        if (APP.isDebug()) {
            return url.startsWith(getB2BHost());
        }
        return false;
    }

    /**
     * 获取请求域名
     */
    public static String getB2BHost() {
        // Every build type gets the online host here, so isB2b2Host compares against the same
        // prefix in release and debug builds. The HOST_PROPERTY setting replaces it (local stand-in).
        return System.getProperty(HOST_PROPERTY, ONLINE_B2B_HOST);
    }

    /**
     * Plain concatenation: "/crm/web/" + "b2b" gives "/crm/web/b2b", with no trailing slash.
     */
    public static String getGenericPath() {
        return PATH_BUSINESS_WEB + APP_ID_B2B;
    }

    public static String getQiYeHost() {
        // The property is read on every call, so changing it at runtime affects later calls.
        return System.getProperty(HOST_PROPERTY, ONLINE_QI_YE_HOST);
    }


    /**
     * 获取qiao请求域名
     */
    public static String getQiaoBaiduHost() {
        // Unlike the other host getters, this one ignores HOST_PROPERTY.
        return ONLINE_QIAO_URL;
    }

    public static String getUrlHost() {
        return System.getProperty(HOST_PROPERTY, ONLINE_URL);
    }

    public static String getYiQiFuHost() {
        return System.getProperty(HOST_PROPERTY, ONLINE_YI_QI_FU_HOST);
    }

    public static final Map<String, Map<String, String>> QA_HEAD_MAP = new HashMap<>();


    /**
     * SOURCE retention drops the annotation at compile time. It only marks parameters for readers
     * and tools, and it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER})
    public @interface RequestType {
    }

}

/*
 * Sets up and holds one shared Turbonet network engine for speech recognition traffic, along with
 * slots for two ASR engines and their connection status. init builds the engine through a
 * reflective builder. It sets the app identity, DNS, QUIC, preconnect prefixes chosen from
 * CommonParam or the test flag, an optional HTTP proxy, a JSON configuration string and backup
 * host addresses. It then builds the engine and attaches a network-quality listener that runs on a
 * single-thread executor. The static host and address fields feed both getTurbonetParams and the
 * builder, so changes to them, and calls to setPreConnectHost, setCuid and setLibraryPath, only
 * take effect if made before init. shutdownEngine releases the engine and the executor, and after
 * a successful shutdown init can build a new engine.
 */
package com.baidu.speech.utils.quic;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.speech.core.ASREngine;
import com.baidu.speech.utils.CommonParam;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.websocket.AsrConnectStatus;
import com.baidu.speech.utils.websocket.MSwebSocketListener;
import com.baidu.turbonet.net.TurbonetEngine;
import com.baidu.turbonet.net.c;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The constructor is private, so callers can only reach the single instance that getInstance
 * creates.
 */
public final class QuicEngine {

    private final static String TAG = QuicEngine.class.getSimpleName();
    /**
     * These ids are matched against ASREngine.getCurrentId in setAsrEngine and against the
     * argument of getAsrEngine.
     */
    public static final int TYPE_ENGINE_LEFT = 1;
    public static final int TYPE_ENGINE_RIGHT = 2;
    public  static boolean USE_EXTERNAL_ENGINE = false;
    public static boolean useTestUrl;

    //tb for TcpVipTB QuicVipTB
    public static String TcpVipTB = "203.0.113.1";
    /**
     * These address fields are read each time getTurbonetParams and init build their backup host
     * lists, so reassigning them only affects engines built afterwards.
     */
    public static String QuicVipTB = "203.0.113.1";
    //tn for TcpVipTN QuicVipTN
    public static String TcpVipTN = "203.0.113.2";
    public static String QuicVipTN = "203.0.113.2";

    /**
     * Holds comma-terminated entries, each a URL, a bar and a number; setPreConnectHost rewrites
     * the first entry, and getTurbonetParams hands the whole string to the builder.
     */
    private static String preConnectUrl = "https://vse.speech.example|2,https://qvse.speech.example|1,";
    private static String preConnectHost = null;
    private Context mContext;
    /**
     * Stays null if the class cannot be loaded, in which case the reflective calls in getDnsResult
     * and shutdownEngine fail inside their catch blocks.
     */
    private Class TurbonetEngineCls = null;
    /**
     * Set by init from the builder or by setTurbonetEngine; any non-null value makes init return
     * without building.
     */
    private Object TurbonetEngineObj = null;

    /**
     * getTurbonetUrl puts this host in place of the original one when a QUIC URL is requested.
     */
    private static String quicHost = "qvse.speech.example";

    // Turbonet engine configuration applied to the builder
    private static final String lameReplaceHeavyDutyParameter = "{  \"conn\": {    \"preconnect_first_start_delay\": 500,    \"maintain_check_interval\": 7210,  },  \"bdns\": {    \"label\": \"vse\",    \"force_http_dns_to_v2\": true,  },\"ssl\": {\"zero_rtt_enabled\": false,},  \"nq\": {     \"network_quality_enabled\": true,     \"watch_all\": true,     \"rejudge_interval_sec\": 10,     \"weak_window_sec\": 30,     \"weak_min_cnt\": 10,     \"probe_enabled\": false,     \"weak_policy_tcp_retrans_enable\": true,     \"weak_policy_tcp_retrans_percentage\": 30,     \"weak_policy_tcp_recv_len_enable\": false,     \"weak_policy_http_ttfb_enable\": true,     \"weak_policy_http_ttfb_threshold_ms\": 800,     \"weak_policy_http_ttfb_percentage\": 30,     \"weak_policy_tcp_rtt_enable\": true,     \"weak_policy_tcp_rtt_threshold_ms\": 500,     \"weak_policy_tcp_rtt_percentage\": 30,     \"debug_log\": false,  },}";

    /**
     * Passed to the builder's setAppCuid, so setCuid only takes effect if called before init.
     */
    private String mCuid = "";
    private String libraryPath = "";

    private ASREngine asrEngineLeft;
    private ASREngine asrEngineRight;

    // ws相关变量
    private String url_sn;
    private c mWebSocket = null;
    private MSwebSocketListener mMSwebSocketListener;
    private SampleNetworkQualityListener sampleNetworkQualityListener = null;
    /**
     * Shut down and cleared by shutdownEngine; init also shuts it down if the listener cannot be
     * created.
     */
    private ExecutorService qualityExecutor = null;

    // ws消息钩子
    public static final int WEBSOCKETOPEN = 10;
    public static final int WEBSOCKETFAILURE = 12;
    public static final int WEBSOCKETCLOSE = 13;
    public static final int WEBSOCKETCLOSERROR = 14;
    public static final int WEBSOCKETMESSAGE = 21;

    // ws 重连逻辑
    private int reconnect = 3;

    // ws 连接状态
    public AsrConnectStatus mAsrConnectStatusLeft;
    public AsrConnectStatus mAsrConnectStatusRight;


    private volatile static QuicEngine mInstance;
    public static String[] protocol = {"websocket"};

    /**
     * True only after init reaches its end without an exception; cleared when the reflective
     * shutdown call in shutdownEngine succeeds.
     */
    private boolean hasInit = false;

    private QuicEngine() {
        try {
            TurbonetEngineCls = Class.forName("com.baidu.turbonet.net.TurbonetEngine");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully
     * constructed instance, and the locked second check stops two threads from both constructing
     * one.
     */
    public static QuicEngine getInstance(){
        if(mInstance == null){
            synchronized (QuicEngine.class){
                if(mInstance == null){
                    mInstance = new QuicEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds a fresh map on each call from the current static fields. In the backup list, each of
     * the three hosts is followed by a bar and its two addresses joined by a semicolon, and every
     * entry ends with a comma.
     */
    public static HashMap getTurbonetParams() {
        HashMap<String,Object> theDefaultMap =  new HashMap<String,Object>();
        theDefaultMap.put("enableBaiduDns", true);
        theDefaultMap.put("enableQuic", true);
        theDefaultMap.put("enablePreconn", true);
        theDefaultMap.put("addPreconnPrefixes", preConnectUrl);
        theDefaultMap.put("setForcedQuicHints", "qvse.speech.example:443");
        String ttt = "vse.speech.example|" + TcpVipTB + ";" + TcpVipTN +","
                + "qvse.speech.example|" + QuicVipTB + ";"  + QuicVipTN  + "," +
                "audiotest.speech.example|" + TcpVipTB + ";" + TcpVipTN +",";
        theDefaultMap.put("addBdnsBackupHosts", ttt);
        return theDefaultMap;
    }

    public static void setPreConnectHost(String host) {
        new StringBuilder().append("setPreConnectHost : ").append(host);
        preConnectHost = host;
        preConnectUrl = "https://"+host+"|2,https://qvse.speech.example|1,";
    }

    /**
     * Returns an empty string if no engine is built or if the reflective resolveHost call throws,
     * so callers must treat an empty result as no answer.
     */
    public String getDnsResult(final String host) {
        Object theEngineObj = QuicEngine.getInstance().getTurbonetEngine();
        if(theEngineObj == null){
            return "";
        }
        String ipAddress = "";
        try {
            LogUtil.d(TAG, new String[]{"getDnsResult start:" + System.currentTimeMillis()});
            ipAddress = (String) TurbonetEngineCls.getDeclaredMethod("resolveHost", String.class, boolean.class, int.class).invoke(TurbonetEngineObj, host, false, 500);
            LogUtil.d(TAG, new String[]{"getDnsResult end:" + System.currentTimeMillis()});
            LogUtil.d(TAG, new String[]{"getDnsResult ipAddress:" + ipAddress});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

    /**
     * Any value other than TYPE_ENGINE_RIGHT, such as 0 or 1, yields the left engine, which stays
     * null until setAsrEngine stores one.
     */
    public ASREngine getAsrEngine(int left) {
        LogUtil.e(TAG, new String[]{"getAsrEngine " + left});
        if (left == TYPE_ENGINE_RIGHT) {
            return asrEngineRight;
        } else {
            return asrEngineLeft;
        }
    }

    public URL getTurbonetUrl(String urlString, boolean isQuic) throws MalformedURLException {
        URL url = null;

        if (isQuic) {
            URL tempUrl = new URL(urlString);
            urlString = urlString.replace(tempUrl.getHost(), quicHost) + "_qc";
            url = new URL (urlString);
        } else {
            url = new URL (urlString);
        }
        LogUtil.i(TAG, new String[]{"getTurbonetUrl url=" + urlString + " ,isQuic=" + isQuic});
        return url;
    }

    /**
     * Reads the field under the lock, but setTurbonetEngine writes it without the lock.
     */
    public synchronized Object getTurbonetEngine() {
        return TurbonetEngineObj;
    }

    public void init(Context context) {
        synchronized (this) {
            // A null context, or an engine already present from an earlier build or from
            // setTurbonetEngine, ends the call with nothing changed.
            if (TurbonetEngineObj != null || context == null) {
                return;
            }

            if (hasInit) {
                return;
            }
            // Keeps the application context rather than the context the caller passed in.
            mContext = context.getApplicationContext();

            try {

                Object builderObj = TurbonetEngine.a_2.class.getDeclaredConstructor(Context.class).newInstance(
                        mContext);
                HashMap theParaMap = getTurbonetParams();

                // These fallbacks apply only when a key is missing; getTurbonetParams puts every
                // key, so the map values are the ones used.
                boolean enableBaiduDns = theParaMap.get("enableBaiduDns") == null ? true
                        : (Boolean) theParaMap.get("enableBaiduDns");
                boolean enableQuic = theParaMap.get("enableQuic") == null ? true
                        : (Boolean) theParaMap.get("enableQuic");
                boolean enablePreconn = theParaMap.get("enablePreconn") == null ? true
                        : (Boolean) theParaMap.get("enablePreconn");
                String setForcedQuicHints = theParaMap.get("setForcedQuicHints") == null ? "qvse.speech.example:443"
                        : (String) theParaMap.get("setForcedQuicHints");
                String addPreconnPrefixes = theParaMap.get("addPreconnPrefixes") == null ? preConnectUrl
                        : (String) theParaMap.get("addPreconnPrefixes");

                TurbonetEngine.a_2.class.getDeclaredMethod("setAppName", String.class).invoke(builderObj,"vse");
                TurbonetEngine.a_2.class.getDeclaredMethod("setAppVersion", String.class).invoke(builderObj,"1.0");
                TurbonetEngine.a_2.class.getDeclaredMethod("setAppCuid", String.class).invoke(builderObj,mCuid);
                TurbonetEngine.a_2.class.getDeclaredMethod("enableBaiduDns", boolean.class).invoke(builderObj,enableBaiduDns);
                TurbonetEngine.a_2.class.getDeclaredMethod("enableQuic", boolean.class).invoke(builderObj,enableQuic);
                TurbonetEngine.a_2.class.getDeclaredMethod("setForcedQuicHints", String.class).invoke(builderObj,setForcedQuicHints);
                TurbonetEngine.a_2.class.getDeclaredMethod("enablePreconn", boolean.class).invoke(builderObj,enablePreconn);
                // The map's prefixes are added here first. The branch below then adds a second
                // prefix string, taken from CommonParam.REQUEST_URL if set, else the test URL if
                // useTestUrl is true, else the same map value again.
                TurbonetEngine.a_2.class.getDeclaredMethod("addPreconnPrefixes", String.class).invoke(builderObj,addPreconnPrefixes);
                TurbonetEngine.a_2.class.getDeclaredMethod("enableNetworkQualityEstimator", boolean.class, String.class).invoke(builderObj, true,"");

                // setLibraryName is only called when setLibraryPath supplied a non-empty path
                // before init.
                if (!TextUtils.isEmpty(libraryPath)) {
                    TurbonetEngine.a_2.class.getDeclaredMethod("setLibraryName", String.class).invoke(builderObj,libraryPath);
                }

                if (!TextUtils.isEmpty(CommonParam.REQUEST_URL)) {
                    String ppUrl = "https://" + CommonParam.REQUEST_URL + "|2,https://qvse.speech.example|1,";
                    LogUtil.d(TAG, new String[]{"addPreconnPrefixes:" + ppUrl});
                    TurbonetEngine.a_2.class.getDeclaredMethod("addPreconnPrefixes", String.class).invoke(builderObj,ppUrl);
                } else {
                    if (useTestUrl) {
                        TurbonetEngine.a_2.class.getDeclaredMethod("addPreconnPrefixes", String.class).invoke(builderObj,"https://audiotest.speech.example|2,https://qvse.speech.example|1,");
                    } else {

                        TurbonetEngine.a_2.class.getDeclaredMethod("addPreconnPrefixes", String.class).invoke(builderObj,addPreconnPrefixes);
                    }
                }

                // The proxy host is resolved on the calling thread while the lock is held. An
                // unparsable URL or unknown host only skips the proxy. A URL with no explicit port
                // passes the protocol's default port.
                if (!TextUtils.isEmpty(CommonParam.AGENT_URL)) {
                    URL agentUrl = null;
                    try {
                        agentUrl = new URL(CommonParam.AGENT_URL);
                        InetAddress inetAddress = InetAddress.getByName(agentUrl.getHost());
                        String agentIp = inetAddress.getHostAddress();
                        new StringBuilder().append("proxy ip: ").append(agentIp).append(" port: ")
                                .append(agentUrl.getPort());

                        TurbonetEngine.a_2.class.getDeclaredMethod("setProxyForApp", Proxy.Type.class, String.class, int.class).invoke(builderObj,Proxy.Type.HTTP,
                                agentIp, agentUrl.getPort() == -1 ? agentUrl.getDefaultPort() : agentUrl.getPort());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                // The JSON configuration and the backup host list are applied last, just before
                // build.
                TurbonetEngine.a_2.class.getDeclaredMethod("applyBaiduConfiguration", String.class).invoke(builderObj,lameReplaceHeavyDutyParameter);
                TurbonetEngine.a_2.class.getDeclaredMethod("addBdnsBackupHosts", String.class).invoke(builderObj,"vse.speech.example|" + TcpVipTB + ";" + TcpVipTN + ","
                        + "qvse.speech.example|" + QuicVipTB + ";" + QuicVipTN + ","
                        + "audiotest.speech.example|" + TcpVipTB + ";" + TcpVipTN + ",");
                // From here on the engine field is non-null, so if a later step throws, hasInit
                // stays false but later init calls still return early at the first check.
                TurbonetEngineObj = TurbonetEngine.a_2.class.getDeclaredMethod("build").invoke(builderObj);

                ExecutorService executor = Executors.newSingleThreadExecutor();
                qualityExecutor = executor;

                // If the listener cannot be created, its executor is shut down and no listener is
                // attached, yet the engine stays built and init still counts as successful.
                try {
                    sampleNetworkQualityListener = new SampleNetworkQualityListener(executor);
                } catch (Exception e) {
                    e.printStackTrace();
                    executor.shutdown();
                }
                if (sampleNetworkQualityListener != null) {
                    TurbonetEngine iTurbonetEngineObj = (TurbonetEngine) TurbonetEngineObj;
                    iTurbonetEngineObj.e();
                    iTurbonetEngineObj.a(sampleNetworkQualityListener);
                }

                LogUtil.d(TAG, new String[]{"turbonet init successfully"});
                hasInit = true;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, new String[]{"turbonet lib init failed "});
            }

        }
    }

    /**
     * Reads the fields without the lock and does nothing unless init built both an engine and a
     * listener.
     */
    public void onNetworkQualityStats() {
        if (TurbonetEngineObj != null && sampleNetworkQualityListener != null) {
            TurbonetEngine iTurbonetEngineObj = (TurbonetEngine) TurbonetEngineObj;
            iTurbonetEngineObj.d(sampleNetworkQualityListener);
        }
    }

    /**
     * The engine field is cleared even if the reflective shutdown throws, but hasInit then stays
     * true, so a later init returns without building.
     */
    public synchronized void shutdownEngine() {
        if (TurbonetEngineObj != null) {
            try {
                TurbonetEngineCls.getDeclaredMethod("shutdown").invoke(TurbonetEngineObj);
                hasInit = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            TurbonetEngineObj = null;
            if (qualityExecutor != null) {
                qualityExecutor.shutdown();
                qualityExecutor = null;
            }
        }
    }

    /**
     * A null engine throws when its id is logged; ids other than the two type constants are
     * ignored, leaving both slots as they were.
     */
    public void setAsrEngine(ASREngine asrEngine) {
        LogUtil.e(TAG, new String[]{"setAsrEngine id :" + asrEngine.getCurrentId()});
        if (asrEngine.getCurrentId() == TYPE_ENGINE_LEFT) {
            asrEngineLeft = asrEngine;
        } else if (asrEngine.getCurrentId() == TYPE_ENGINE_RIGHT) {
            asrEngineRight = asrEngine;
        }
    }

    public AsrConnectStatus getmAsrConnectStatusLeft() {
        return mAsrConnectStatusLeft;
    }

    public void setmAsrConnectStatusLeft(AsrConnectStatus mAsrConnectStatusLeft) {
        this.mAsrConnectStatusLeft = mAsrConnectStatusLeft;
    }

    public AsrConnectStatus getmAsrConnectStatusRight() {
        return mAsrConnectStatusRight;
    }

    public void setmAsrConnectStatusRight(AsrConnectStatus mAsrConnectStatusRight) {
        this.mAsrConnectStatusRight = mAsrConnectStatusRight;
    }

    /**
     * Storing a non-null object here makes init skip building, and shutdownEngine will later try
     * to shut it down reflectively.
     */
    public void setTurbonetEngine(Object obj) {
        TurbonetEngineObj = obj;
    }

    public void setCuid(String cuid) {
        LogUtil.i(TAG, new String[]{"cuid = " + cuid});
        mCuid = cuid;
    }

    public static String getPreConnectHost() {
        return preConnectHost;
    }

    /**
     * Read only by init, which passes it to setLibraryName.
     */
    public void setLibraryPath(String path) {
        libraryPath = path;
    }
}

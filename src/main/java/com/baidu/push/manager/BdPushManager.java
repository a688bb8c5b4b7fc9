/*
 * Singleton that connects the app's push configuration to the push SDK and routes notification
 * taps. A Builder collects the application, per-type click handlers, a fallback Activity class, a
 * listener and notification settings. build() opens shared preferences and copies these into the
 * singleton through init(); startPushWork() then calls initPush, which reads vendor keys from
 * manifest metadata, enables the matching vendor proxies and starts the SDK in the main process.
 * openPush later finds the handler for a message type in the static mPushType map, or falls back
 * to launching defaultClass. Each method first offers its call to the interceptor in $ic and
 * returns early when that handles it.
 */
package com.baidu.push.manager;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.BasePush;
import com.baidu.push.BdPushUtils;
import com.baidu.push.listener.BaiduPushListener;
import com.baidu.push.manager.life.AppLifeListenerImpl;
import com.baidu.push.manager.life.AppLifeManger;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 百度推送单例
 */
public class BdPushManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public volatile static BdPushManager instance;

    // Titan hotfix interceptor; when set, calls are handed to the patch first
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Set by init from the builder and replaced even when the builder holds null; read back
     * through getBaiduPushListener.
     */
    public BaiduPushListener baiduPushListener;

    /**
     * Application context saved by initPush; stopReceivePush uses it and does nothing while it is
     * null.
     */
    public Context context;

    /**
     * Activity launched by openPush when no handler is registered for a type; init only overwrites
     * it with a non-null class.
     */
    public Class defaultClass;

    /**
     * Static map from message type to click handler, shared by every caller; init swaps in the
     * builder's map only when that map is non-empty, otherwise the map created in the static block
     * stays.
     */
    public static SparseArray<BasePush> mPushType;

    static {
        // When the class-init interceptor returns a result, its interceptor becomes $ic; if flag
        // bit 1 is also set, the post-init hook runs and the break skips creating mPushType,
        // leaving it null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(674575955, "Lcom/baidu/push/manager/BdPushManager;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(674575955, "Lcom/baidu/push/manager/BdPushManager;");
                        break clinit;
                    }
                }
            }
            mPushType = new SparseArray<>();
        }
    }

    /**
     * Private so instances come only from getInstance. If the interceptor sets bit 1 of the init
     * flag, it runs the init body with this instance and the constructor returns at once.
     */
    private BdPushManager( ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
    }

    /**
     * A non-null interceptor result supplies the instance directly. Otherwise the first null check
     * avoids locking on later calls, and the second, inside the class lock, stops two threads that
     * both saw null from each creating an instance.
     */
    public static BdPushManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (BdPushManager) result.objValue;
            }
        }

        if (instance == null) {
            synchronized (BdPushManager.class) {
                if (instance == null) {
                    instance = new BdPushManager();
                }
            }
        }
        return instance;
    }



    /**
     * The application context is stored before the process check, so stopReceivePush has a context
     * even when this runs in a secondary process. Keys are read and proxies enabled only when the
     * current process name equals the package name, so other processes of the app skip
     * registration.
     */
    private void initPush(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65540, this, context) != null) {
            return;
        }
        if (context != null) {
            this.context = context.getApplicationContext();
        }

        if (context != null && context.getPackageName().equals(BdPushUtils.getProcessName(context))) {
            // 传入厂商的appKey和appSecret
            String vivoPushApiKey     = BdPushUtils.getMetaStringValue(this.context, "com.vivo.push.api_key");
            int vivoPushAppId         = BdPushUtils.getMetaIntValue(this.context, "com.vivo.push.app_id");
            String oppoPushAppKey     = BdPushUtils.getMetaStringValue(this.context, "oppo.app.key");
            String oppoPushAppSecret  = BdPushUtils.getMetaStringValue(this.context, "oppo.app.secret");
            String meizuAppKey        = BdPushUtils.getMetaStringValue(this.context, "mz.app.key");
            int meizuAppId            = BdPushUtils.getMetaIntValue(this.context, "mz.app.id");
            String xiaomiPushAppId    = BdPushUtils.getMetaStringValue(this.context, "xm.app.id");
            String xiaomiPushAppKey   = BdPushUtils.getMetaStringValue(this.context, "xm.app.key");
            String baiDuPushAppKey    = BdPushUtils.getMetaStringValue(this.context, "api_key");

            // Removes the literal text when a value starts with it; for example "xm_app_id12345"
            // becomes "12345". replace drops every occurrence of that text, not only the leading
            // one.
            if (!TextUtils.isEmpty(xiaomiPushAppId) && xiaomiPushAppId.startsWith("xm_app_id")) {
                xiaomiPushAppId = xiaomiPushAppId.replace("xm_app_id", "");
            }
            if (!TextUtils.isEmpty(xiaomiPushAppKey) && xiaomiPushAppKey.startsWith("xm_app_key")) {
                xiaomiPushAppKey = xiaomiPushAppKey.replace("xm_app_key", "");
            }

            // Each vendor proxy is enabled only when its required values were found; an int id
            // read as -1 counts as absent.
            if (vivoPushApiKey != null && vivoPushAppId != -1) {
                PushManager.enableVivoProxy(this.context, true);
            }
            if (oppoPushAppKey != null && oppoPushAppSecret != null) {
                PushManager.enableOppoProxy(this.context, true, oppoPushAppKey, oppoPushAppSecret);
            }
            if (meizuAppId != -1 && meizuAppKey != null) {
                // On API 23 (M) and above the proxy gets true as its second argument, below that
                // false; the numeric id is passed as a string, so 123 becomes "123".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PushManager.enableMeizuProxy(this.context, true, meizuAppId + "", meizuAppKey);
                } else {
                    PushManager.enableMeizuProxy(this.context, false, meizuAppId + "", meizuAppKey);
                }
            }
            if (xiaomiPushAppId != null && xiaomiPushAppKey != null) {
                PushManager.enableXiaomiProxy(this.context, true, xiaomiPushAppId, xiaomiPushAppKey);
            }

            // 启用华为代理
            PushManager.enableHuaweiProxy(this.context, true);
            // These two proxies are enabled without any metadata check.
            PushManager.enableHonorProxy(this.context, true);

            // The SDK starts with 0 as its second argument and the api_key value; without that key
            // no push work begins, even though proxies above may already be enabled.
            if (baiDuPushAppKey != null) {
                PushManager.startWork(this.context, 0, baiDuPushAppKey);
            }
        }
    }

    /**
     * Clears every notification this app has posted; a null context raises a NullPointerException
     * that the catch prints instead of rethrowing.
     */
    public void cancelAllNotification(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, context) != null) {
            return;
        }
        try {
            NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notifManager != null) {
                notifManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁用启动
     */
    public void disableRestart(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, context) != null) {
            return;
        }
        try {
            // Level 1 here versus 0 in enableRestart is the only difference between the two
            // methods; exceptions from the SDK are printed and swallowed.
            PushManager.setPushLaunchTaskLevel(1, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启用启动
     */
    public void enableRestart(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, context) != null) {
            return;
        }
        try {
            PushManager.setPushLaunchTaskLevel(0, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the interceptor's object when it supplies a result, otherwise the listener stored by
     * init, which is null until init runs.
     */
    public BaiduPushListener getBaiduPushListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (BaiduPushListener) result.objValue;
            }
        }
        return baiduPushListener;
    }

    /**
     * A null builder throws at once. Zero resource ids and null names are skipped, so values saved
     * earlier stay in preferences. build calls initSharePreferences before this, and the saves
     * here go through the same utility.
     */
    public void init(Context context, Builder builder) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048580, this, context, builder) != null) {
            return;
        }
        Objects.requireNonNull(builder, "please new builder before use");
        if (Builder.getAudioResId(builder) != 0) {
            BdPushUtils.saveInt(context, "audio", Builder.getAudioResId(builder));
        }
        baiduPushListener = Builder.getBaiduPushListener(builder);
        if (Builder.getDefaultClass(builder) != null) {
            defaultClass = Builder.getDefaultClass(builder);
        }
        if (Builder.getNotificationChannelName(builder) != null) {
            BdPushUtils.saveString(context, "channel_name", Builder.getNotificationChannelName(builder));
        }
        if (Builder.getNotificationIconResId(builder) != 0) {
            BdPushUtils.saveInt(context, "notification_icon", Builder.getNotificationIconResId(builder));
        }
        // getPushType returns a raw SparseArray, so this assignment is unchecked; an empty map
        // leaves the previous handlers in place.
        if (Builder.getPushType(builder) != null && Builder.getPushType(builder).size() != 0) {
            mPushType = Builder.getPushType(builder);
        }
    }

    /**
     * 跳转
     */
    public void openPush(Context context, int pushType, long mid, JSONObject jsonObject) {
        Interceptable interceptable = $ic;
        // The four arguments reach invokeCommon as an Object array, with the int and long boxed.
        if (interceptable != null
                && interceptable.invokeCommon(1048581, this, new Object[]{context, pushType, mid, jsonObject}) != null) {
            return;
        }
        // If no handler matches and defaultClass is null, the tap is dropped without any action.
        BasePush basePush = mPushType.get(pushType);
        if (basePush != null) {
            basePush.click(context, pushType, mid, jsonObject);
        } else if (defaultClass != null) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, such as
            // the application context, and startActivity from such a context throws without it.
            context.startActivity(new Intent(context, defaultClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 跳转
     */
    public void openPush(Context context, int pushType, String body) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLIL(1048582, this, context, pushType, body) != null) {
            return;
        }
        // Same lookup as the other overload, but the handler receives the raw body string instead
        // of type, id and JSON.
        BasePush basePush = mPushType.get(pushType);
        if (basePush != null) {
            basePush.click(context, body);
        } else if (defaultClass != null) {
            context.startActivity(new Intent(context, defaultClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 停止接收推送消息
     */
    public void stopReceivePush() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
            return;
        }
        // context is only set once initPush has run with a non-null context; before that this call
        // does nothing.
        if (context != null) {
            PushManager.stopWork(context);
        }

    }

    /**
     * Collects settings through chained setters that return this same builder. build() needs
     * setApplication to have been given a non-null Application, since context comes only from
     * there; startPushWork also needs it and does nothing without it.
     */
    public static class Builder {
        // Titan hotfix interceptor; when set, calls are handed to the patch first
        public static Interceptable $ic;

        public transient FieldHolder $fh;

        /**
         * 应用上下文
         */
        public Context context;

        /**
         * Application 实例
         */
        public Application mApplication;

        /**
         * 消息类型（PUSH SDK/厂商PUSH）与类的映射关系
         */
        public SparseArray<BasePush> pushType;

        /**
         * 无对应推送类型时跳转的类
         */
        public Class defaultClass;

        /**
         * NotificationChannel 名称
         */
        public String notificationChannelName;

        /**
         * 监听百度push sdk 的回调
         */
        public BaiduPushListener baiduPushListener;

        /**
         * 通知栏图标
         */
        public int notificationIconResId;

        /**
         * 声音资源id
         */
        public int audioResId;

        /**
         * If the interceptor's init flag has bit 1 set, its init body runs and this constructor
         * returns before pushType is created, leaving it null.
         */
        public Builder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            // Created here so addPushType can put into it without a null check.
            pushType = new SparseArray<>();
        }

        /**
         * 监听百度push sdk 的回调
         *
         * @param baiduPushListener baidupushListener
         * @return builder
         */
        public Builder setBaiduPushListener(BaiduPushListener baiduPushListener) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048580, this, baiduPushListener);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            this.baiduPushListener = baiduPushListener;
            return this;
        }

        /**
         * 设置上下文
         *
         * @param context 上下文参数
         * @return builder
         */
        public Builder setApplication(Application context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048578, this, context);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            // A null argument leaves both fields unchanged, and build would then fail on the null
            // context.
            if (context != null) {
                this.mApplication = context;
                this.context = context.getApplicationContext();
            }
            return this;
        }

        /**
         * 设置 NotificationChannel 名称
         *
         * @param channelName 名称
         * @return builder
         */
        public Builder setChannelName(String channelName) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048581, this, channelName);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            this.notificationChannelName = channelName;
            return this;
        }

        /**
         * 设置Activity类
         *
         * @param defaultClass 类
         * @return builder
         */
        public Builder setDefaultClass(Class defaultClass) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048582, this, defaultClass);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            this.defaultClass = defaultClass;
            return this;
        }

        /**
         * 设置通知栏图标
         *
         * @param resId 图标id
         * @return builder
         */
        public Builder setNotificationIcon(int resId) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeI(1048583, this, resId);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            this.notificationIconResId = resId;
            return this;
        }

        /**
         * 设置声音
         * @param audioResId 资源id
         * @return builder
         */
        public Builder setAudioResId(int audioResId) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeI(1048579, this, audioResId);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            this.audioResId = audioResId;
            return this;
        }

        /**
         * 推送类型
         *
         * @param type   类型
         * @param iPushJump 跳转，与哪个类
         * @return builder
         */
        public Builder addPushType(int type, BasePush iPushJump) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeIL(1048576, this, type, iPushJump);
                if (result != null) {
                    return (Builder) result.objValue;
                }
            }
            // put replaces any handler already stored under the same type, so the last call for a
            // type wins.
            pushType.put(type, iPushJump);
            return this;
        }

        public void build() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
                return;
            }
            // Throws with this message when setApplication never received a non-null Application.
            // Preferences are set up before init because init writes audio, channel name and icon
            // through BdPushUtils.
            Objects.requireNonNull(context, "context 不能为空");
            BdPushUtils.initSharePreferences(context);
            BdPushManager.getInstance().init(context, this);
        }

        public void startPushWork() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048584, this) != null) {
                return;
            }
            // Nothing happens without a context. startPush runs initPush on the singleton, then an
            // AppLifeManger built from mApplication gets an AppLifeListenerImpl for the same
            // context.
            if (context != null) {
                startPush(BdPushManager.getInstance(), context);
                AppLifeManger appLifeManger = new AppLifeManger(mApplication);
                appLifeManger.addListener(new AppLifeListenerImpl(context));
            }
        }

        /**
         * These static getters are how BdPushManager.init reads the builder's fields.
         */
        public static int getAudioResId(Builder builder) {
            return builder.audioResId;
        }

        public static int getNotificationIconResId(Builder builder) {
            return builder.notificationIconResId;
        }

        public static String getNotificationChannelName(Builder builder) {
            return builder.notificationChannelName;
        }

        public static SparseArray getPushType(Builder builder) {
            return builder.pushType;
        }

        public static BaiduPushListener getBaiduPushListener(Builder builder) {
            return builder.baiduPushListener;
        }

        public static Class getDefaultClass(Builder builder) {
            return builder.defaultClass;
        }
    }

    /**
     * Static route to the private initPush; startPushWork is its caller here, and a null instance
     * throws a NullPointerException.
     */
    public static void startPush(BdPushManager instance, Context context) {
        instance.initPush(context);
    }
}

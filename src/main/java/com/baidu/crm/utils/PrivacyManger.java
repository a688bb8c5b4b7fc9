/*
 * Relays events made of a name string, an optional subject and an int from any thread to a single
 * registered listener on the main thread. The static initializer creates the one instance unless
 * the interceptor's result sets flag bit 1. Callers get it with getInstance, register with
 * setOnPrivacyEventListener, then report through onTrace. Each call posts a runnable to a
 * main-looper Handler, and that runnable reaches dispatchEvent or dispatchEventWithSubject through
 * the static notify helpers. getInstance, the setter and both onTrace overloads first defer to the
 * interceptor in $ic when it is set.
 */
package com.baidu.crm.utils;

import android.os.Handler;
import android.os.Looper;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PrivacyManger {
    /**
     * Public name strings that callers pass as the event name; nothing in this class checks that a
     * name is one of them.
     */
    public static final String COLLECT_ADDRESSBOOK = "addressbook";
    public static final String COLLECT_CLIPBOARD = "clipboard";
    public static final String COLLECT_LOCATION = "location";
    public static final String COLLECT_PHONE = "phone";
    public static final String COLLECT_PICTURE = "picture";
    public static final String COLLECT_VOICE = "voice";
    public static PrivacyManger instance;
    public static Interceptable $ic;
    public static final String SYSTEM_ANDROID_ID = "AndroidID";
    public static final String SYSTEM_IMEI = "IMEI";
    public static final String SYSTEM_MAC = "Mac地址";
    public static final String SYSTEM_OAID = "OAID";
    public transient FieldHolder $fh;
    /**
     * Bound to the main looper in the constructor, so every posted event runs on the UI thread
     * whatever thread called onTrace.
     */
    public Handler handler;
    /**
     * Only one listener is held, and it is read when the posted event runs, not when onTrace is
     * called, so a listener set or cleared in between decides delivery.
     */
    public OnPrivacyEventListener onPrivacyEventListener;

    static {
        // Hotfix runtime may take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // When flag bit 1 is set, breaking out of this labelled block skips creating the instance
        // here.
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-2008574730, "Lcom/baidu/crm/utils/PrivacyManger;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-2008574730, "Lcom/baidu/crm/utils/PrivacyManger;");
                        break init;
                    }
                }
            }
            instance = new PrivacyManger();
        }
    }

    public interface OnPrivacyEventListener {
        void onEvent(String str, String str2, int i);
    }

    private PrivacyManger() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            int i2 = i & 1;
            if (i2 != 0) {
                int i3 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Delivers with a null subject; with no listener registered the event is dropped silently.
     */
    private void dispatchEvent(String str, int i) {
        OnPrivacyEventListener onPrivacyEventListener = this.onPrivacyEventListener;
        if (onPrivacyEventListener != null) {
            onPrivacyEventListener.onEvent(str, null, i);
        }
    }

    private void dispatchEventWithSubject(String str, String str2, int i) {
        OnPrivacyEventListener onPrivacyEventListener = this.onPrivacyEventListener;
        if (onPrivacyEventListener != null) {
            onPrivacyEventListener.onEvent(str, str2, i);
        }
    }

    public static PrivacyManger getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65540, null)) != null) {
            return (PrivacyManger) invokeV.objValue;
        }
        return instance;
    }

    /**
     * Static bridges that the posted lambdas call to reach the private dispatch methods.
     */
    public static void notifyEvent(PrivacyManger privacyManger, String str, int i) {
        privacyManger.dispatchEvent(str, i);
    }

    public static void notifyEventWithSubject(PrivacyManger privacyManger, String str, String str2, int i) {
        privacyManger.dispatchEventWithSubject(str, str2, i);
    }

    /**
     * Replaces any previous listener; passing null stops delivery.
     */
    public void setOnPrivacyEventListener(OnPrivacyEventListener onPrivacyEventListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, onPrivacyEventListener) == null) {
            this.onPrivacyEventListener = onPrivacyEventListener;
        }
    }

    /**
     * Returns immediately and delivery happens later on the main thread, so the listener never
     * runs inside this call, even when onTrace is called from the main thread.
     */
    public void onTrace(String str, String str2, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048577, this, str, str2, i) == null) {
            // Deliver the event on the main thread
            this.handler.post(() -> notifyEventWithSubject(this, str, str2, i));
        }
    }

    /**
     * Works like the three-argument onTrace, but the listener receives a null subject.
     */
    public void onTrace(String str, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, str, i) == null) {
            this.handler.post(() -> notifyEvent(this, str, i));
        }
    }
}

/*
 * A process-wide, reflection-based event bus. register scans a subscriber's own public onEvent
 * methods that take one parameter, and files each as a BdSubscription in mSubscribers under that
 * parameter's class; unregister scans again and removes the matching entries. send delivers an
 * event at once on the calling thread. post instead clones each subscription, attaches the event
 * and hands it to the main-thread or background poster. Events are matched by their exact runtime
 * class, so a handler declared for a supertype is not reached. getsInstance builds the single
 * instance lazily, creating the map and starting the background poster.
 */
package com.baidu.browser.core.event;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.browser.core.BdApplicationWrapper;
import com.baidu.browser.core.util.BdLog;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BdEventBus {
    public static final int BRIDGE = 64;
    public static final String EVENT_METHOD_NAME = "onEvent";
    public static final String LOG_TAG;
    /**
     * Sum of the modifier bits that disqualify a handler: 4096 synthetic + 1024 abstract + 64
     * bridge + 8 static = 5192.
     */
    public static final int MODIFIERS_IGNORE = 5192;
    public static final int SYNTHETIC = 4096;
    /**
     * Values for the thread argument of post; postEvent treats any other value like THREAD_MAIN.
     */
    public static final int THREAD_BACKGROUND = 2;
    public static final int THREAD_MAIN = 1;
    /**
     * volatile so the double-checked creation in getsInstance publishes a fully constructed bus to
     * other threads.
     */
    public static volatile BdEventBus sInstance;
    public Context mContext;
    public BdEventBackgroundPoster mBackgroundPoster;
    public BdEventMainThreadPoster mMainthreadPoster;
    /**
     * Keyed by event class; each list is copy-on-write, so a delivery loop iterates a snapshot
     * even if subscriptions change during it.
     */
    public Map<Class<?>, CopyOnWriteArrayList<BdSubscription>> mSubscribers;
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    static {
        LOG_TAG = "BdEventBus";
        // During class initialisation an interceptor from the storage may install $ic, and result
        // flag bit 1 requests a follow-up post-init call.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-443268061, "Lcom/baidu/browser/core/event/BdEventBus;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-443268061, "Lcom/baidu/browser/core/event/BdEventBus;");
                }
            }
        }
    }

    private BdEventBus() {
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
        this.mContext = BdApplicationWrapper.getInstance();
        // init must run in the constructor, because every other method reads mSubscribers and the
        // posters without null checks.
        init();
    }

    private void init() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            this.mSubscribers = new HashMap();
            this.mBackgroundPoster = new BdEventBackgroundPoster(LOG_TAG);
            // The background poster is started once, when the singleton is built.
            this.mBackgroundPoster.start();
            this.mMainthreadPoster = new BdEventMainThreadPoster();
        }
    }

    public static BdEventBus getsInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (BdEventBus) result.objValue;
            }
        }
        // Double-checked locking: the unsynchronised read skips the lock once the instance exists,
        // and the second check inside the lock stops two threads from each creating a bus.
        if (sInstance == null) {
            synchronized (BdEventBus.class) {
                if (sInstance == null) {
                    sInstance = new BdEventBus();
                }
            }
        }
        return sInstance;
    }

    private List<BdSubscription> findSubscription(Object subscriber) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65538, this, subscriber)) != null) {
            return (List) result.objValue;
        }
        List<BdSubscription> subs = new ArrayList<>();
        Class<?> clazz = subscriber.getClass();
        Method[] methods = null;
        try {
            // getDeclaredMethods lists only methods declared by the subscriber's own class, so
            // onEvent methods inherited from a superclass are not found; if the lookup throws, the
            // trace is printed and an empty list results.
            methods = clazz.getDeclaredMethods();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        if (methods != null) {
            for (Method method : methods) {
                String methodName = method.getName();
                if (!(TextUtils.isEmpty(methodName) || !methodName.equals(EVENT_METHOD_NAME))) {
                    int modifiers = method.getModifiers();
                    // only public, non-static, non-abstract, non-bridge, non-synthetic methods
                    if ((modifiers & 1) != 0 && (modifiers & MODIFIERS_IGNORE) == 0) {
                        Class<?>[] types = method.getParameterTypes();
                        // Exactly one parameter is required and its type becomes the event class,
                        // e.g. onEvent(LoginEvent e) subscribes to LoginEvent.
                        if (types != null && types.length == 1) {
                            subs.add(new BdSubscription(subscriber, method, types[0]));
                        }
                    }
                }
            }
        }
        return subs;
    }

    private void postEvent(BdSubscription sub, int thread) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65541, this, sub, thread) == null) {
            // 1 routes to mMainthreadPoster, 2 to mBackgroundPoster, and anything else, such as 0
            // or 3, falls back to mMainthreadPoster.
            switch (thread) {
                case 1:
                    this.mMainthreadPoster.postMessage(sub);
                    return;
                case 2:
                    this.mBackgroundPoster.postMessage(sub);
                    return;
                default:
                    this.mMainthreadPoster.postMessage(sub);
                    return;
            }
        }
    }

    public void checkWhenDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Drops every subscription for every event class at once; afterwards post and send
            // only log that nothing is registered until some object registers again.
            this.mSubscribers.clear();
        }
    }

    public void post(Object event, int thread) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048577, this, event, thread) == null) {
            Class<?> eventClazz = event.getClass();
            // Lookup uses the exact runtime class of the event; a null event throws
            // NullPointerException at getClass above.
            if (!this.mSubscribers.containsKey(eventClazz)) {
                BdLog.d(LOG_TAG, "no subscriber registered for " + event.getClass().getSimpleName());
            } else {
                CopyOnWriteArrayList<BdSubscription> subs = this.mSubscribers.get(eventClazz);
                if (subs != null) {
                    BdSubscription temp;
                    for (BdSubscription sub : subs) {
                        // Each delivery gets its own clone carrying the event, so queued
                        // deliveries of different events to the same subscription do not overwrite
                        // each other's mEvent.
                        temp = sub.clone();
                        temp.mEvent = event;
                        postEvent(temp, thread);
                    }
                }
            }
        }
    }

    public void register(Object subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, subscriber) == null) {
            // Duplicates are detected with BdSubscription.equals, which compares only the
            // subscriber instance, so registering the same object twice adds nothing and only
            // logs.
            for (BdSubscription newsub : findSubscription(subscriber)) {
                // The first subscription for an event class creates that class's list.
                if (!this.mSubscribers.containsKey(newsub.mEventClass)) {
                    CopyOnWriteArrayList<BdSubscription> subs = new CopyOnWriteArrayList<>();
                    subs.add(newsub);
                    this.mSubscribers.put(newsub.mEventClass, subs);
                } else if (!this.mSubscribers.get(newsub.mEventClass).contains(newsub)) {
                    this.mSubscribers.get(newsub.mEventClass).add(newsub);
                } else {
                    BdLog.d(LOG_TAG, "this class had been registered!");
                }
            }
        }
    }

    public void send(Object event) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, event) == null) {
            Class<?> eventClazz = event.getClass();
            if (!this.mSubscribers.containsKey(eventClazz)) {
                BdLog.d(LOG_TAG, "no subscriber registered for " + event.getClass().getSimpleName());
            } else {
                CopyOnWriteArrayList<BdSubscription> subs = this.mSubscribers.get(eventClazz);
                if (subs != null) {
                    // Runs each handler synchronously on the caller's thread in list order; the
                    // event is stored on the registered subscription itself, not on a clone.
                    for (BdSubscription sub : subs) {
                        sub.mEvent = event;
                        sub.invoke();
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, subscriber) == null) {
            // A fresh scan yields subscriptions equal to the registered ones by subscriber
            // identity, so remove finds them; emptied lists stay in the map, so a later post or
            // send of that class iterates an empty list and does nothing.
            for (BdSubscription sub : findSubscription(subscriber)) {
                if (this.mSubscribers.containsKey(sub.mEventClass)) {
                    this.mSubscribers.get(sub.mEventClass).remove(sub);
                }
            }
        }
    }
}

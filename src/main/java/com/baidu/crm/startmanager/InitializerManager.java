/*
 * Registers startup tasks, checks their dependency rules, and runs each one on the main thread or
 * on a worker thread, optionally after a delay. Callers get the singleton with getInstance,
 * register classes with addComponent (which instantiates them at once), optionally call
 * setFromSplash, and then call build. build validates each registered task, splits them into main
 * and IO lists, runs the main list through doInit on mainThreadHandler and hands the IO list to
 * TaskScheduler. doInit walks dependencies depth-first and uses the shared set of in-progress
 * tasks to detect cycles. Most methods first offer the call to the interceptor in $ic and run
 * their own body only when it is absent or returns null.
 */
package com.baidu.crm.startmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.newbridge.PeriodicTask;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.example.pollingmanager.thread.TaskScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 初始化管理类
 */
public class InitializerManager {
    public static Interceptable $ic;
    @SuppressLint({"StaticFieldLeak"})
    public static Context mContext;
    @SuppressLint({"StaticFieldLeak"})
    public static volatile InitializerManager sInitializerManager;
    public transient FieldHolder $fh;
    public List<Initializer> ioThreadTaskList;
    public List<Initializer> mainThreadTaskList;
    public boolean fromSplash;
    /**
     * One instance per registered class; doInit resolves dependency classes through it, and a
     * class absent from it is skipped as a dependency.
     */
    public Map<Class<? extends Initializer>, Initializer> taskMap;
    /**
     * Initializers whose doInit has started but whose init has not yet run; synchronized because
     * doInit calls on the main thread and on the worker thread both add and remove entries.
     */
    public Set<Initializer> set;
    /**
     * Created in the constructor, so it posts to the Looper of the thread that first calls
     * getInstance.
     */
    public Handler mainThreadHandler;

    static {
        // When a class-init interceptor is registered it may supply the interceptor stored in $ic,
        // which the methods then consult first.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-132488661,
                    "Lcom/baidu/crm/startmanager/InitializerManager;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-132488661, "Lcom/baidu/crm/startmanager/InitializerManager;");
                }
            }
        }
    }

    private InitializerManager() {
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
        this.taskMap = new HashMap<>();
        this.set = Collections.synchronizedSet(new HashSet());
        this.mainThreadTaskList = new ArrayList();
        this.ioThreadTaskList = new ArrayList();
        // The no-argument Handler constructor binds to the current thread's Looper and throws if
        // that thread has none.
        this.mainThreadHandler = new Handler();
    }

    private void cacheInitModel(Class<? extends Initializer> cls, InitThread initThread, long delayTime) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65541, this, new Object[]{cls, initThread, Long.valueOf(delayTime)}) == null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor; if it fails, the
                // stack trace is printed and the class is not registered.
                Initializer newInstance = cls.newInstance();
                newInstance.initModel.setThread(initThread);
                newInstance.initModel.setDelayTime(delayTime);
                // Registering the same class again replaces the earlier instance along with its
                // thread and delay.
                this.taskMap.put(cls, newInstance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void doInit(Handler handler, Initializer initializer) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, this, handler, initializer) == null) {
            // Tasks already done (isInit 1) are skipped, so a task reached both as a dependency
            // and from the list runs once.
            if (initializer.initModel.getIsInit() == 0) {
                // Reaching a task still in the set means it is on the current dependency chain.
                // For example, with A depending on B and B on A, doInit(A) adds A and recurses
                // into B. It then adds B, recurses into A and throws here.
                if (this.set.contains(initializer)) {
                    throw new RuntimeException("Cannot initialize " + initializer.getClass().getName() + " Cycle dependency");
                }
                this.set.add(initializer);
                List<Class<? extends Initializer>> dependencies = initializer.dependencies();
                // Dependencies run first, depth-first and in list order, on the same handler;
                // build has already checked that they share this task's thread and have no delay.
                if (dependencies != null && dependencies.size() != 0) {
                    Iterator<Class<? extends Initializer>> it = dependencies.iterator();
                    while (it.hasNext()) {
                        Initializer dependency = this.taskMap.get(it.next());
                        if (dependency != null) {
                            doInit(handler, dependency);
                        }
                    }
                }
                // A delayed task stays in the set until runInit executes on the handler's thread;
                // a task with delay 0 runs synchronously and leaves the set right after.
                if (initializer.initModel.getDelayTime() != 0) {
                    handler.postDelayed(() -> runInit(initializer), initializer.initModel.getDelayTime());
                } else {
                    initializer.init(mContext);
                    this.set.remove(initializer);
                }
            }
        }
    }

    private void doIoThreadInit(final List<Initializer> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65543, this, list) == null) {
            // With no IO tasks nothing is submitted to TaskScheduler.
            if (list.size() != 0) {
                TaskScheduler.getInstance().submit("initializer", new PeriodicTask() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    {
                        Interceptable interceptable = $ic;
                        if (interceptable != null) {
                            InitContext context = TitanRuntime.newInitContext();
                            Object[] os = new Object[2];
                            context.initArgs = os;
                            os[0] = InitializerManager.this;
                            os[1] = list;
                            interceptable.invokeUnInit(65536, context);
                            int flag = context.flag;
                            if ((flag & 1) != 0) {
                                int i = flag & 2;
                                context.thisArg = this;
                                interceptable.invokeInitBody(65536, context);
                            }
                        }
                    }

                    @Override
                    public void runTask(PeriodicTask periodicTask) {
                        Interceptable interceptable = $ic;
                        if (interceptable == null || interceptable.invokeL(1048576, this, periodicTask) == null) {
                            // A thread of its own, so the quit Looper ends with it and no pool thread keeps it.
                            new Thread(() -> {
                                try {
                                    // The worker needs its own Looper so the Handler below can run
                                    // delayed tasks. Looper.loop then blocks this thread processing
                                    // them, and quits once the longest delay has passed.
                                    Looper.prepare();
                                    Handler handler = new Handler();
                                    long maxDelay = 0;
                                    // Tracks the longest delay so the quit message lands after
                                    // every delayed init. For delays 0, 500 and 2000 the quit is
                                    // posted for 2000 ms. It was posted later than the 2000 ms
                                    // task, so the queue runs it after that task.
                                    for (Initializer initializer : list) {
                                        doInit(handler, initializer);
                                        maxDelay = Math.max(maxDelay, initializer.initModel.getDelayTime());
                                    }
                                    handler.postDelayed(() -> handler.getLooper().quit(), maxDelay);
                                    Looper.loop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Rethrow the failure on the main thread so it is not swallowed by the worker
                                    mainThreadHandler.post(() -> sneakyThrow(e));
                                }
                            }, "initializer").start();
                        }
                    }
                });
            }
        }
    }

    private void doMainThreadInit(List<Initializer> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65544, this, list) == null) {
            // Runs on the calling thread; tasks with no delay finish before build returns, and
            // delayed ones are posted to mainThreadHandler.
            for (Initializer initializer : list) {
                doInit(this.mainThreadHandler, initializer);
            }
        }
    }

    public static InitializerManager getInstance(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65545, null, context)) != null) {
            return (InitializerManager) invokeL.objValue;
        }
        // Every call, even after the instance exists, overwrites mContext with this context's
        // application context.
        Objects.requireNonNull(context, "Context can not be null");
        mContext = context.getApplicationContext();
        // Double-checked locking: the lock is taken only while no instance exists yet, and the
        // second check stops two threads from both constructing one.
        if (sInitializerManager == null) {
            synchronized (InitializerManager.class) {
                if (sInitializerManager == null) {
                    sInitializerManager = new InitializerManager();
                }
            }
        }
        return sInitializerManager;
    }

    private void runInit(Initializer initializer) {
        // Posted by doInit for delayed tasks; removing the task from the set after init lets a
        // later doInit treat it as no longer in progress.
        initializer.init(mContext);
        this.set.remove(initializer);
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and callers infer an unchecked T, so even a checked
        // throwable leaves without being declared by them.
        throw (T) thrown;
    }

    public InitializerManager addComponent(Class<? extends Initializer> cls) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, cls)) == null) {
            // Defaults: main thread, no delay.
            addComponent(cls, InitThread.MAIN, 0);
            return this;
        }
        return (InitializerManager) invokeL.objValue;
    }

    public void build() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // taskMap is a HashMap, so tasks enter the lists in hash order; only dependencies
            // impose an order on execution.
            for (Map.Entry<Class<? extends Initializer>, Initializer> entry : this.taskMap.entrySet()) {
                Class<? extends Initializer> key = entry.getKey();
                Initializer value = entry.getValue();
                // Copied before any task runs, so initSdk can read it.
                value.fromSplash = this.fromSplash;
                List<Class<? extends Initializer>> dependencies = value.dependencies();
                if (dependencies != null) {
                    Iterator<Class<? extends Initializer>> it = dependencies.iterator();
                    while (it.hasNext()) {
                        Class<? extends Initializer> next = it.next();
                        // Only registered dependencies are checked; an unregistered class in
                        // dependencies() is ignored here and in doInit.
                        Initializer initializer = this.taskMap.get(next);
                        if (initializer != null) {
                            // A dependency may not be delayed, since doInit only posts delayed
                            // work and the dependent would then run before it finishes.
                            if (initializer.initModel.getDelayTime() != 0) {
                                throw new RuntimeException(next.getName() + " is delay task ,delay task can not be dependency");
                            } else if (value.initModel.getThread() != initializer.initModel.getThread()) {
                                throw new RuntimeException(key.getName() + " is  " + value.initModel.getThread() + " thread task, but " + next.getName() + " is " + initializer.initModel.getThread() + " thread task ,they must be same thread task ");
                            }
                        }
                    }
                }
                // Any value other than InitThread.MAIN goes to the IO list.
                if (value.initModel.getThread() == InitThread.MAIN) {
                    this.mainThreadTaskList.add(value);
                } else {
                    this.ioThreadTaskList.add(value);
                }
            }
            // Main-thread tasks run first and synchronously; IO tasks are then handed to the
            // scheduler.
            doMainThreadInit(this.mainThreadTaskList);
            doIoThreadInit(this.ioThreadTaskList);
        }
    }

    public InitializerManager setFromSplash(boolean fromSplash) {
        InterceptResult invokeZ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeZ = interceptable.invokeZ(1048581, this, fromSplash)) == null) {
            this.fromSplash = fromSplash;
            return this;
        }
        return (InitializerManager) invokeZ.objValue;
    }

    public InitializerManager addComponent(Class<? extends Initializer> cls, InitThread initThread) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(1048578, this, cls, initThread)) == null) {
            addComponent(cls, initThread, 0);
            return this;
        }
        return (InitializerManager) invokeLL.objValue;
    }

    public InitializerManager addComponent(Class<? extends Initializer> cls, long delayTime) {
        InterceptResult invokeLJ;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLJ = interceptable.invokeLJ(1048577, this, cls, delayTime)) == null) {
            addComponent(cls, InitThread.MAIN, delayTime);
            return this;
        }
        return (InitializerManager) invokeLJ.objValue;
    }

    public InitializerManager addComponent(Class<? extends Initializer> cls, InitThread initThread, long delayTime) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048579, this, new Object[]{cls, initThread, Long.valueOf(delayTime)})) == null) {
            // All other addComponent overloads end here.
            cacheInitModel(cls, initThread, delayTime);
            return this;
        }
        return (InitializerManager) invokeCommon.objValue;
    }
}

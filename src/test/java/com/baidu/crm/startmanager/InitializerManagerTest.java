package com.baidu.crm.startmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InitializerManagerTest {

    static final List<String> RUN = new CopyOnWriteArrayList<>();
    static CountDownLatch ioDone;
    /** The worker's looper, quit after each test (and the manager dropped): left looping, its queue spins a core for the rest of the run. */
    static volatile Looper ioLooper;

    public static class Base extends Initializer {
        @Override
        public void initSdk(Context context) {
            RUN.add(getClass().getSimpleName() + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@io"));
            if (Looper.myLooper() != Looper.getMainLooper()) {
                ioLooper = Looper.myLooper();
            }
        }

        @Override
        public List<Class<? extends Initializer>> dependencies() {
            return null;
        }
    }

    public static class Config extends Base {
    }

    /** Needs Config first. */
    public static class Request extends Base {
        @Override
        public List<Class<? extends Initializer>> dependencies() {
            return Collections.singletonList(Config.class);
        }
    }

    /** Needs Request and Config. */
    public static class Share extends Base {
        @Override
        public List<Class<? extends Initializer>> dependencies() {
            return Arrays.asList(Request.class, Config.class);
        }
    }

    public static class Ping extends Base {
        @Override
        public List<Class<? extends Initializer>> dependencies() {
            return Collections.singletonList(Pong.class);
        }
    }

    public static class Pong extends Base {
        @Override
        public List<Class<? extends Initializer>> dependencies() {
            return Collections.singletonList(Ping.class);
        }
    }

    public static class IoLast extends Base {
        @Override
        public void initSdk(Context context) {
            super.initSdk(context);
            ioDone.countDown();
        }

        @Override
        public List<Class<? extends Initializer>> dependencies() {
            return Collections.singletonList(IoFirst.class);
        }
    }

    public static class IoFirst extends Base {
    }

    private Context context;

    @Before
    public void setUp() {
        RUN.clear();
        InitializerManager.sInitializerManager = null;
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (ioLooper != null) {
            ioLooper.quit();
            ioLooper = null;
        }
        InitializerManager.sInitializerManager = null;
    }

    @Test
    public void buildRunsEachInitializerOnceAfterItsDependencies() {
        InitializerManager.getInstance(context)
                .addComponent(Share.class)
                .addComponent(Request.class, InitThread.MAIN)
                .addComponent(Config.class)
                .build();

        assertEquals(3, RUN.size());
        assertTrue(RUN.indexOf("Config@main") < RUN.indexOf("Request@main"));
        assertTrue(RUN.indexOf("Request@main") < RUN.indexOf("Share@main"));
    }

    @Test
    public void ioInitializersRunOnTheWorkerInDependencyOrder() throws Exception {
        ioDone = new CountDownLatch(1);
        InitializerManager.getInstance(context)
                .addComponent(IoLast.class, InitThread.IO)
                .addComponent(IoFirst.class, InitThread.IO)
                .build();

        assertTrue(ioDone.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("IoFirst@io", "IoLast@io"), RUN);
    }

    @Test
    public void cyclicDependenciesAreRefused() {
        try {
            InitializerManager.getInstance(context).addComponent(Ping.class).addComponent(Pong.class).build();
            fail("a cycle must not initialize");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Cycle dependency"));
        }
    }

    @Test
    public void aDependencyOnAnotherThreadOrDelayedIsRefusedBeforeAnythingRuns() {
        try {
            InitializerManager.getInstance(context)
                    .addComponent(Request.class)
                    .addComponent(Config.class, InitThread.IO)
                    .build();
            fail("a dependency on another thread must be refused");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("must be same thread"));
        }
        InitializerManager.sInitializerManager = null;
        try {
            InitializerManager.getInstance(context)
                    .addComponent(Request.class)
                    .addComponent(Config.class, 1000)
                    .build();
            fail("a delayed dependency must be refused");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("can not be dependency"));
        }
        assertFalse(RUN.contains("Config@main"));
    }

    @Test
    public void theWorkerLooperQuitsOnceItsTasksAreDone() throws Exception {
        ioDone = new CountDownLatch(1);
        InitializerManager.getInstance(context)
                .addComponent(IoLast.class, InitThread.IO)
                .addComponent(IoFirst.class, InitThread.IO)
                .build();
        assertTrue(ioDone.await(5, TimeUnit.SECONDS));

        // A looper that has quit takes no more messages, and its thread ends.
        Handler worker = new Handler(ioLooper);
        boolean taken = true;
        for (int i = 0; i < 100 && taken; i++) {
            Thread.sleep(20);
            taken = worker.post(() -> { });
        }
        assertFalse(taken);
    }
}

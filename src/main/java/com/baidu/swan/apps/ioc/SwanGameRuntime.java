/*
 * Supplies the default implementation of each mini-game runtime service through one static factory
 * method per interface, seventeen in all, each marked with Inject(force = false) inside an
 * Autowired class. Every method builds a fresh Default object with new on each call, so the class
 * itself holds no state, and callers that want to share one instance must keep it themselves. No
 * method takes arguments or depends on another, so they can be called in any order.
 */
package com.baidu.swan.apps.ioc;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultGameCommonUtils;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameActions;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameAntiAddictionManager;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameAsyncCallbackUtils;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameAudioManager;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameBundleManager;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameConsole;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameController;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameCoreManager;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameErrorManagerImpl;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameGuideViewManager;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameHttpManager;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameResponseCallbackUtils;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameStorageManager;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameUBCManagerImpl;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultSwanGameV8EngineProvider;
import com.baidu.swan.apps.adaptation.game.implementation.DefaultUDPSocket;
import com.baidu.swan.apps.adaptation.game.interfaces.IGameCommonUtils;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameActions;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameAntiAddictionManager;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameAsyncCallbackUtils;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameAudioManager;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameBundleManager;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameConsole;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameCoreManager;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameErrorManager;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameGuideViewManager;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameHttpManager;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameResponseCallbackUtils;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameStorageManager;
import com.baidu.swan.apps.adaptation.game.interfaces.ISwanGameUBCManager;
import com.baidu.swan.apps.adaptation.game.interfaces.IUDPSocket;
import com.baidu.swan.apps.engine.V8EngineProvider;
import com.baidu.swan.apps.lifecycle.IAiController;

/**
 * 小游戏框架下的基础库运行时容器
 */
@Autowired
public final class SwanGameRuntime {
    public static final String TAG = "SwanGameRuntime";

    /**
     * Only static methods are used here; the public no-argument constructor creates an instance
     * with no fields.
     */
    public SwanGameRuntime() {
    }

    /**
     * The controller is returned as the lifecycle IAiController interface rather than a
     * game-specific one, so callers see only that contract.
     */
    @Inject(force = false)
    public static IAiController createSwanGameController() {
        return new DefaultSwanGameController();
    }

    /**
     * Returns the game's JavaScript engine provider typed as the general V8EngineProvider from the
     * engine package.
     */
    @Inject(force = false)
    public static V8EngineProvider createSwanGameEngineProvider() {
        return new DefaultSwanGameV8EngineProvider();
    }

    @Inject(force = false)
    public static IGameCommonUtils getCommonUtils() {
        return new DefaultGameCommonUtils();
    }

    @Inject(force = false)
    public static ISwanGameActions getSwanGameActionManager() {
        return new DefaultSwanGameActions();
    }

    @Inject(force = false)
    public static ISwanGameAntiAddictionManager getSwanGameAntiAddictionManager() {
        return new DefaultSwanGameAntiAddictionManager();
    }

    @Inject(force = false)
    public static ISwanGameAsyncCallbackUtils getSwanGameAsyncCallbackUtils() {
        return new DefaultSwanGameAsyncCallbackUtils();
    }

    @Inject(force = false)
    public static ISwanGameAudioManager getSwanGameAudioManager() {
        // A new audio manager is made on every call, so any audio state lives in each returned
        // instance and not in this class.
        return new DefaultSwanGameAudioManager();
    }

    @Inject(force = false)
    public static ISwanGameBundleManager getSwanGameBundleManager() {
        return new DefaultSwanGameBundleManager();
    }

    @Inject(force = false)
    public static ISwanGameConsole getSwanGameConsole() {
        return new DefaultSwanGameConsole();
    }

    @Inject(force = false)
    public static ISwanGameCoreManager getSwanGameCoreManager() {
        return new DefaultSwanGameCoreManager();
    }

    /**
     * As with the UBC manager below, the default class name ends in Impl, while the method still
     * returns only the interface type.
     */
    @Inject(force = false)
    public static ISwanGameErrorManager getSwanGameErrorManager() {
        return new DefaultSwanGameErrorManagerImpl();
    }

    @Inject(force = false)
    public static ISwanGameGuideViewManager getSwanGameGuideViewManager() {
        return new DefaultSwanGameGuideViewManager();
    }

    /**
     * The HTTP manager is created fresh on each call with its no-argument constructor.
     */
    @Inject(force = false)
    public static ISwanGameHttpManager getSwanGameHttpManager() {
        return new DefaultSwanGameHttpManager();
    }

    @Inject(force = false)
    public static ISwanGameResponseCallbackUtils getSwanGameResponseCallbackUtils() {
        return new DefaultSwanGameResponseCallbackUtils();
    }

    /**
     * Storage manager instances are likewise not cached here; reuse, if needed, is up to the
     * caller.
     */
    @Inject(force = false)
    public static ISwanGameStorageManager getSwanGameStorageManager() {
        return new DefaultSwanGameStorageManager();
    }

    @Inject(force = false)
    public static ISwanGameUBCManager getSwanGameUBCManager() {
        return new DefaultSwanGameUBCManagerImpl();
    }

    @Inject(force = false)
    public static IUDPSocket getUDPSocket() {
        // Each call creates a separate DefaultUDPSocket, so two calls never return the same socket
        // object.
        return new DefaultUDPSocket();
    }

}

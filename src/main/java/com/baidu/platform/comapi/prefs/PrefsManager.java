/*
 * Wraps an Android SharedPreferences file named by a PrefConfig and offers int and boolean get and
 * put, plus remove by key. open rejects an empty name and builds a manager. The constructor
 * resolves the file through the context cached by JNIInitializer: a shared config reuses a
 * PrefsHolder from the static cache, and an unshared one gets its own holder. Writes go through a
 * lazily created Editor kept on the holder and use apply. Every accessor locks on the PrefConfig
 * instance, and it does nothing, or returns the default, when no holder or config was set.
 */
package com.baidu.platform.comapi.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.mapapi.JNIInitializer;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;

/**
 * Preferences manager; holders of shared configurations are cached by name.
 */
public final class PrefsManager {

    /**
     * Pairs a SharedPreferences with at most one Editor; for a shared config, every manager with
     * the same name holds this same object and so writes through the same editor.
     */
    public static class PrefsHolder {

        public static Interceptable $ic;

        public transient FieldHolder $fh;

        public SharedPreferences prefs;

        /**
         * Stays null until ensureEditor first creates it.
         */
        public SharedPreferences.Editor editor;

        public PrefsHolder(SharedPreferences prefs) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[1];
                context.initArgs = args;
                args[0] = prefs;
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.prefs = prefs;
        }

    }

    // Hotfix interceptor set by the Titan runtime; when it handles a call the original body is skipped.
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public PrefConfig config;

    public PrefsHolder prefs;

    /**
     * Maps a config name to its holder for shared configs only; nothing in this file removes
     * entries.
     */
    public final static Map<String, PrefsHolder> cache;

    static {
        // The Titan class-init hook may install $ic and, when bit 0 of its flags is set, take over
        // initialization, in which case no HashMap is created here and cache is assigned null.
        Map<String, PrefsHolder> created = null;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean intercepted = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(172451835, "Lcom/baidu/platform/comapi/b/a/c;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(172451835, "Lcom/baidu/platform/comapi/b/a/c;");
                    intercepted = true;
                }
            }
        }
        if (!intercepted) {
            created = new HashMap<>();
        }
        cache = created;
    }

    public static PrefsManager open(PrefConfig config) {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, config);
            if (result != null) {
                return (PrefsManager) result.objValue;
            }
        }

        // A null or empty name throws IllegalArgumentException before any file is opened.
        if (TextUtils.isEmpty(config.getName())) {
            throw new IllegalArgumentException();
        }

        // Each call builds a new manager; only the holder is shared, and only for shared configs.
        return new PrefsManager(config);

    }

    private PrefsManager(PrefConfig config) {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = config;
            interceptable.invokeUnInit(65537, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }

        // Without a cached context no file can be opened, so config and prefs stay null and every
        // accessor later returns its default or does nothing.
        if (JNIInitializer.getCachedContext() == null) {
            return;
        }

        this.config = config;

        if (JNIInitializer.getCachedContext() == null) {
            return;
        }

        String name = config.getName();

        // An unshared config gets a new holder, and so its own editor, every time a manager is
        // built.
        if (!config.isShared()) {

            prefs = new PrefsHolder(JNIInitializer.getCachedContext()
                    .getSharedPreferences(name, Context.MODE_PRIVATE));

            return;

        }

        // Locking on the cache makes the lookup and the insert one step, so two threads opening
        // the same shared name end up with a single holder.
        synchronized (cache) {

            PrefsHolder holder = cache.get(name);

            if (holder != null) {

                prefs = holder;

                return;

            }

            holder = new PrefsHolder(JNIInitializer.getCachedContext().getSharedPreferences(name,
                    Context.MODE_PRIVATE));

            cache.put(name, holder);

            prefs = holder;

        }

    }

    public void putInt(String key, int value) {

        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048579, this, key, value) != null) {
            return;
        }

        if (prefs == null) {
            return;
        }

        PrefConfig config = this.config;

        if (config == null) {
            return;
        }

        // Locking on the config instance serializes calls from managers built from this same
        // PrefConfig object.
        synchronized (config) {

            // The editor is null until the first write, so it must be ensured before it is used.
            ensureEditor();

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getInt already sees the value.
            prefs.editor.putInt(key, value).apply();

        }

    }

    public int getInt(String key, int def) {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048576, this, key, def);
            if (result != null) {
                return result.intValue;
            }
        }

        // With no holder the default is returned as is, e.g. getInt("k", 5) gives 5.
        if (prefs == null) {
            return def;
        }

        PrefConfig config = this.config;

        if (config == null) {
            return def;
        }

        synchronized (config) {
            // Reads go to the SharedPreferences rather than the editor; values written with apply
            // are already visible there.
            return prefs.prefs.getInt(key, def);
        }

    }

    public void putBoolean(String key, boolean value) {

        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLZ(1048580, this, key, value) != null) {
            return;
        }

        if (prefs == null) {
            return;
        }

        PrefConfig config = this.config;

        if (config == null) {
            return;
        }

        synchronized (config) {

            ensureEditor();

            prefs.editor.putBoolean(key, value).apply();

        }

    }

    public boolean getBoolean(String key, boolean def) {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLZ(1048578, this, key, def);
            if (result != null) {
                return result.booleanValue;
            }
        }

        if (prefs == null) {
            return def;
        }

        PrefConfig config = this.config;

        if (config == null) {
            return def;
        }

        synchronized (config) {
            return prefs.prefs.getBoolean(key, def);
        }

    }

    public void remove(String key) {

        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, key) != null) {
            return;
        }

        if (prefs == null) {
            return;
        }

        PrefConfig config = this.config;

        if (config == null) {
            return;
        }

        synchronized (config) {

            ensureEditor();

            // Like the put methods, a removal is applied asynchronously through the shared editor.
            prefs.editor.remove(key).apply();

        }

    }

    /**
     * Creates the holder's editor once and reuses it for later writes; the caller already holds
     * the same config lock, and Java monitors are reentrant, so the nested synchronized block does
     * not block.
     */
    private void ensureEditor() {

        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65539, this) != null) {
            return;
        }

        if (prefs == null) {
            return;
        }

        PrefConfig config = this.config;

        if (config == null) {
            return;
        }

        synchronized (config) {

            // If an editor already exists it is kept, so there is one editor per holder.
            if (prefs.editor != null) {
                return;
            }

            prefs.editor = prefs.prefs.edit();

        }

    }

}

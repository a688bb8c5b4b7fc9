/*
 * Pools Bitmaps by their width, height and Config. put derives a key from the bitmap and stores
 * the bitmap in an LruCache3. get builds a key from the requested values and looks it up, and
 * removeLast forwards to the cache. Keys are Key2 objects handed out by a KeyPool, a
 * BaseObjectPool whose create makes keys bound back to the pool so recycle can release them. Every
 * method first asks the static $ic interceptor, and a non-null result from it is returned in place
 * of the body. The describe helpers render a key as text such as "[100x50], ARGB_8888".
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AttributePoolStrategy implements BitmapPoolStrategy {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Supplies the Key2 instances used both for storing and for looking up bitmaps; each strategy
     * instance creates its own pool.
     */
    public KeyPool keyPool;
    /**
     * Key2 defines equals and hashCode over width, height and config, so two separately obtained
     * keys with the same three values are equal.
     */
    public LruCache3<Key2, Bitmap> lruCache;

    public AttributePoolStrategy() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When invokeUnInit reports flag bit 1, the interceptor runs the constructor body
            // through invokeInitBody and this constructor returns early, so keyPool and lruCache
            // are not assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.keyPool = new KeyPool();
        this.lruCache = new LruCache3<>();
    }

    /**
     * Produces the same text as describe; Key2.toString goes through this method.
     */
    public static String makeKey(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }

    public static String describe(int width, int height, Bitmap.Config config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIIL(65538, null, width, height, config);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Example: width 100, height 50 and Config.RGB_565 give "[100x50], RGB_565"; a null config
        // is concatenated as "null".
        return "[" + width + "x" + height + "], " + config;
    }

    public static String describe(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, bitmap);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // All three attributes are read from the bitmap, so a null bitmap throws
        // NullPointerException here when no interceptor answers.
        return describe(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public String describeBitmap(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, bitmap);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return describe(bitmap);
    }

    @Override
    public void put(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, bitmap) == null) {
            // The key comes from the bitmap's own width, height and config, so a later get with
            // the same three values builds an equal key.
            Key2 key = this.keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            this.lruCache.put(key, bitmap);
        }
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIIL(1048578, this, width, height, config);
            if (result != null) {
                return (Bitmap) result.objValue;
            }
        }
        // A key with the requested attributes is taken from the pool and used for this lookup
        // only; the cache is searched for an equal key.
        Key2 key = this.keyPool.get(width, height, config);
        return this.lruCache.get(key);
    }

    @Override
    public String describeKey(int width, int height, Bitmap.Config config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIIL(1048579, this, width, height, config);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return describe(width, height, config);
    }

    @Override
    public int getByteSize(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, bitmap);
            if (result != null) {
                return result.intValue;
            }
        }
        // The size comes from a helper in the sketch library's util package rather than from this
        // strategy.
        return me.panpf.sketch.util.b.t(bitmap);
    }

    @Override
    @Nullable
    public String getKey() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Constant name for this strategy whenever the interceptor gives no result.
        return "AttributeStrategy";
    }

    @Override
    public Bitmap removeLast() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (Bitmap) result.objValue;
            }
        }
        // This strategy keeps no count or size of its own, so which bitmap leaves is decided
        // entirely by LruCache3.
        return this.lruCache.removeLast();
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Embeds the cache's own toString, so the output shows whatever LruCache3 reports about
        // itself.
        return "AttributeStrategy(" + this.lruCache + "）";
    }

    /**
     * Mutable lookup key for one width, height and config combination; it holds the pool that
     * created it so recycle can hand it back there.
     */
    public static class Key2 implements Poolable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public int width;
        public int height;
        public Bitmap.Config config;
        public KeyPool pool;

        public Key2(KeyPool pool) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                (context.initArgs = new Object[1])[0] = pool;
                // The pool is placed in initArgs before invokeUnInit so an intercepted constructor
                // receives it; on the early return this.pool is not assigned here.
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.pool = pool;
        }

        @Override
        public void recycle() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                // Returns this key to its owning pool through release; the fields keep their
                // values until the next init.
                this.pool.release(this);
            }
        }

        public void init(int width, int height, Bitmap.Config config) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIIL(1048577, this, width, height, config) == null) {
                // All three fields are overwritten together, so a reused key carries nothing from
                // its earlier use.
                this.width = width;
                this.height = height;
                this.config = config;
            }
        }

        @Override
        public boolean equals(Object o) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048578, this, o);
                if (result != null) {
                    return result.booleanValue;
                }
            }
            // Anything that is not a Key2, including null, is unequal, since instanceof is false
            // for null.
            if (!(o instanceof Key2)) {
                return false;
            }
            Key2 key2 = (Key2) o;
            // Config is compared by reference, which holds for the same enum constant and for two
            // null configs.
            if (this.width != key2.width || this.height != key2.height || this.config != key2.config) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048579, this);
                if (result != null) {
                    return result.intValue;
                }
            }
            // Example: width 100, height 50 gives (100*31 + 50)*31 = 3150*31 = 97650; the config's
            // hash is then added, or 0 when config is null, keeping hashCode consistent with
            // equals.
            int i = ((this.width * 31) + this.height) * 31;
            Bitmap.Config config = this.config;
            return i + (config != null ? config.hashCode() : 0);
        }

        @Override
        public String toString() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048580, this);
                if (result != null) {
                    return (String) result.objValue;
                }
            }
            // Uses the strategy's key text, so a key prints exactly as describe would for its
            // three values.
            return AttributePoolStrategy.makeKey(this.width, this.height, this.config);
        }
    }

    /**
     * Pool of Key2 objects: create supplies new keys tied to this pool, and get fills an obtained
     * key with the requested attributes.
     */
    public static class KeyPool extends BaseObjectPool<Key2> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public KeyPool() {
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

        @Override
        public Key2 create() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048577, this);
                if (result != null) {
                    return (Key2) result.objValue;
                }
            }
            // Passing this binds the new key to this pool, so Key2.recycle releases it back here.
            return new Key2(this);
        }

        public Key2 get(int width, int height, Bitmap.Config config) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeIIL(1048578, this, width, height, config);
                if (result != null) {
                    return (Key2) result.objValue;
                }
            }
            // obtain comes from BaseObjectPool; init then overwrites width, height and config,
            // replacing whatever the obtained key held before.
            Key2 obtain = obtain();
            obtain.init(width, height, config);
            return obtain;
        }
    }
}

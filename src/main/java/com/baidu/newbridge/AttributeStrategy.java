/*
 * Files bitmaps under value keys made of width, height and config, and looks them up by the same
 * three values. Both b and c get their key from KeyPool.get, so a lookup key matches a stored one
 * by equals and hashCode rather than by identity. Storing and fetching are delegated to
 * groupedMap, while this class builds the keys and the description strings. Every method first
 * offers its call to the static $ic hook, and a non-null result replaces the method's own result
 * or, for void methods, skips the body.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AttributeStrategy implements oi1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Receives each key and bitmap pair from b and is queried by c and removeLast. It is created
     * in the constructor.
     */
    public vw0<Key2, Bitmap> groupedMap;
    /**
     * Supplies the Key2 objects used by both b and c. Keys hold a reference back to this pool.
     */
    public KeyPool keyPool;

    /**
     * Supplies Key2 objects. Its overridden a builds a new Key2 bound to this pool, and get fills
     * in whatever key the inherited b() returns.
     */
    @VisibleForTesting
    public static class KeyPool extends ue<Key2> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public KeyPool() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        public Key2 get(int width, int height, Bitmap.Config config) {
            InterceptResult invokeIIL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeIIL = interceptable.invokeIIL(1048578, this, width, height, config)) != null) {
                return (Key2) invokeIIL.objValue;
            }
            // set overwrites all three fields, so the returned key carries only the values passed
            // here, whatever state b() returned it in.
            Key2 key = b();
            key.set(width, height, config);
            return key;
        }

        @Override
        public Key2 a() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
                return (Key2) invokeV.objValue;
            }
            return new Key2(this);
        }
    }

    /**
     * Builds the text used by every description in this class. For example, width 100, height 50
     * and ARGB_8888 give "[100x50], ARGB_8888", and a null config prints as null.
     */
    public static String formatDimensions(int width, int height, Bitmap.Config config) {
        InterceptResult invokeIIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIIL = interceptable.invokeIIL(65537, null, width, height, config)) != null) {
            return (String) invokeIIL.objValue;
        }
        return "[" + width + "x" + height + "], " + config;
    }

    public static String describeBitmap(Bitmap bitmap) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, bitmap)) != null) {
            return (String) invokeL.objValue;
        }
        // Reads the dimensions and config from the bitmap itself. A null bitmap throws
        // NullPointerException at getWidth.
        return formatDimensions(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Value key for one width, height and config combination. equals and hashCode read only these
     * three fields and never pool, so keys from different pools still match.
     */
    @VisibleForTesting
    public static class Key2 implements e82 {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Bitmap.Config config;
        public int height;
        public KeyPool pool;
        public int width;

        public Key2(KeyPool pool) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{pool};
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.pool = pool;
        }

        public void set(int width, int height, Bitmap.Config config) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIIL(1048577, this, width, height, config) == null) {
                this.width = width;
                this.height = height;
                this.config = config;
            }
        }

        @Override
        public void a() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                this.pool.c(this);
            }
        }

        @Override
        public boolean equals(Object obj) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, obj)) != null) {
                return invokeL.booleanValue;
            }
            if (obj instanceof Key2) {
                Key2 key2 = (Key2) obj;
                // config is compared by reference, which is enough because Bitmap.Config is an
                // enum. Any argument that is not a Key2, including null, gives false.
                if (this.width == key2.width && this.height == key2.height && this.config == key2.config) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
                return invokeV.intValue;
            }
            // Mixes the fields with multiplier 31. For width 100 and height 50 this gives (3100 +
            // 50) * 31 = 97650, and the config's hash is then added, or 0 when config is null.
            // Equal keys get equal hashes because both methods read the same three fields.
            int i = ((this.width * 31) + this.height) * 31;
            Bitmap.Config config = this.config;
            return i + (config != null ? config.hashCode() : 0);
        }

        @Override
        public String toString() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
                return (String) invokeV.objValue;
            }
            // Gives the same text that describeBitmap would give for a bitmap with these
            // dimensions and config.
            return AttributeStrategy.formatDimensions(this.width, this.height, this.config);
        }
    }

    /**
     * When $ic is set and marks flag bit 1, the hook runs the constructor body itself, and this
     * code does not assign keyPool or groupedMap. Otherwise both are created new for this
     * strategy.
     */
    public AttributeStrategy() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.keyPool = new KeyPool();
        this.groupedMap = new vw0<>();
    }

    @Override
    public String a(Bitmap bitmap) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, bitmap)) != null) {
            return (String) invokeL.objValue;
        }
        return describeBitmap(bitmap);
    }

    @Override
    public void b(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, bitmap) == null) {
            // Builds a key from the bitmap's own width, height and config and passes it with the
            // bitmap to groupedMap.d. A later c call with the same three values therefore builds
            // an equal key.
            this.groupedMap.d(this.keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()), bitmap);
        }
    }

    @Override
    public Bitmap c(int width, int height, Bitmap.Config config) {
        InterceptResult invokeIIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIIL = interceptable.invokeIIL(1048578, this, width, height, config)) != null) {
            return (Bitmap) invokeIIL.objValue;
        }
        // Looks up with a key equal to the one b would build for a bitmap of these dimensions and
        // config. Whatever groupedMap.a returns is returned unchanged.
        return this.groupedMap.a(this.keyPool.get(width, height, config));
    }

    @Override
    public String d(int width, int height, Bitmap.Config config) {
        InterceptResult invokeIIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIIL = interceptable.invokeIIL(1048579, this, width, height, config)) != null) {
            return (String) invokeIIL.objValue;
        }
        // Describes a requested size without needing a bitmap, in the same format as a.
        return formatDimensions(width, height, config);
    }

    @Override
    public int e(Bitmap bitmap) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, bitmap)) != null) {
            return invokeL.intValue;
        }
        // Delegates to lc3.g and neither reads nor changes this strategy's fields.
        return lc3.g(bitmap);
    }

    @Override
    public Bitmap removeLast() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (Bitmap) invokeV.objValue;
        }
        return this.groupedMap.f();
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (String) invokeV.objValue;
        }
        // Puts a header line before the map's own text and indents that text.
        return "AttributeStrategy:\n  " + this.groupedMap;
    }
}

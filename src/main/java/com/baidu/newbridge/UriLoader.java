/*
 * Model loader that turns a Uri into LoadData whose key is the Uri itself and whose fetcher comes
 * from a pluggable UriDataFetcherFactory. Three nested factories each keep a ContentResolver,
 * build a UriLoader wired to themselves, and create a local-Uri fetcher for one data type:
 * AssetFileDescriptor, ParcelFileDescriptor or InputStream. handles accepts only Uris whose scheme
 * is in ALLOWED_SCHEMES, which is filled in the static initializer. Each implemented method and
 * constructor first offers the call to its class's $ic, and a non-null result replaces the normal
 * path.
 */
package com.baidu.newbridge;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    public static Interceptable $ic;
    /**
     * Read by handles on every call; it is assigned only on static-initializer paths that reach
     * the set creation.
     */
    public static Set<String> ALLOWED_SCHEMES;
    public transient FieldHolder $fh;
    /**
     * Decides the data type and fetcher for each Uri; it is set once in the constructor and used
     * by every buildLoadData call.
     */
    public UriDataFetcherFactory<Data> dataFetcherFactory;

    /**
     * Factory for AssetFileDescriptor data. It serves both as the ModelLoaderFactory that creates
     * the loader and as the fetcher factory that loader calls back into.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriDataFetcherFactory<AssetFileDescriptor> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Resolver shared by every fetcher this factory builds.
         */
        public ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{contentResolver};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.resolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry modelLoaderRegistry) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, modelLoaderRegistry)) != null) {
                return (ModelLoader) invokeL.objValue;
            }
            // Passes this so the new loader calls back into buildFetcher below; the registry
            // argument is not used.
            return new UriLoader<>(this);
        }

        @Override
        public com.bumptech.glide.load.data.DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, uri)) != null) {
                return (com.bumptech.glide.load.data.DataFetcher) invokeL.objValue;
            }
            // A new fetcher is created for each Uri; this method only constructs it with the
            // stored resolver and opens nothing itself.
            return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(this.resolver, uri);
        }
    }

    /**
     * Lets one UriLoader class serve all three data types by asking the factory for a fetcher per
     * Uri.
     */
    public interface UriDataFetcherFactory<Data> {
        com.bumptech.glide.load.data.DataFetcher<Data> buildFetcher(Uri uri);
    }

    public UriLoader(UriDataFetcherFactory<Data> uriDataFetcherFactory) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{uriDataFetcherFactory};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        // Stored as given; a null factory fails only later, when buildLoadData calls buildFetcher.
        this.dataFetcherFactory = uriDataFetcherFactory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Uri uri, int i, int i2, @NonNull Options options) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048578, this, new Object[]{uri, Integer.valueOf(i), Integer.valueOf(i2), options})) != null) {
            return (ModelLoader.LoadData) invokeCommon.objValue;
        }
        // Width i, height i2 and options are ignored, and the key is an ObjectKey of the Uri, so
        // two requests for the same Uri at different sizes get the same key.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.dataFetcherFactory.buildFetcher(uri));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, uri)) != null) {
            return invokeL.booleanValue;
        }
        // Example: a Uri with scheme content is accepted, one with scheme http is rejected, and a
        // Uri with no scheme gives null, which the set does not contain.
        return ALLOWED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory for ParcelFileDescriptor data, with the same shape as AssetFileDescriptorFactory but
     * a descriptor fetcher.
     */
    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriDataFetcherFactory<ParcelFileDescriptor> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{contentResolver};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.resolver = contentResolver;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, ParcelFileDescriptor> build(ModelLoaderRegistry modelLoaderRegistry) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, modelLoaderRegistry)) != null) {
                return (ModelLoader) invokeL.objValue;
            }
            // Each build call returns a fresh loader bound to this factory.
            return new UriLoader<>(this);
        }

        @Override
        public com.bumptech.glide.load.data.DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, uri)) != null) {
                return (com.bumptech.glide.load.data.DataFetcher) invokeL.objValue;
            }
            return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(this.resolver, uri);
        }
    }

    /**
     * Factory for InputStream data over the same allowed schemes.
     */
    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriDataFetcherFactory<InputStream> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ContentResolver resolver;

        public StreamFactory(ContentResolver contentResolver) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{contentResolver};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.resolver = contentResolver;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, modelLoaderRegistry)) != null) {
                return (ModelLoader) invokeL.objValue;
            }
            return new UriLoader<>(this);
        }

        @Override
        public com.bumptech.glide.load.data.DataFetcher<InputStream> buildFetcher(Uri uri) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, uri)) != null) {
                return (com.bumptech.glide.load.data.DataFetcher) invokeL.objValue;
            }
            // Stream fetcher for the Uri, resolved through the stored ContentResolver.
            return new com.bumptech.glide.load.data.StreamLocalUriFetcher(this.resolver, uri);
        }
    }

    static {
        // When the class-init interceptor returns flags with bit 1 set, the labeled break skips
        // the set creation. In every other case, including no interceptor or a null result,
        // ALLOWED_SCHEMES is built.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (classClinitInterceptable != null) {
                InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-1497881059, "Lcom/baidu/newbridge/bc3;");
                if (invokeClinit != null) {
                    Interceptable interceptable = invokeClinit.interceptor;
                    if (interceptable != null) {
                        $ic = interceptable;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        classClinitInterceptable.invokePostClinit(-1497881059, "Lcom/baidu/newbridge/bc3;");
                        break clinit;
                    }
                }
            }
            // Wrapped as unmodifiable, so code reading the public field cannot add schemes to the
            // set, though the non-final field itself can still be reassigned.
            ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "android.resource", "content")));
        }
    }
}

/*
 * Serves raw byte arrays as a Glide model: buildLoadData pairs an ObjectKey built from the array
 * with a ByteArrayFetcher, and the fetcher turns the bytes into the target type through a Decoder
 * when Glide calls loadData. The two nested factories fix that target type, one building a loader
 * over ByteBufferDecoder and the other over InputStreamDecoder. Every method first asks the static
 * interceptor; a non-null result is returned or taken as handled, otherwise the plain body runs.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Converts each model array into Data and is shared by every fetcher this loader builds.
     */
    public Decoder<Data> decoder;

    /**
     * Supplies the target class Glide asks for and the conversion of a byte array into it; the
     * implementations in this document wrap the array rather than parse it.
     */
    public interface Decoder<Data> {
        Class<Data> getDataClass();

        Data decode(byte[] data);
    }

    public ByteArrayLoader(Decoder<Data> decoder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = decoder;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag bit 1 means the interceptor has run the constructor body, so the decoder field
            // is not set here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.decoder = decoder;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull byte[] model, int width, int height, @NonNull Options options) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Primitive width and height are boxed into the argument array handed to the
            // interceptor.
            InterceptResult result = interceptable.invokeCommon(1048578, this, new Object[]{model, width, height, options});
            if (result != null) {
                return (LoadData) result.objValue;
            }
        }
        // Width, height and options are not used; the key is built only from the array, and the
        // fetcher gets this loader's decoder.
        return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher(model, decoder));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, model);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Any byte array is accepted, including an empty one; the decoder alone decides what it
        // becomes.
        return true;
    }

    /**
     * Holds one array and its decoder until Glide asks for the data; nothing is decoded at
     * construction.
     */
    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Holds the decoder that loadData applies to data.
         */
        public Decoder<Data> loader;
        public byte[] data;

        public ByteArrayFetcher(byte[] data, Decoder<Data> loader) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[2];
                context.initArgs = args;
                args[0] = data;
                args[1] = loader;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // Bit 1 means the interceptor ran the body, leaving data and loader unset here.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.data = data;
            this.loader = loader;
        }

        @Override
        public Class<Data> getDataClass() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048576, this);
                if (result != null) {
                    return (Class) result.objValue;
                }
            }
            // Delegates to the decoder, so Glide sees whatever type it produces, for example
            // ByteBuffer from ByteBufferDecoder.
            return loader.getDataClass();
        }

        @Override
        public void cleanup() {
            // Nothing to release; the hook only lets a patch take over
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                interceptable.invokeV(1048577, this);
            }
        }

        @Override
        public void cancel() {
            // Nothing to cancel; the hook only lets a patch take over
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                interceptable.invokeV(1048578, this);
            }
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeV(1048579, this);
                if (result != null) {
                    return (DataSource) result.objValue;
                }
            }
            // The bytes are already in memory, so the source is reported as LOCAL rather than a
            // remote one.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048580, this, priority, callback) == null) {
                // Decoding runs on the calling thread and the result goes straight to onDataReady;
                // priority is ignored and onLoadFailed is never called here, so an exception from
                // decode propagates to the caller.
                callback.onDataReady(loader.decode(data));
            }
        }
    }

    /**
     * Registers byte arrays as a ByteBuffer source; the registry argument is not consulted.
     */
    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public ByteBufferFactory() {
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

        @NonNull
        @Override
        public ModelLoader<byte[], ByteBuffer> build(@NonNull ModelLoaderRegistry multiFactory) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, multiFactory);
                if (result != null) {
                    return (ModelLoader) result.objValue;
                }
            }
            // Each call builds a fresh loader with a new ByteBufferDecoder, which receives this
            // factory but does not keep it.
            return new ByteArrayLoader<>(new ByteBufferDecoder(this));
        }
    }

    /**
     * Same shape as ByteBufferFactory but yields InputStream data.
     */
    public static class ByteArrayStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public ByteArrayStreamFactory() {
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

        @NonNull
        @Override
        public ModelLoader<byte[], InputStream> build(@NonNull ModelLoaderRegistry multiFactory) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(1048576, this, multiFactory);
                if (result != null) {
                    return (ModelLoader) result.objValue;
                }
            }
            // A fresh loader per call, decoding through InputStreamDecoder.
            return new ByteArrayLoader<>(new InputStreamDecoder(this));
        }
    }

}

/*
 * Serves image data from a disk cache entry and records where the image came from. Streams and
 * decoding both read the entry: getInputStream opens it, and decode passes its file on with the
 * request details. A mutable canRecycle flag, false until set, travels with the instance. Every
 * method, and the constructor, first consults the static $ic hook, and a non-null result from the
 * hook replaces the normal body.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;
import java.io.InputStream;

import me.panpf.sketch.decode.NotFoundGifLibraryException;
import me.panpf.sketch.request.ImageFrom;

public class ImageDataSource2
        implements ImageDataSource {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @NonNull
    public DiskCache.DiskCacheEntry dataSource;
    @NonNull
    public ImageFrom imageFrom;

    /**
     * Defaults to false and changes only through setCanRecycle.
     */
    public boolean canRecycle;

    public ImageDataSource2(@NonNull DiskCache.DiskCacheEntry dataSource, @NonNull ImageFrom imageFrom) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The constructor arguments are packed into an init context so the hook can examine
            // them before any field is set.
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = dataSource;
            args[1] = imageFrom;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, the hook's init body runs in place of this
            // constructor, and the assignments below are skipped.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.dataSource = dataSource;
        this.imageFrom = imageFrom;
    }

    @Override
    @NonNull
    public ImageFrom getImageFrom() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (ImageFrom) invokeV.objValue;
        }
        return imageFrom;
    }

    @NonNull
    @Override
    public AnimatedImage2 decode(
            @NonNull String uri,
            @NonNull String key,
            @NonNull TextSegment textSegment,
            @NonNull DecodeCallback callback
    ) throws IOException, NotFoundGifLibraryException {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(1048577, this, uri, key, textSegment, callback)) != null) {
            return (AnimatedImage2) invokeLLLL.objValue;
        }
        // The origin is read through getImageFrom rather than the field, so a value supplied by
        // the hook reaches the decoder too; the entry contributes only its file.
        return me.panpf.sketch.drawable.b.e(
                uri,
                key,
                textSegment,
                this.getImageFrom(),
                callback,
                dataSource.getFile()
        );
    }

    @NonNull
    public DiskCache.DiskCacheEntry getDataSource() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (DiskCache.DiskCacheEntry) invokeV.objValue;
        }
        return dataSource;
    }

    public boolean isCanRecycle() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.booleanValue;
        }
        return canRecycle;
    }

    @NonNull
    public ImageDataSource2 setCanRecycle(boolean canRecycle) {
        InterceptResult invokeZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeZ = interceptable.invokeZ(1048580, this, canRecycle)) != null) {
            return (ImageDataSource2) invokeZ.objValue;
        }
        // Returning this lets callers chain the setter onto construction.
        this.canRecycle = canRecycle;
        return this;
    }

    @NonNull
    @Override
    public InputStream getInputStream() throws IOException {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (InputStream) invokeV.objValue;
        }
        // Each call asks the entry for its stream; nothing is held in a field, and closing the
        // stream is left to the caller.
        return dataSource.openInputStream();
    }
}

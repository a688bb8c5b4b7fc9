/*
 * Model loader for Glide that turns a content Uri into a File by querying the content resolver for
 * the row's _data column. Factory keeps a Context and builds a jl1 with it. jl1 decides which Uris
 * it handles through FileUriFilter and, for each load, pairs a ModelKey with a b fetcher. b runs
 * the query in loadData and reports either a File or a FileNotFoundException through the callback.
 * Every method first defers to the interceptor $ic, and the static block sets PROJECTION unless a
 * class-init interceptor takes over setup.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

public final class jl1 implements ModelDataLoader<Uri, File> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed to each fetcher built by buildLoadData, which uses it to reach the content resolver.
     */
    public Context context;

    /**
     * Keeps the context given at creation; each build call returns a new jl1 that shares this
     * context.
     */
    public static final class Factory implements ModelDataLoaderFactory<Uri, File> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Context context;

        public Factory(Context context) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{context};
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.context = context;
        }

        @Override
        @NonNull
        public ModelDataLoader<Uri, File> build(LoaderRegistry loaderRegistry) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeL = interceptable.invokeL(1048576, this, loaderRegistry);
                if (invokeL != null) {
                    return (ModelDataLoader) invokeL.objValue;
                }
            }
            return new jl1(this.context);
        }
    }

    public static class b implements DataFetcher<File> {
        public static Interceptable $ic;
        /**
         * A single-column projection naming _data, the column read back in loadData.
         */
        public static String[] PROJECTION;
        public transient FieldHolder $fh;
        public Context context;
        public Uri uri;

        /**
         * If the interceptor sets bit 1 of the init flag, both assignments are skipped.
         */
        public b(Context context, Uri uri) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{context, uri};
                interceptable.invokeUnInit(65537, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65537, initContext);
                    return;
                }
            }
            this.context = context;
            this.uri = uri;
        }

        /**
         * There is nothing to release locally, because loadData closes the cursor itself; the call
         * reaches only an installed interceptor.
         */
        @Override
        public void cleanup() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            interceptable.invokeV(1048577, this);
        }

        @Override
        @NonNull
        public Class<File> getDataClass() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048576, this);
                if (invokeV != null) {
                    return (Class) invokeV.objValue;
                }
            }
            return File.class;
        }

        /**
         * LOCAL marks the file as coming from the device rather than from a remote source.
         */
        @Override
        @NonNull
        public DataSource getDataSource() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048579, this);
                if (invokeV != null) {
                    return (DataSource) invokeV.objValue;
                }
            }
            return DataSource.LOCAL;
        }

        /**
         * The query completes inside loadData on the calling thread, so nothing is left running
         * for a local cancel to stop.
         */
        @Override
        public void cancel() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            interceptable.invokeV(1048578, this);
        }

        /**
         * Queries the Uri with the one-column projection and reads the first row's path; the
         * cursor is closed in finally on every path. A null cursor, no rows or an empty path all
         * end in onLoadFailed with a FileNotFoundException that names the Uri. Otherwise
         * onDataReady receives a File for that path. The query runs synchronously on the calling
         * thread.
         */
        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super File> callback) {
            String string = null;
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048580, this, priority, callback) == null) {
                Cursor query = this.context.getContentResolver().query(this.uri, PROJECTION, null, null, null);
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            // getColumnIndexOrThrow throws IllegalArgumentException if the column
                            // is absent; the exception leaves loadData after the cursor is closed,
                            // and no callback is made.
                            string = query.getString(query.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        query.close();
                    }
                }
                // TextUtils.isEmpty treats both cases as failure: null when no row was read, and
                // an empty stored path.
                if (TextUtils.isEmpty(string)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
                } else {
                    callback.onDataReady(new File(string));
                }
            }
        }

        static {
            // A class-init interceptor may install $ic here. If its flags have bit 1 set, it runs
            // its own post-init and PROJECTION is left unassigned; every other path assigns the
            // same single _data projection.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-412387230, "Lcom/baidu/newbridge/jl1$b;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-412387230, "Lcom/baidu/newbridge/jl1$b;");
                    } else {
                        PROJECTION = new String[]{"_data"};
                    }
                } else {
                    PROJECTION = new String[]{"_data"};
                }
            } else {
                PROJECTION = new String[]{"_data"};
            }
        }
    }

    /**
     * Uses the same bit-1 early return as the nested classes, which leaves context unassigned on
     * that path.
     */
    public jl1(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.context = context;
    }

    /**
     * Whether a Uri is accepted is decided entirely by FileUriFilter.accepts.
     */
    @Override
    public boolean handles(@NonNull Uri uri) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, uri);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        return FileUriFilter.accepts(uri);
    }

    /**
     * The key wraps only the Uri, and no query happens here; the new b fetcher defers all work
     * until loadData is called.
     */
    @Override
    public ModelDataLoader.LoadEntry<File> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull LoadOptions options) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048578, this, new Object[]{uri, Integer.valueOf(width), Integer.valueOf(height), options});
            if (invokeCommon != null) {
                return (ModelDataLoader.LoadEntry) invokeCommon.objValue;
            }
        }
        return new ModelDataLoader.LoadEntry<>(new ModelKey(uri), new b(this.context, uri));
    }
}

/*
 * Combines several model loaders into one. handles is true if any loader accepts the model, and
 * buildLoadData gathers a fetcher from each accepting loader into a MultiFetcher. MultiFetcher
 * tries its fetchers one after another and moves on when one reports a failure or null data. After
 * the last one fails, it reports a single GlideException that lists the collected exceptions. The
 * exception list is borrowed from listPool in loadData and handed back in cleanup.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public List<ModelLoader<Model, Data>> loaders;
    public Pools.Pool<List<Throwable>> listPool;

    public MultiModelLoader(
        @NonNull List<ModelLoader<Model, Data>> loaders,
        @NonNull Pools.Pool<List<Throwable>> listPool
    ) {
        this.loaders = loaders;
        this.listPool = listPool;
    }

    @Override
    public boolean handles(@NonNull Model model) {
        for (ModelLoader<Model, Data> loader : loaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        LoadData<Data> result = null;
        int size = this.loaders.size();
        List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        SourceKey key = null;
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> modelLoader = this.loaders.get(i);
            if (modelLoader.handles(model)) {
                LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    // Loaders returning null are skipped, and the key is overwritten each time, so
                    // the result carries the sourceKey of the last loader that produced load data.
                    key = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }

        // Returns null when no loader produced load data, instead of building a MultiFetcher whose
        // constructor checks for a non-empty list.
        if (!fetchers.isEmpty() && key != null) {
            result = new LoadData<>(key, new MultiFetcher<>(fetchers, listPool));
        }

        return result;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.loaders.toArray()) + '}';
    }

    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public List<DataFetcher<Data>> fetchers;
        public Pools.Pool<List<Throwable>> listPool;
        /**
         * Index of the fetcher being tried; it only moves forward, from 0 up to fetchers.size() -
         * 1.
         */
        public int currentIndex;
        public com.bumptech.glide.Priority priority;
        public DataFetcher.DataCallback<? super Data> callback;
        @Nullable
        public List<Throwable> exceptions;
        public boolean cancelled;

        public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> listPool) {
            this.listPool = listPool;
            Preconditions3.checkNotEmptyCollection(fetchers);
            this.fetchers = fetchers;
            this.currentIndex = 0;
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            // Data class and data source come from the first fetcher only; the others are not
            // consulted.
            return this.fetchers.get(0).getDataClass();
        }

        @Override
        public void cleanup() {
            // Returns the borrowed list to the pool and clears the field, so a later loadData
            // borrows a fresh one.
            if (this.exceptions != null) {
                this.listPool.release(this.exceptions);
            }

            this.exceptions = null;
            for (DataFetcher<Data> fetcher : this.fetchers) {
                fetcher.cleanup();
            }

        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            // Records the failure, then tries the next fetcher or, after the last one, fails the
            // whole load.
            Preconditions3.checkNotNull(this.exceptions).add(e);
            this.startNextOrFail();
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            for (DataFetcher<Data> fetcher : this.fetchers) {
                fetcher.cancel();
            }

        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            return this.fetchers.get(0).getDataSource();
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            // Borrows only on the first call, because startNextOrFail re-enters loadData for each
            // later fetcher and the failures collected so far must survive.
            if (this.exceptions == null) {
                this.exceptions = this.listPool.acquire();
            }
            // Passing this object as the callback routes the child's result back through
            // onDataReady or onLoadFailed here.
            this.fetchers.get(this.currentIndex).loadData(priority, this);
            // If cancel arrived while the child load was starting, cancelling again also reaches
            // the fetcher that was just started.
            if (this.cancelled) {
                this.cancel();
            }

        }

        @Override
        public void onDataReady(@Nullable Data data) {
            // Null data counts as a miss and moves on to the next fetcher without recording an
            // exception.
            if (data != null) {
                this.callback.onDataReady(data);
            } else {
                this.startNextOrFail();
            }

        }

        public final void startNextOrFail() {
            // After cancel nothing more happens: no next fetcher is started and no failure is
            // reported.
            if (!this.cancelled) {
                // With three fetchers, failures at index 0 and 1 advance to 1 and then 2, and a
                // failure at index 2 ends in onLoadFailed.
                if (this.currentIndex < this.fetchers.size() - 1) {
                    ++this.currentIndex;
                    this.loadData(this.priority, this.callback);
                } else {
                    Preconditions3.checkNotNull(this.exceptions);
                    // The list is copied so the exception keeps its causes after cleanup returns
                    // the pooled list.
                    this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(this.exceptions)));
                }

            }
        }
    }
}

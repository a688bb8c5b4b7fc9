package com.baidu.newbridge.utils.preload;

/**
 * 数据加载任务：子类在 run 里发起加载并把结果交给 listener，start 后结果回调到 onLoadSuccess / onLoadFail。
 */
public abstract class PreloadTask<T> {

    public void start() {
        run(new OnPreloadListener<T>() {
            @Override
            public void onSuccess(T data) {
                onLoadSuccess(data);
            }

            @Override
            public void onFail(Object errorMsg) {
                onLoadFail(errorMsg);
            }
        });
    }

    public abstract void run(OnPreloadListener<T> listener);

    public abstract void onLoadSuccess(T data);

    public abstract void onLoadFail(Object errorMsg);
}

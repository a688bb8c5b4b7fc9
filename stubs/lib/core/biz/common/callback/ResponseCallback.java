/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.biz.common.callback;

/**
 * Receives a request's parsed answer or its failure.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFail(String errorMsg);
}

/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.app.base.net;

/**
 * Receives a request's parsed answer or its failure.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T result);

    public void onFail(int errNo, String errMsg) {
    }
}

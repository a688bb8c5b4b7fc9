/*
 * Stand-in for the app.base business modules.
 */
package app.base.network.http.request;

/**
 * The base of the module's requests.
 */
public abstract class RequestBase {
    /**
     * Receives a request's parsed answer or its failure.
     */
    public interface Callback {
        void onSuccess(Object result);

        void onFailed(String errorMsg);
    }
}

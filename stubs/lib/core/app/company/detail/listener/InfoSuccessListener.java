/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.app.company.detail.listener;

/**
 * Told when a company's head information has loaded or failed.
 */
public interface InfoSuccessListener {
    void onSuccess(Object info);

    void onFailed(int errNo, String errMsg);
}

package lib.core.biz.common.callback;

/**
 * Stand-in for the lib.core business modules.
 */
public interface ResponseCallback {
}

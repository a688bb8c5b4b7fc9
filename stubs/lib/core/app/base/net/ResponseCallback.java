package lib.core.app.base.net;

/**
 * Stand-in for the lib.core business modules.
 */
public interface ResponseCallback {
}

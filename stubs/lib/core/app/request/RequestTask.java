package lib.core.app.request;

/**
 * Stand-in for the lib.core business modules.
 */
public class RequestTask {
}

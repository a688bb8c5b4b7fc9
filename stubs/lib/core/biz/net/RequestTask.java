package lib.core.biz.net;

/**
 * Stand-in for the lib.core business modules.
 */
public class RequestTask {
}

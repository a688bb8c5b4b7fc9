package lib.core.biz.module.home.request;

/**
 * Stand-in for the lib.core business modules.
 */
public class DataRequest {
}

/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.app.request;

/**
 * A request that has been sent.
 */
public class RequestTask {
}

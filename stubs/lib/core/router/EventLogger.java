package lib.core.router;

/**
 * Stand-in for the lib.core business modules.
 */
public class EventLogger {
}

package lib.core.event;

/**
 * Stand-in for the lib.core business modules.
 */
public class EventLogger {
}

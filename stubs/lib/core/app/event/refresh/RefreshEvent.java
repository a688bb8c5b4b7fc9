package lib.core.app.event.refresh;

/**
 * Stand-in for the lib.core business modules.
 */
public class RefreshEvent {
}

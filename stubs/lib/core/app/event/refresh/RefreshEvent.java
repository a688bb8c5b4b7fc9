/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.app.event.refresh;

/**
 * Posted when pages should reload their data.
 */
public class RefreshEvent {
}

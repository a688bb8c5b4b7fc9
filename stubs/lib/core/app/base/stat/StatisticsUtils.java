package lib.core.app.base.stat;

/**
 * Stand-in for the lib.core business modules.
 */
public class StatisticsUtils {
}

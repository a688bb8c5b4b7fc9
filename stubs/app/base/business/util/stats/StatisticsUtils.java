package app.base.business.util.stats;

/**
 * Stand-in for the app.base business modules.
 */
public class StatisticsUtils {
}

package lib.core.biz.common.track;

/**
 * Stand-in for the lib.core business modules.
 */
public class StatisticsUtils {
}

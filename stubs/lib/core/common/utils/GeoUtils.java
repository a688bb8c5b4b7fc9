package lib.core.common.utils;

/**
 * Stand-in for the lib.core business modules.
 */
public class GeoUtils {
}

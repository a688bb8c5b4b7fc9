package lib.core.kit.utils;

/**
 * Stand-in for the lib.core business modules.
 */
public class NumberFormatUtils {
}

package lib.core.common.utils.toast;

/**
 * Stand-in for the lib.core business modules.
 */
public class ToastUtils {
}

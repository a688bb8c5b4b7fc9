package lib.core.biz.common.jump;

/**
 * Stand-in for the lib.core business modules.
 */
public class JumpUtils {
}

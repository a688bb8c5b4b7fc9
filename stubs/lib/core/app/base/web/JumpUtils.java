package lib.core.app.base.web;

/**
 * Stand-in for the lib.core business modules.
 */
public class JumpUtils {
}

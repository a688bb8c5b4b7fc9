package lib.core.app.base.user;

/**
 * Stand-in for the lib.core business modules.
 */
public class UserCenter {
}

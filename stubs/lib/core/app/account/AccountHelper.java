package lib.core.app.account;

/**
 * Stand-in for the lib.core business modules.
 */
public class AccountHelper {
}

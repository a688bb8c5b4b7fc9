package lib.core.app.company.detail.listener;

/**
 * Stand-in for the lib.core business modules.
 */
public interface InfoSuccessListener {
}

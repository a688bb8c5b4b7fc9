package lib.core.common.utils.task;

/**
 * Stand-in for the lib.core business modules.
 */
public class CompanyTask {
}

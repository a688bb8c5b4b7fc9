/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.common.utils.task;

/**
 * One loading step of a company page; it ends with finish or fail.
 */
public class CompanyTask {
    private boolean done;
    private String failMessage;

    public void finish() {
        done = true;
    }

    public void fail(String message) {
        done = true;
        failMessage = message;
    }
}

package com.baidu.newbridge;

/**
 * Turns an error into the message text sent back to the caller ("errmsg").
 */
public final class ErrorMessageFormatter {

    private ErrorMessageFormatter() {
    }

    /**
     * The error's own message; an error without one gives an empty string.
     */
    public static String format(Throwable error) {
        String message = error == null ? null : error.getMessage();
        return message == null ? "" : message;
    }
}

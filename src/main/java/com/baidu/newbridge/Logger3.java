/*
 * Declares four log levels, of which warn and error also take a throwable.
 */
package com.baidu.newbridge;

/**
 * Interface for logging.
 */
public interface Logger3 {

    void debug(String message);

    void info(String message);

    void warn(String message, Throwable e);

    void error(String message, Throwable e);
}

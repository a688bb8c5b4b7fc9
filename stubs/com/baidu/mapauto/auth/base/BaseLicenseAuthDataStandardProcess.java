/*
 * Stand-in for the map SDK's licence-data process (sign-in/licence engine: no licence is loaded).
 */
package com.baidu.mapauto.auth.base;

public class BaseLicenseAuthDataStandardProcess {
    public static class ProcessException extends Exception {
        public ProcessException(String message) {
            super(message);
        }
    }
}

/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.runtime.service;

/**
 * Thrown by a fetcher that cannot create its service.
 */
public class ServiceNotFoundException extends Exception {
    public ServiceNotFoundException(String message) {
        super(message);
    }
}

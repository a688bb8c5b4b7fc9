/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.runtime.service;

/**
 * The key a service is registered and looked up under: the module that provides it and its name.
 */
public class ServiceReference<T> {
    private final String module;
    private final String name;

    public ServiceReference(String module, String name) {
        this.module = module;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceReference)) {
            return false;
        }
        ServiceReference<?> other = (ServiceReference<?>) o;
        return module.equals(other.module) && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return module.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return module + "/" + name;
    }
}

/*
 * Stand-in for the cloud-control SDK; no cloud data is fetched.
 */
package com.baidu.searchbox.cloudcontrol.processor;

import java.util.HashMap;
import java.util.Map;

/**
 * The processors by data kind.
 */
public class DataProcessors {
    private final Map<String, Object> processors = new HashMap<>();

    public void addProcessor(String key, Object processor) {
        processors.put(key, processor);
    }
}

/*
 * Stand-in for the UBC analytics SDK (events and flows); this stand-in logs them.
 */
package com.baidu.ubc;

import com.baidu.pyramid.runtime.service.ServiceReference;

import org.json.JSONObject;

/**
 * The UBC service: single events and timed flows, looked up through the service manager.
 */
public interface UBCManager {
    ServiceReference<UBCManager> SERVICE_REFERENCE = new ServiceReference<>("ubc", "UBC");

    void onEvent(String eventId, JSONObject content);

    Flow beginFlow(String flowId);

    void flowSetValueWithDuration(Flow flow, String value);

    void flowEnd(Flow flow);

    void setDefaultConfig(DefaultConfig config);

    void registerConfig(OriginalConfigData data);
}

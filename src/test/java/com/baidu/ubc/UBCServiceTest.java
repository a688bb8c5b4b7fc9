package com.baidu.ubc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.baidu.pyramid.runtime.service.ServiceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The app looks the UBC service up in the service manager (UBCUtils, UBCTrackUtils) and sends its
 * events and timed flows through it.
 */
@RunWith(RobolectricTestRunner.class)
public class UBCServiceTest {

    private static List<String> ubcLogs() {
        return ShadowLog.getLogsForTag("UBC").stream()
                .filter(item -> item.type == Log.INFO)
                .map(item -> item.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void serviceManagerHandsOutOneUbcServiceThatLogsEventsAndFlowsOnce() throws Exception {
        UBCManager manager = ServiceManager.getService(UBCManager.SERVICE_REFERENCE);
        assertSame(manager, ServiceManager.getService(UBCManager.SERVICE_REFERENCE));

        JSONObject click = new JSONObject().put("page", "home").put("type", "click");
        manager.onEvent("8650", click);
        Flow flow = manager.beginFlow("18");
        manager.flowSetValueWithDuration(flow, "{\"source\":\"push\"}");
        manager.flowEnd(flow);
        // A flow that has ended is not reported again.
        manager.flowEnd(flow);

        List<String> logs = ubcLogs();
        assertEquals(2, logs.size());
        assertEquals("event 8650 {\"page\":\"home\",\"type\":\"click\"}", logs.get(0));
        assertTrue(logs.get(1), logs.get(1).startsWith("flow 18 {\"source\":\"push\"} duration="));
    }
}

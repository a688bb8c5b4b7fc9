package com.baidu.crm.apm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ApmPageTrackerTest {

    private static List<String> logs() {
        return ShadowLog.getLogsForTag(ApmPageTracker.TAG).stream().map(item -> item.msg)
                .collect(Collectors.toList());
    }

    @Test
    public void startedPageLogsLoadAndRenderTimesOnceUntilRemoved() {
        Object page = new Object();
        ApmPageTracker tracker = ApmPageTracker.getInstance();
        tracker.startPage(page, "/home");
        ShadowSystemClock.advanceBy(Duration.ofMillis(120));
        tracker.onPageLoaded(page);
        tracker.onPageLoaded(page);
        ShadowSystemClock.advanceBy(Duration.ofMillis(30));
        tracker.onPageRendered(page);
        tracker.removePage(page);
        tracker.onPageRendered(page);
        tracker.onPageLoaded(new Object());

        assertEquals(List.of("/home loaded in 120ms", "/home rendered in 150ms"), logs());
    }
}

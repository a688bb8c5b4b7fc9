package com.baidu.crm.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewClickUtilsTest {

    @Test
    public void repeatedClickWithinTheIntervalIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = new int[1];
        new ViewClickUtils().setClick(view, v -> clicks[0]++);

        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}

package com.baidu.crm.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BadgerUtilsTest {

    @Test
    public void badgeCountIsBroadcastForTheLauncherActivityAndNegativeClears() {
        Application app = RuntimeEnvironment.getApplication();
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .getComponent().getClassName();

        BadgerUtils.setBadgerNum(app, 3);
        BadgerUtils.setBadgerNum(app, -2);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals(BadgerUtils.ACTION_BADGE_COUNT_UPDATE, sent.get(0).getAction());
        assertEquals(3, sent.get(0).getIntExtra("badge_count", -1));
        assertEquals(app.getPackageName(), sent.get(0).getStringExtra("badge_count_package_name"));
        assertEquals(launcher, sent.get(0).getStringExtra("badge_count_class_name"));
        assertEquals(0, sent.get(1).getIntExtra("badge_count", -1));
    }
}

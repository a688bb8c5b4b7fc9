package com.baidu.searchbox.retrieve;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Log;

import com.baidu.crm.startmanager.InitializerManager;
import com.baidu.newbridge.application.sdk.YaLogInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The app starts YaLog through its initializer, run by the start manager in the main process.
 */
@RunWith(RobolectricTestRunner.class)
public class YaLogInitializerTest {

    @Test
    public void startManagerStartsYaLogOnceWithTheAppId() {
        Context context = RuntimeEnvironment.getApplication();
        InitializerManager.getInstance(context).addComponent(YaLogInitializer.class).build();
        // A second start of the SDK is ignored.
        new YaLogInitializer().initSdk(context);

        List<String> logs = ShadowLog.getLogsForTag("YaLog").stream()
                .filter(item -> item.type == Log.INFO)
                .map(item -> item.msg)
                .collect(Collectors.toList());
        assertEquals(List.of("init app=YOUR_YALOG_APP_ID main=true"), logs);
    }
}

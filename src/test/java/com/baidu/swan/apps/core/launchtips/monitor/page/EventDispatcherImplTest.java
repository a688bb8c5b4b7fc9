package com.baidu.swan.apps.core.launchtips.monitor.page;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherImplTest {

    @Test
    public void parseEventReachesParseWithItsBitmap() throws Exception {
        final CountDownLatch parsed = new CountDownLatch(1);
        final Bitmap[] seen = new Bitmap[1];
        EventDispatcherImpl dispatcher = new EventDispatcherImpl();
        dispatcher.setDispatchHandler(new AbsEventHandler<EventRecheck>(dispatcher.getLooper()) {
            @Override
            public void handleParse(EventRecheck event) {
                seen[0] = event.capture;
                parsed.countDown();
            }
        });
        Bitmap capture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        dispatcher.dispatch(EventRecheck.createParseEvent("webview-1", capture));

        assertTrue(parsed.await(5, TimeUnit.SECONDS));
        assertSame(capture, seen[0]);
        dispatcher.quit();
    }
}

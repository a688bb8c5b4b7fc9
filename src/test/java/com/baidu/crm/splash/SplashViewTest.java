package com.baidu.crm.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.baidu.crm.splash.model.ScreenConfigModel;
import com.baidu.crm.splash.utils.SplashSPUtils;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// Fresco decodes into reused bitmaps, which needs the real graphics of native mode.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashViewTest {

    private static final String URL = "http://127.0.0.1:1/splash/open.png";

    private Application app;
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SplashSPUtils.mPrefs = null;
        // No native code on this host: Java memory chunks and transcoder.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        // The image is already in the pipeline's disk cache, as after an earlier download.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        ImagePipelineFactory.getInstance().getMainFileCache()
                .insert(new SimpleCacheKey(URL), os -> os.write(png.toByteArray()));
    }

    @After
    public void tearDown() {
        Fresco.shutDown();
    }

    private ScreenConfigModel config(int days, int timesInDays, long times, long endTime) {
        ScreenConfigModel config = new ScreenConfigModel();
        config.setB2bAndroidScreenShowUrl(URL);
        config.setB2bScreenShowOn(1);
        config.setB2bScreenShowType(SplashConfig.SCREEN_IMG);
        config.setB2bScreenShowCountDown(3000);
        config.setB2bScreenShowVersionNo(7);
        config.setB2bScreenShowDays(days);
        config.setB2bScreenShowTimesInDays(timesInDays);
        config.setB2bScreenShowTimes(times);
        config.setB2bScreenShowEndTime(endTime);
        config.setB2bJumpUrl("https://127.0.0.1/activity");
        config.setB2bJumpUrlOpenType(1);
        return config;
    }

    /** Stores the config as the app does and lets the pipeline report the image as loaded. */
    private void store(ScreenConfigModel config) throws Exception {
        new SplashView(app).setSplashData(config, null);
        for (int i = 0; i < 100 && SplashSPUtils.getString(SplashSPUtils.KEY_DATA + "OpenScreenList") != null
                && !SplashSPUtils.getString(SplashSPUtils.KEY_DATA + "OpenScreenList").contains("downloadState\":1"); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SplashView startSplash() {
        SplashView view = new SplashView(app);
        view.setOnSplashShowListener(new OnSplashShowListener() {
            @Override
            public void onClickJump(ScreenConfigModel config) {
                shown.add("jump");
            }

            @Override
            public boolean onOpenUrl(ScreenConfigModel config) {
                shown.add("open:" + config.getB2bJumpUrl());
                return true;
            }

            @Override
            public void onShow(ScreenConfigModel config) {
                shown.add("show:" + config.getB2bAndroidScreenShowUrl());
            }

            @Override
            public void onSplashFinish(ScreenConfigModel config) {
                shown.add("finish");
            }
        });
        return view;
    }

    @Test
    public void storedItemShowsWithItsLinkAndCountdownAndStopsAtItsDailyCount() throws Exception {
        store(config(1, 2, 0, 0));

        SplashView first = startSplash();
        assertTrue(first.start());
        assertEquals(View.VISIBLE, first.imageView.getVisibility());
        assertEquals(View.VISIBLE, first.time.getVisibility());
        assertEquals(View.VISIBLE, first.more.getVisibility());
        first.imageView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(List.of("show:" + URL, "open:https://127.0.0.1/activity", "finish"), shown);

        assertTrue(startSplash().start());
        // Two shows within one day is the limit.
        assertFalse(startSplash().start());
    }

    @Test
    public void totalTimesAndEndTimeStopTheSplash() throws Exception {
        store(config(0, 0, 1, 0));
        assertTrue(startSplash().start());
        assertFalse(startSplash().start());

        store(config(0, 0, 0, System.currentTimeMillis() - 1000));
        assertFalse(startSplash().start());
    }

    @Test
    public void nothingShowsBeforeTheImageIsLoadedOrWhenSwitchedOff() throws Exception {
        ScreenConfigModel off = config(0, 0, 0, 0);
        off.setB2bScreenShowOn(0);
        store(off);
        assertFalse(startSplash().start());

        SplashSPUtils.saveObj(config(0, 0, 0, 0));
        assertFalse(startSplash().start());
    }

    @Test
    public void aSplashDestroyedBeforeItsCountdownEndsDoesNotFinishLater() throws Exception {
        store(config(0, 0, 0, 0));

        SplashView view = startSplash();
        assertTrue(view.start());
        view.onDestory();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        assertEquals(List.of("show:" + URL), shown);
    }
}

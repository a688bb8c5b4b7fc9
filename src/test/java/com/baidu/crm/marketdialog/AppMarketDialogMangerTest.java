package com.baidu.crm.marketdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.utils.app.ResourcesManager;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMarketDialogMangerTest {

    private static final String VIP_URL = "http://127.0.0.1:1/market/vip.png";
    private static final String NEWS_URL = "http://127.0.0.1:1/market/news.png";

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResourcesManager.init(activity);
        Fresco.initialize(activity, ImagePipelineConfig.newBuilder(activity)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        // The two pictures were fetched earlier and sit in the pipeline's disk cache.
        Bitmap bitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        for (String url : new String[]{VIP_URL, NEWS_URL}) {
            ImagePipelineFactory.getInstance().getMainFileCache()
                    .insert(new SimpleCacheKey(url), os -> os.write(png.toByteArray()));
        }
    }

    @After
    public void tearDown() {
        Fresco.shutDown();
    }

    private MarketDialogConfigModel config(int id, String url) {
        MarketDialogConfigModel model = new MarketDialogConfigModel();
        model.setId(id);
        model.setB2bPopupShowImgUrl(url);
        model.setB2bPopupShowImgWidth(300);
        model.setB2bPopupShowImgHeight(400);
        model.setShowTips(true);
        model.setTipsDesc("不再提醒");
        return model;
    }

    private Dialog latestShowing() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void dialogsShowOneAfterAnotherAndReportTheirClose() {
        AppMarketDialogManger manager = new AppMarketDialogManger(activity);
        manager.setOnMarketDialogClickListener(new OnMarketDialogClickListener() {
            @Override
            public boolean onClickDialogContent(MarketDialogConfigModel model) {
                events.add("open:" + model.getId());
                return true;
            }

            @Override
            public void onClickDialogClose(MarketDialogConfigModel model, boolean isAuthClose) {
                events.add("close:" + model.getId() + ":" + isAuthClose);
            }
        });
        manager.setDialogNoNextShowListener(() -> events.add("none left"));

        List<MarketDialogConfigModel> models = new ArrayList<>();
        models.add(config(1, VIP_URL));
        models.add(config(2, NEWS_URL));
        manager.start(models);

        Dialog first = latestShowing();
        assertEquals("不再提醒", ((TextView) first.findViewById(com.baidu.crm.splash.R.id.text_not_show_tips)).getText().toString());
        first.findViewById(com.baidu.crm.splash.R.id.layout_tips).performClick();
        first.findViewById(com.baidu.crm.splash.R.id.img_close).performClick();
        assertFalse(first.isShowing());

        Dialog second = latestShowing();
        second.findViewById(com.baidu.crm.splash.R.id.img_active).performClick();
        assertFalse(second.isShowing());

        assertEquals(List.of("close:1:true", "open:2"), events);
    }

    @Test
    public void dialogWithoutImageUrlIsSkippedForTheNextOne() {
        AppMarketDialogManger manager = new AppMarketDialogManger(activity);
        manager.setOnMarketDialogClickListener(new OnMarketDialogClickListener() {
            @Override
            public boolean onClickDialogContent(MarketDialogConfigModel model) {
                return true;
            }

            @Override
            public void onClickDialogClose(MarketDialogConfigModel model, boolean isAuthClose) {
                events.add("close:" + model.getId());
            }
        });

        List<MarketDialogConfigModel> models = new ArrayList<>();
        models.add(config(1, null));
        models.add(config(2, NEWS_URL));
        manager.start(models);

        latestShowing().findViewById(com.baidu.crm.splash.R.id.img_close).performClick();
        assertEquals(List.of("close:2"), events);
    }
}

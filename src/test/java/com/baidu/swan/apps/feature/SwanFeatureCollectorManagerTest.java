package com.baidu.swan.apps.feature;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.baidu.swan.api.interfaces.ISwanFeatureCollector;
import com.baidu.swan.apps.feature.model.CollectorModel;
import com.baidu.swan.apps.feature.model.FeatureModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwanFeatureCollectorManagerTest {

    @Test
    public void videoCollectCompletesAtTheConfiguredRatio() throws Exception {
        final JSONObject config = new JSONObject("{\"videoDuration\":60,\"videoCompletionRate\":0.5}");
        CollectorModel model = new CollectorModel(new ISwanFeatureCollector() {
            public JSONObject getConsumeParams() { return config; }
            public List<String> extractSchemeParams() { return Collections.emptyList(); }
            public void sendSwanFeature(JSONObject result) { }
        });
        model.needCollect = true;
        model.mBackParams = new JSONObject();
        SwanFeatureCollectorManager manager = SwanFeatureCollectorManager.getInstance();
        manager.mCollectorModels.add(model);
        // 600 ms watched of a 1000 ms video: a ratio of 0.6, far below 60 s
        manager.setVideoDuration(1000);
        SwanFeatureCollectorManager.TimerHandler timer = manager.getTimerHandler();
        FeatureModel featureModel = new FeatureModel();
        featureModel.startTime -= 600;
        timer.setFeatureModel(featureModel);
        timer.setFirstResumedVideo(true);

        timer.handleMessage(Message.obtain(timer, SwanFeatureCollectorManager.TimerHandler.WHAT_VIDEO_UPDATE_TIME));
        timer.removeMessages(SwanFeatureCollectorManager.TimerHandler.WHAT_VIDEO_UPDATE_TIME);

        assertEquals("videoDuration", model.mBackParams.optString("type"));
    }
}

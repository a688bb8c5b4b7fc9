/*
 * Static helpers report app lifecycle and launch-source events through a UBCManager obtained from
 * ServiceManager and through GrowthCollectManager. Two static fields carry state between calls:
 * flow holds the open foreground session, and START_SOURCE holds how the app was launched. A
 * foreground transition sends the start event and then opens a flow. A background transition ends
 * that flow tagged with the source and then resets the source to active. The launch-reporting
 * methods label a launch warm when more than 30 seconds have passed since the application's
 * recorded create time, and cold otherwise.
 */
package com.baidu.newbridge.utils.tracking;

import android.content.Context;
import android.net.Uri;

import com.baidu.crm.utils.file.AppFileUtils;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.pyramid.runtime.service.ServiceManager;
import com.baidu.searchbox.datacollector.growth.GrowthCollectManager;
import com.baidu.searchbox.datacollector.growth.model.ActiveData;
import com.baidu.searchbox.datacollector.growth.model.ChannelData;
import com.baidu.searchbox.datacollector.growth.model.ClipBoardData;
import com.baidu.ubc.ConfigItemData;
import com.baidu.ubc.DefaultConfig;
import com.baidu.ubc.Flow;
import com.baidu.ubc.OriginalConfigData;
import com.baidu.ubc.UBCManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UBCUtils {
    /**
     * Holds the open flow between onStart and onStop. onStop ends it and sets it back to null.
     */
    public static Flow flow;

    /**
     * This value is read by sendStartApp, onStop and sendClip. Within this class it is only
     * written in onBackGround, which resets it to active.
     */
    public static String START_SOURCE = "active";
    public static String START_SOURCE_ACTIVE = "active";
    public static String START_SOURCE_PUSH = "push";
    public static String START_SOURCE_THIRD = "third_party";

    /**
     * The start event is sent before the flow begins, and both read the same START_SOURCE.
     */
    public static void onForeGround() {
        sendStartApp();
        onStart();
    }

    /**
     * The flow is ended before the reset so that it is tagged with the source this session started
     * with. The next session then defaults to active.
     */
    public static void onBackGround() {
        onStop();
        START_SOURCE = START_SOURCE_ACTIVE;
    }

    public static void onStart() {
        flow = ServiceManager.getService(UBCManager.SERVICE_REFERENCE).beginFlow(
                "18");
    }

    public static void onStop() {
        // Calling onStop without a matching onStart, or calling it twice, does nothing.
        if (flow == null) {
            return;
        }
        UBCManager manager = ServiceManager.getService(UBCManager.SERVICE_REFERENCE);
        JSONObject param = new JSONObject();
        try {
            param.put("source", START_SOURCE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The duration value is attached before the flow is ended. Clearing the field afterwards
        // makes a repeated stop a no-op.
        manager.flowSetValueWithDuration(flow, param.toString());
        manager.flowEnd(flow);

        flow = null;
    }

    /**
     * Registers a single config item with collection, real-time upload and send-first switched on,
     * using the default upload period as its timeout. If the service is unavailable, it returns
     * before registering anything and before the install event.
     */
    public static void registerConfig() {
        UBCManager manager = ServiceManager.getService(UBCManager.SERVICE_REFERENCE);
        if (manager == null) {
            return;
        }
        DefaultConfig config = new DefaultConfig();
        ConfigItemData itemData = new ConfigItemData.Builder()
                .setId("1716")
                .setSwitch(true) //是否采集
                .setReal(true) //是否实时上报
                .setIsSend(true) //是否先发送然后采集
                .setDefaultConfig(true)
                .setTimeOut(config.uploadPeriod)
                .build();
        List<ConfigItemData> dataList = new ArrayList<>();
        dataList.add(itemData);
        manager.registerConfig(new OriginalConfigData(dataList));

        if (NewBridgeApplication.isFirstOpen) {
            // 安装
            UBCTrackUtils.traceClick(TrackConstants.PAGE_ID_HOME, "$AppInstall");
        }
    }

    public static void send(String eventId, Map<String, String> valueMap) {
        send(eventId, valueMap, null);
    }

    /**
     * Copies each map entry into a JSON object and puts extraParams under "ext" when it is
     * non-null. Any exception, for example from a null valueMap, is printed, and the event is then
     * not sent.
     */
    public static void send(String eventId, Map<String, String> valueMap, Object extraParams) {
        UBCManager manager = ServiceManager.getService(UBCManager.SERVICE_REFERENCE);
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : valueMap.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            if (extraParams != null) {
                json.put("ext", extraParams);
            }
            manager.onEvent(eventId, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendStartApp() {
        Map<String, String> param = new HashMap<>();
        long createTime = ((NewBridgeApplication) NewBridgeApplication.context).getCreateTime();
        // Worked example: a create time 45,000 ms ago gives 45000 > 30000, so the type is
        // warm_start. Exactly 30,000 ms is not greater, so the type is cold_start.
        if (System.currentTimeMillis() - createTime > 30 * 1000) {
            param.put("type", "warm_start");  //热启
        } else {
            param.put("type", "cold_start");  //默认冷启
        }
        param.put("source", START_SOURCE);  // push 第三方应用 active 默认
        send("691", param);
    }

    /**
     * The source is always push here, whatever START_SOURCE currently holds.
     */
    public static void sendPush() {
        long createTime = ((NewBridgeApplication) NewBridgeApplication.context).getCreateTime();
        String type;
        if (System.currentTimeMillis() - createTime > 30 * 1000) {
            type = "warm_start";  //热启
        } else {
            type = "cold_start";  //默认冷启
        }
        ChannelData data = new ChannelData.Builder(type)
                .setSource(START_SOURCE_PUSH)
                .build();
        GrowthCollectManager.statisticChannelData(data);
    }

    /**
     * The active-data record is keyed by the channel returned from AppFileUtils.getChannel().
     */
    public static void sendOpenApp(Context context) {
        ActiveData data = new ActiveData.Builder(AppFileUtils.getChannel())
                .build();
        GrowthCollectManager.statisticActiveData(data, context);
    }

    public static void sendSchema(Uri uri) {
        long createTime = ((NewBridgeApplication) NewBridgeApplication.context).getCreateTime();
        String type;
        if (System.currentTimeMillis() - createTime > 30 * 1000) {
            type = "warm_start";  //热启
        } else {
            type = "cold_start";  //默认冷启
        }
        // Both channels default to empty. A null uri, a missing logargs parameter or text that is
        // not JSON throws inside the try, and both stay empty. For example, logargs
        // {"launch_ch":"a"} gives launchChannel "a" and an empty downChannel.
        String launchChannel = "";
        String downChannel = "";
        try {
            String logargs = uri.getQueryParameter("logargs");
            JSONObject jsonObject = new JSONObject(logargs);
            launchChannel = jsonObject.optString("launch_ch", "");
            downChannel = jsonObject.optString("down_ch", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null uri gives an empty schema string instead of failing, because the earlier failure
        // was already caught.
        String url = uri == null ? "" : uri.toString();
        ChannelData data = new ChannelData.Builder(type)
                .setSource(START_SOURCE_THIRD)
                .setLaunchChannel(launchChannel)
                .setDownChannel(downChannel)
                .setSchema(url)
                .build();
        GrowthCollectManager.statisticChannelData(data);
    }

    /**
     * Parses channels the same way as sendSchema. Unlike sendSchema, it uses the current
     * START_SOURCE and attaches an extend object with is_dutoken set to "1".
     */
    public static void sendClip(Uri uri) {
        String launchChannel = "";
        String downChannel = "";
        try {
            String logargs = uri.getQueryParameter("logargs");
            JSONObject jsonObject = new JSONObject(logargs);
            launchChannel = jsonObject.optString("launch_ch", "");
            downChannel = jsonObject.optString("down_ch", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = uri == null ? "" : uri.toString();
        JSONObject exts = new JSONObject();
        try {
            exts.put("is_dutoken", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ClipBoardData data = new ClipBoardData.Builder()
                .setSource(START_SOURCE)
                .setLaunchChannel(launchChannel)
                .setDownChannel(downChannel)
                .setSchema(url)
                .setExtend(exts)
                .build();
        GrowthCollectManager.statisticClipBoardData(data);
    }

    /**
     * Reporting device info consists only of initializing GrowthCollectManager.
     */
    public static void deviceInfo() {
        // 上报设备信息
        GrowthCollectManager.init();
    }
}

package com.baidu.newbridge;

import android.content.Context;
import android.os.SystemClock;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects touch points into gestures and records accelerometer and gyroscope samples alongside
 * them. Both are sent as one encrypted JSON report.
 */
public class TouchEventSink {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AccelRecorder accelRecorder;

    public Context context;
    public ArrayList<TimedItems> gestures;
    public long lastFlushTime;
    public long lastGestureTime;
    public long lastSensorTime;
    public GyroRecorder gyroRecorder;
    public ArrayList<TouchEventData> points;
    public long previousTime;
    public long sessionEndWallTime;
    public long sessionStartTime;
    public long sessionStartWallTime;
    public long currentTime;

    public TouchEventSink(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.points = new ArrayList<>();
        this.gestures = new ArrayList<>();
        this.previousTime = 0;
        this.currentTime = 0;
        this.lastGestureTime = 0;
        this.sessionStartTime = 0;
        this.sessionStartWallTime = 0;
        this.lastFlushTime = 0;
        this.lastSensorTime = 0;
        this.sessionEndWallTime = 0;
        this.context = context;
        this.accelRecorder = new AccelRecorder(context, 4000L);
        this.gyroRecorder = new GyroRecorder(context, 4000L);
    }

    public static void uploadInBackground(TouchEventSink touchEventSink) {
        touchEventSink.upload();
    }

    public void addPoint(TouchEventData touchEventData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, touchEventData) != null) {
            return;
        }
        long eventTime = touchEventData.time;
        this.currentTime = eventTime;
        // A gap of more than 2000 ms between events closes the pending gesture before this point
        // is handled.
        if (this.points.size() > 0 && this.currentTime - this.previousTime > 2000) {
            endGesture();
        }
        // 首次启动阀值：上次 flush 距现在小于最小间隔时跳过【仅首批，无段数据】
        if (this.gestures.size() == 0 && this.points.size() == 0) {
            long now = eventTime;
            if (this.lastFlushTime > 0 && now - this.lastFlushTime < GestureConfig.minFlushInterval) {
                return;
            }
        }
        // 间隔阀值：本段无点 && 上次有效手势至今 < 6s 时跳过
        // 当前段已开始有点的连续滑动，不受此阈限
        if (this.points.size() == 0 && this.lastGestureTime > 0 && this.currentTime - this.lastGestureTime < 6000) {
            return;
        }
        // First point of a batch: register both sensor listeners at rate 2 (SENSOR_DELAY_UI) and
        // note the batch start.
        if (this.gestures.size() == 0 && this.points.size() == 0) {
            this.accelRecorder.sensorManager.registerListener(this.accelRecorder, this.accelRecorder.sensor, 2);
            this.gyroRecorder.sensorManager.registerListener(this.gyroRecorder, this.gyroRecorder.sensor, 2);
            this.lastSensorTime = this.currentTime;
            this.sessionEndWallTime = System.currentTimeMillis();
        }
        // First point of a gesture: restart the recorders' clocks and set the base for relative
        // point times.
        if (this.points.size() == 0) {
            AccelRecorder accelRecorder = this.accelRecorder;
            accelRecorder.startElapsedTime = SystemClock.elapsedRealtime();
            accelRecorder.startWallTime = System.currentTimeMillis();
            accelRecorder.recording = true;
            this.gyroRecorder.startElapsedTime = SystemClock.elapsedRealtime();
            this.gyroRecorder.startWallTime = System.currentTimeMillis();
            this.gyroRecorder.recording = true;
            this.sessionStartTime = this.currentTime;
            this.sessionStartWallTime = System.currentTimeMillis();
        }
        // At most 100 points are kept per gesture. Later points are dropped, but their action can
        // still end the gesture. The stored time becomes relative to the gesture start and changes
        // the caller's object: a start of 5000 and an event at 5120 give 120.
        if (this.points.size() < 100) {
            touchEventData.time -= this.sessionStartTime;
            this.points.add(touchEventData);
            StringBuilder sb = new StringBuilder();
            sb.append("PointCount: ");
            sb.append(this.points.size());
        }
        // Actions 1, 3 and 4 are MotionEvent up, cancel and outside.
        if ((touchEventData.action == 1 || touchEventData.action == 3 || touchEventData.action == 4) && this.points.size() > 0) {
            endGesture();
        }
        this.previousTime = this.currentTime;
    }

    public final JSONArray buildGestureArray() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return (JSONArray) result.objValue;
        }
        JSONArray gestureArray = new JSONArray();
        Iterator<TimedItems> it = this.gestures.iterator();
        while (it.hasNext()) {
            TimedItems gesture = it.next();
            JSONArray pointArray = new JSONArray();
            // Each point becomes [time, pointerId, action, x, y, pressure, size]. The four floats
            // are scaled by 10000 and truncated, so x 0.25 gives 2500.
            Iterator<TouchEventData> items = gesture.items.iterator();
            while (items.hasNext()) {
                TouchEventData point = items.next();
                JSONArray values = new JSONArray();
                values.put(point.time);
                values.put(point.pointerId);
                values.put(point.action);
                values.put((int) (point.x * 10000.0f));
                values.put((int) (point.y * 10000.0f));
                values.put((int) (point.pressure * 10000.0f));
                values.put((int) (point.size * 10000.0f));
                pointArray.put(values);
            }
            JSONObject gestureObject = new JSONObject();
            try {
                gestureObject.put("t", gesture.timestamp);
                gestureObject.put("d", pointArray);
            } catch (JSONException ignored) {
            }
            gestureArray.put(gestureObject);
        }
        // Gestures are cleared once serialised, so a second call returns an empty array.
        this.gestures.clear();
        return gestureArray;
    }

    public JSONObject buildJson() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
            return (JSONObject) result.objValue;
        }
        // Keys: v is format 1, ts the batch start wall time, te now, t the gestures, a
        // accelerometer samples, g gyroscope samples. Recorder samples are cleared as they are
        // read.
        JSONObject report = new JSONObject();
        try {
            report.put("v", 1);
            report.put("ts", this.sessionEndWallTime);
            report.put("te", System.currentTimeMillis());
            report.put("t", buildGestureArray());
            AccelRecorder accelRecorder = this.accelRecorder;
            JSONArray accelArray = new JSONArray();
            Iterator<JsonSerializable> it = accelRecorder.samples.iterator();
            while (it.hasNext()) {
                accelArray.put(it.next().toJson());
            }
            accelRecorder.samples.clear();
            report.put("a", accelArray);
            GyroRecorder gyroRecorder = this.gyroRecorder;
            JSONArray gyroArray = new JSONArray();
            Iterator<JsonSerializable> it2 = gyroRecorder.samples.iterator();
            while (it2.hasNext()) {
                gyroArray.put(it2.next().toJson());
            }
            gyroRecorder.samples.clear();
            report.put("g", gyroArray);
        } catch (JSONException ignored) {
        }
        return report;
    }

    private void upload() {
        try {
            // Blocks the calling thread for 4 s before stopping the recorders and sending.
            Thread.sleep(4000L);
            this.accelRecorder.stop();
            this.gyroRecorder.stop();
            JSONObject report = buildJson();
            SwitchConfig.sendEncryptedReport(this.context, report);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void flush() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // Takes the batch start event time, not now, so the minimum flush interval counts from the
        // batch start.
        this.lastFlushTime = this.lastSensorTime;
        this.accelRecorder.stop();
        this.gyroRecorder.stop();
        new Thread(new UploadTask(this)).start();
    }

    public final void endGesture() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        StringBuilder sb;
        // More than 300000 ms (5 min) since the last gesture flushes the older batch first.
        if (this.lastGestureTime > 0 && this.currentTime - this.lastGestureTime > 300000) {
            flush();
        }
        if (this.gestures.size() < GestureConfig.maxGestureCount) {
            this.gestures.add(new TimedItems(this.sessionStartWallTime, this.points));
            sb = new StringBuilder();
            sb.append("GestureCount: ");
            sb.append(this.gestures.size());
            this.points.clear();
        }
        // Reaching maxGestureCount flushes. At the cap, a further gesture's points are kept rather
        // than cleared.
        if (this.gestures.size() >= GestureConfig.maxGestureCount) {
            flush();
        }
        // Records the gesture's start time, so the 6 s gap checked in addPoint runs from that
        // start.
        this.lastGestureTime = this.sessionStartTime;
        this.previousTime = 0;
    }
}

/*
 * Static helpers for a risk-control client that build device identifiers, keep small key-value
 * state in SharedPreferences, and send device reports to a server. The "ymg_vars" file holds the
 * values "i", "b", "f" and "c". The "ymg_vars_shared" file holds per-scope "i_<scope>" and
 * "b_<scope>" values. handleResponseHeaders, saveDeviceFingerprint and ensureDeviceId fill these
 * values, and buildAuthToken and buildScopedToken read them back into tokens. The report senders
 * collect device data through DeviceInfoCollector, encode it, POST it with RiskHttpClient, and
 * pass the reply to ServerHeaderCodec.handleResponse. The "ymg_hbkv" file holds a JSON-encoded LRU
 * map.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.Base64;
import android.util.LruCache;

import com.baidu.abymg.Entrance;
import com.baidu.abymg.nativeutil.NativeUtil;
import com.baidu.abymg.types.RespResult;
import com.baidu.abymg.types.Response;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    /**
     * Every method first checks this hook; if it is set and returns a non-null result, that result
     * is returned instead and the method body never runs.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static LruCache<String, String> loadHeartbeatCache(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65549, null, context);
            if (result != null) {
                return (LruCache) result.objValue;
            }
        }
        // A missing entry yields "", which new JSONObject rejects with a JSONException, so the
        // method returns an empty cache rather than failing.
        String serialized = context.getSharedPreferences("ymg_hbkv", 0).getString("0", "");
        // The default sizeOf counts each entry as 1, so at most 20 keys survive and the least
        // recently used key is evicted first.
        LruCache<String, String> cache = new LruCache<>(20);
        try {
            JSONObject json = new JSONObject(serialized);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                cache.put(key, (String) json.get(key));
            }
        } catch (JSONException ignored) {
        }
        return cache;
    }

    public static String serializeCache(LruCache<String, String> cache) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65543, null, cache);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The snapshot is ordered from least to most recently used, so the JSON keeps that order
        // for the next load to rebuild.
        Map<String, String> snapshot = cache.snapshot();
        JSONObject json = new JSONObject();
        try {
            for (String key : snapshot.keySet()) {
                json.put(key, snapshot.get(key));
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static void saveHeartbeatKv(Context context, JSONObject entries) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65539, null, context, entries) != null) {
            return;
        }
        // Locking on the class makes the load, merge and store steps one unit, so two callers in
        // this process cannot overwrite each other's changes.
        synchronized (DeviceInfoHelper.class) {
            LruCache<String, String> cache = loadHeartbeatCache(context);
            try {
                Iterator<String> keys = entries.keys();
                while (true) {
                    if (!keys.hasNext()) {
                        break;
                    }
                    String key = keys.next();
                    // If a JSONException stops the loop partway through, the entries merged so far
                    // are still saved below.
                    String value = (String) entries.get(key);
                    // Oversized entries are skipped; an empty value removes the key.
                    if (key.length() > 1024 || value.length() > 1024) {
                        continue;
                    } else if ("".equals(value)) {
                        cache.remove(key);
                    } else {
                        cache.put(key, value);
                    }
                }
            } catch (JSONException ignored) {
            }
            String serialized = serializeCache(cache);
            // apply() writes to disk in the background, and the in-memory preferences see the new
            // string at once.
            SharedPreferences.Editor editor = context.getSharedPreferences("ymg_hbkv", 0).edit();
            editor.putString("0", serialized);
            editor.apply();
        }
    }

    public static void saveDeviceFingerprint(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65538, null, context) != null) {
            return;
        }
        try {
            // Each part read below must be non-null; a missing key makes requireNonNull throw, the
            // catch swallows it, and "f" is left unchanged.
            HashMap<String, Object> deviceInfo = DeviceInfoCollector.collect(context);
            Object fpValue = deviceInfo.get("fp");
            Objects.requireNonNull(fpValue);
            String fp = fpValue.toString();
            Object cfpValue = deviceInfo.get("cfp");
            Objects.requireNonNull(cfpValue);
            String cfp = cfpValue.toString();
            Object hiForPixel = deviceInfo.get("hi");
            Objects.requireNonNull(hiForPixel);
            Object screenForPixel = ((HashMap) hiForPixel).get("screen");
            Objects.requireNonNull(screenForPixel);
            Object pixel = ((HashMap) screenForPixel).get("pixel");
            Objects.requireNonNull(pixel);
            // The second input to the native call is a plain concatenation with no separators, in
            // this order: cfp, screen pixel, dpi, baseband, build fingerprint, front camera, back
            // camera, sensor count, sdkInt, time.
            String withPixel = cfp + pixel.toString();
            Object hiForDpi = deviceInfo.get("hi");
            Objects.requireNonNull(hiForDpi);
            Object screenForDpi = ((HashMap) hiForDpi).get("screen");
            Objects.requireNonNull(screenForDpi);
            Object dpi = ((HashMap) screenForDpi).get("dpi");
            Objects.requireNonNull(dpi);
            String withDpi = withPixel + dpi.toString();
            Object hiForBaseband = deviceInfo.get("hi");
            Objects.requireNonNull(hiForBaseband);
            Object baseband = ((HashMap) hiForBaseband).get("baseband");
            Objects.requireNonNull(baseband);
            String withBaseband = withDpi + baseband.toString();
            Object biForFingerprint = deviceInfo.get("bi");
            Objects.requireNonNull(biForFingerprint);
            Object buildFingerprint = ((HashMap) biForFingerprint).get("fingerprint");
            Objects.requireNonNull(buildFingerprint);
            String withBuildFingerprint = withBaseband + buildFingerprint.toString();
            Object hiForFrontCam = deviceInfo.get("hi");
            Objects.requireNonNull(hiForFrontCam);
            Object frontCam = ((HashMap) hiForFrontCam).get("frontCam");
            Objects.requireNonNull(frontCam);
            String withFrontCam = withBuildFingerprint + frontCam.toString();
            Object hiForBackCam = deviceInfo.get("hi");
            Objects.requireNonNull(hiForBackCam);
            Object backCam = ((HashMap) hiForBackCam).get("backCam");
            Objects.requireNonNull(backCam);
            String withBackCam = withFrontCam + backCam.toString();
            Object hiForSensors = deviceInfo.get("hi");
            Objects.requireNonNull(hiForSensors);
            Object sensorList = ((HashMap) hiForSensors).get("sensorList");
            Objects.requireNonNull(sensorList);
            // Only the number of sensors is used; a list of 12 sensors appends "12".
            String withSensorCount = withBackCam + ((List) sensorList).toArray().length;
            Object biForSdkInt = deviceInfo.get("bi");
            Objects.requireNonNull(biForSdkInt);
            Object sdkInt = ((HashMap) biForSdkInt).get("sdkInt");
            Objects.requireNonNull(sdkInt);
            String withSdkInt = withSensorCount + sdkInt.toString();
            Object biForTime = deviceInfo.get("bi");
            Objects.requireNonNull(biForTime);
            Object time = ((HashMap) biForTime).get("time");
            Objects.requireNonNull(time);
            String deviceFp = NativeUtil.genDeviceFP(context, fp, withSdkInt + time.toString());
            SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", 0).edit();
            // buildAuthToken and buildScopedToken read this "f" value back.
            editor.putString("f", deviceFp);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    public static boolean handleResponseHeaders(Context context, Response response) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65548, null, context, response);
            if (result != null) {
                return result.booleanValue;
            }
        }
        try {
            // If there is no "Abutk" header, the body is left as it is and the method returns
            // true.
            Map<String, List<String>> respHeaders = response.getRespHeaders();
            byte[] respBody = response.getRespBody();
            if (respHeaders.containsKey("Abutk")) {
                String abutk = respHeaders.get("Abutk").get(0);
                if (RiskConfig.debug) {
                    new StringBuilder().append("Abutk: ").append(abutk);
                }
                // String.split drops trailing empty fields, so a decoded value ending in "_" gives
                // fewer than six parts and the method returns false.
                String[] parts = NativeUtil.decodeAbutk(context, abutk).split("_");
                if (parts.length != 6) {
                    return false;
                }
                String iValue = parts[2];
                // Empty fields do not overwrite the stored "i" and "b" values, so a reply without
                // them keeps the earlier values.
                if (!"".equals(iValue)) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", 0).edit();
                    editor.putString("i", iValue);
                    editor.apply();
                }
                String bValue = parts[3];
                if (!"".equals(bValue)) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", 0).edit();
                    editor.putString("b", bValue);
                    editor.apply();
                }
                // A first field of "1" marks the body as encrypted; it is replaced only when
                // decryption succeeds, otherwise the original body stays and the method returns
                // false.
                if (parts[0].equals("1")) {
                    RespResult decrypted = Entrance.decrypt(context, respBody);
                    if (!decrypted.getSuccess()) {
                        return false;
                    }
                    response.setRespBody(decrypted.getResp());
                }
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static void ensureDeviceId(Context context, String scope) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65550, null, context, scope) != null) {
            return;
        }
        try {
            // The ID is generated only once per scope; a non-empty stored value ends the call
            // early.
            if (!"".equals(context.getSharedPreferences("ymg_vars_shared", 0).getString("i_" + scope, ""))) {
                return;
            }
            String deviceId = NativeUtil.genDeviceID(context);
            SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars_shared", 0).edit();
            editor.putString("i_" + scope, deviceId);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    public static void sendRiskReport(Context context, String token) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65545, null, context, token) != null) {
            return;
        }
        // The body is the collected device data as JSON, with device params appended, passed
        // through the native genDeviceRisk call; the server's reply goes to
        // ServerHeaderCodec.handleResponse.
        Map<String, String> headers = ServerHeaderCodec.buildBaseHeaders();
        headers.put("Dt", "a");
        headers.put("Abtk", token);
        headers.put("Abhbv", "n2");
        ServerHeaderCodec.handleResponse(context, new RiskHttpClient().request(context, RiskConfig.riskReportUrl, "POST", headers, "", NativeUtil.genDeviceRisk(context, ServerHeaderCodec.appendDeviceParams(context, new JSONObject(DeviceInfoCollector.collect(context))).toString()), false));
    }

    public static void sendEncryptedReport(Context context, JSONObject report) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65547, null, context, report) != null) {
            return;
        }
        byte[] encrypted;
        String body;
        Map<String, String> headers = ServerHeaderCodec.buildBaseHeaders();
        headers.put("Abhbv", "j2");
        // getBytes() uses the platform default charset. Each byte is masked with & 255 so that
        // negative bytes index the 256-entry table at 0..255.
        byte[] plain = ServerHeaderCodec.appendDeviceParams(context, report).toString().getBytes();
        // Bytes go through a substitution table, AES-CBC, then a second substitution table.
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) ServerHeaderCodec.substitutionTableA[plain[i] & 255];
        }
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ServerHeaderCodec.aesIv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(ServerHeaderCodec.aesKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. With PKCS5 padding the output is a whole number of
            // 16-byte blocks; for example, 20 input bytes become 32.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            encrypted = cipher.doFinal(plain);
        } catch (Exception ignored) {
            encrypted = null;
        }
        if (encrypted == null) {
            // If encryption fails, the request is still sent, with an empty body.
            body = "";
        } else {
            for (int i = 0; i < encrypted.length; i++) {
                encrypted[i] = (byte) ServerHeaderCodec.substitutionTableC[encrypted[i] & 255];
            }
            // Flag 2 is Base64.NO_WRAP, so the body is a single line.
            body = Base64.encodeToString(encrypted, 2);
        }
        new StringBuilder().append("RequestBody: ").append(body);
        ServerHeaderCodec.handleResponse(context, new RiskHttpClient().request(context, RiskConfig.encryptedReportUrl, "POST", headers, "", body, false));
    }

    public static String getCpuHardware() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65536, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        try {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // The limit of 2 splits only on the first colon, so a value containing colons
                // stays whole. For example, "Hardware\t: X" splits into "Hardware\t" and "X", and
                // the trimmed key matches.
                String[] parts = line.split(":\\s+", 2);
                if (parts[0].trim().equals("Hardware")) {
                    bufferedReader.close();
                    return parts[1];
                }
            }
            bufferedReader.close();
            fileReader.close();
            // If no Hardware line is found, or the file cannot be read, the result is an empty
            // string.
            return "";
        } catch (IOException ignored) {
            return "";
        }
    }

    public static String getCpuFrequency() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65541, null);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String frequency;
        try {
            FileReader fileReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line = bufferedReader.readLine();
            bufferedReader.close();
            // An empty file gives a null first line, which is reported as "N/A", the same value
            // returned when the read fails.
            frequency = line == null ? "N/A" : line.trim();
        } catch (IOException e) {
            e.printStackTrace();
            frequency = "N/A";
        }
        return frequency;
    }

    public static String buildAuthToken(Context context, String payload) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, context, payload);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Values that have never been stored read as "", which leaves consecutive underscores in
        // the token.
        String deviceId = context.getSharedPreferences("ymg_vars", 0).getString("i", "");
        String rValue = context.getSharedPreferences("ymg_vars", 0).getString("r", "");
        String bValue = context.getSharedPreferences("ymg_vars", 0).getString("b", "");
        String deviceFp = context.getSharedPreferences("ymg_vars", 0).getString("f", "");
        // The fields are "Zx1001", the current time in milliseconds, i, r, b, f and the payload,
        // joined by "_". Base64.DEFAULT wraps lines, so the regex strips every line break and
        // space to leave one continuous string.
        return Base64.encodeToString(("Zx1001_" + System.currentTimeMillis() + "_" + deviceId + "_" + rValue + "_" + bValue + "_" + deviceFp + "_" + payload).getBytes(), 0).replaceAll("(\\r|\\n|\\s)", "");
    }

    public static String buildScopedToken(Context context, String payload, String scope) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65542, null, context, payload, scope);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The ID and "b" value come from the per-scope shared file, using the "i_" key that
        // ensureDeviceId writes, while "r" and "f" come from "ymg_vars"; the layout matches
        // buildAuthToken.
        String scopedId = context.getSharedPreferences("ymg_vars_shared", 0).getString("i_" + scope, "");
        String scopedB = context.getSharedPreferences("ymg_vars_shared", 0).getString("b_" + scope, "");
        String rValue = context.getSharedPreferences("ymg_vars", 0).getString("r", "");
        String deviceFp = context.getSharedPreferences("ymg_vars", 0).getString("f", "");
        return Base64.encodeToString(("Zx1001_" + System.currentTimeMillis() + "_" + scopedId + "_" + rValue + "_" + scopedB + "_" + deviceFp + "_" + payload).getBytes(), 0).replaceAll("(\\r|\\n|\\s)", "");
    }

    public static void sendRiskReportWithApp(Context context, String serverToken, String appToken, String ak) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLLL(65546, null, context, serverToken, appToken, ak) != null) {
            return;
        }
        // The body matches sendRiskReport; only the headers differ, with separate server and app
        // tokens plus "Ak" in place of "Abtk".
        Map<String, String> headers = ServerHeaderCodec.buildBaseHeaders();
        headers.put("Dt", "a");
        headers.put("Abtksrv", serverToken);
        headers.put("Abtkapp", appToken);
        headers.put("Abhbv", "n2");
        headers.put("Ak", ak);
        ServerHeaderCodec.handleResponse(context, new RiskHttpClient().request(context, RiskConfig.riskReportUrl, "POST", headers, "", NativeUtil.genDeviceRisk(context, ServerHeaderCodec.appendDeviceParams(context, new JSONObject(DeviceInfoCollector.collect(context))).toString()), false));
    }

    public static int getPrefInt(Context context, String prefsName, String key, int defValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLI(65540, null, context, prefsName, key, defValue);
            if (result != null) {
                return result.intValue;
            }
        }
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(prefsName, 0).getInt(key, defValue);
    }

    /**
     * Draws a fixed scene and stores the MD5 of its pixels under "c".
     */
    public static void saveCanvasHash(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65544, null, context) != null) {
            return;
        }
        // The shape coordinates are fractions of base, and the text baselines are fractions of
        // textBase; for example, 0.5 of 500 puts the first text line at y=250 on the
        // 300-pixel-high bitmap.
        float base = 200.0f;
        float textBase = 500.0f;
        String hash = null;
        try {
            // At 200 by 300 pixels with 4 bytes per pixel in ARGB_8888, the pixel buffer is
            // 240,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap((int) 200.0f, (int) 300.0f, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
            // The colour ints are ARGB: -16777216 is opaque black, 0 is transparent and -1 is
            // opaque white.
            paint.setShader(new RadialGradient((float) (base * 0.5d), (float) (base * 0.5d), (float) (base * 0.4d), new int[]{-16777216, 0, -1}, new float[]{0.05f, 0.9f, 1.0f}, Shader.TileMode.REPEAT));
            canvas.drawCircle((float) (base * 0.5d), (float) (base * 0.5d), (float) (base * 0.4d), paint);
            paint.setShader(null);
            paint.setARGB(255, 127, 127, 0);
            canvas.drawRoundRect((float) (base * 0.05d), (float) (base * 0.15d), (float) (base * 0.6d), (float) (base * 0.6d), 20.0f, 5.0f, paint);
            paint.setARGB(255, 0, 127, 127);
            canvas.drawOval((float) (base * 0.5d), (float) (base * 0.01d), (float) (base * 0.85d), (float) (base * 0.7d), paint);
            paint.setARGB(255, 127, 0, 127);
            canvas.drawRect((float) (base * 0.3d), (float) (base * 0.3d), (float) (base * 0.95d), (float) (base * 0.85d), paint);
            // Antialiasing, the OVERLAY xfermode, the shadows and the mixed scripts make the
            // pixels depend on the device's rendering, so the hash varies between devices.
            paint.setAntiAlias(true);
            Path path = new Path();
            path.moveTo((float) (base * 0.01d), (float) (base * 0.2d));
            path.lineTo((float) (base * 0.06d), (float) (base * 0.75d));
            path.lineTo((float) (base * 0.8d), (float) (base * 0.95d));
            paint.setStrokeJoin(Paint.Join.MITER);
            canvas.drawPath(path, paint);
            paint.setARGB(127, 255, 0, 0);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawArc((float) (base * 0.2d), (float) (base * 0.3d), (float) (base * 0.95d), (float) (base * 0.95d), 0.0f, 90.0f, true, paint);
            paint.setARGB(255, 255, 0, 0);
            paint.setTextSize(20.0f);
            // -7829368 is the ARGB colour 0xFF888888, an opaque grey shadow.
            paint.setShadowLayer(10.0f, (float) (base * 0.1d), (float) (base * 0.05d), -7829368);
            canvas.drawText("春风不度玉门关", (float) (base * 0.01d), (float) (textBase * 0.5d), paint);
            paint.setARGB(255, 0, 0, 255);
            paint.setTextSize(40.0f);
            paint.setShadowLayer(10.0f, (float) (base * (-0.1d)), (float) (base * 0.05d), -7829368);
            canvas.drawText("حمايةالمحتوى", (float) (base * 0.01d), (float) (textBase * 0.6d), paint);
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            byte[] pixels = buffer.array();
            StringBuilder sb = new StringBuilder();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(pixels);
                // MD5 gives 16 bytes, which become 32 uppercase hex characters.
                for (byte b : messageDigest.digest()) {
                    sb.append(String.format("%02X", Byte.valueOf(b)));
                }
                hash = sb.toString();
            } catch (Exception ignored) {
            }
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences("ymg_vars", 0).edit();
                // If MD5 is unavailable, hash is still null, and putString with null removes any
                // earlier "c" entry.
                editor.putString("c", hash);
                editor.apply();
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }
}

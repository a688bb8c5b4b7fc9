/*
 * Builds outgoing request headers and parameters and processes server responses for a settings
 * exchange. buildBaseHeaders and appendDeviceParams produce outgoing data, and appendDeviceParams
 * reads values from the "ymg_vars" SharedPreferences file and the SwitchConfig heartbeat cache.
 * handleResponse works the other way: when the Abhbv response header is "j2", it decrypts the body
 * with decryptString and writes the returned values into the same "ymg_vars" keys and into
 * SwitchConfig. The keys i, b and r are therefore shared state, written by handleResponse and read
 * by appendDeviceParams on later requests.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.baidu.abymg.types.Response;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerHeaderCodec {
    public static int[] xorTable4 = {39, 193, 160, 9, 198, 196, 33, 70, 77, 127, 18, 191, 146, 240, 241, 141, 51, 79, 226, 112,
            252, 82, 179, 12, 97, 6, 29, 22, 227, 157, 31, 15, 120, 140, 203, 139, 73, 21, 40, 92, 87, 223, 99,
            149, 35, 177, 254, 123, 53, 247, 91, 132, 46, 32, 30, 111, 189, 173, 162, 199, 19, 169, 158, 188,
            171, 36, 152, 147, 105, 200, 67, 17, 75, 96, 213, 145, 217, 151, 156, 63, 244, 255, 184, 166, 229,
            104, 172, 98, 2, 106, 233, 60, 231, 10, 180, 201, 118, 59, 23, 150, 89, 204, 14, 205, 197, 86, 245,
            121, 11, 163, 137, 80, 78, 115, 26, 37, 74, 45, 103, 206, 192, 69, 210, 212, 174, 133, 164, 57, 144,
            71, 68, 202, 219, 155, 232, 20, 43, 38, 5, 248, 55, 4, 243, 42, 183, 126, 238, 114, 165, 56, 181,
            195, 214, 8, 47, 175, 216, 249, 246, 41, 72, 0, 154, 85, 81, 236, 215, 119, 209, 64, 58, 161, 7, 88,
            28, 130, 1, 100, 148, 125, 113, 182, 176, 221, 48, 222, 170, 253, 65, 24, 228, 208, 109, 242, 168,
            194, 61, 185, 138, 211, 49, 186, 44, 235, 128, 27, 220, 225, 178, 90, 116, 207, 66, 110, 94, 25, 62,
            187, 129, 52, 251, 102, 117, 3, 107, 230, 124, 237, 108, 159, 224, 239, 93, 250, 136, 54, 167, 101,
            13, 234, 83, 50, 190, 153, 34, 84, 76, 95, 143, 142, 131, 218, 122, 134, 135, 16};
    /**
     * Substitution table applied after AES decryption: each output byte b becomes xorTable3[b &
     * 255], so the table needs 256 entries, and entries above 127 become negative bytes after the
     * cast.
     */
    public static int[] xorTable3 = {161, 176, 88, 223, 141, 138, 25, 172, 153, 3, 93, 108, 23, 238, 102, 31, 255, 71, 10, 60, 135,
            37, 27, 98, 189, 215, 114, 205, 174, 26, 54, 30, 53, 6, 244, 44, 65, 115, 137, 0, 38, 159, 143, 136,
            202, 117, 52, 154, 184, 200, 241, 16, 219, 48, 235, 140, 149, 127, 170, 97, 91, 196, 216, 79, 169,
            188, 212, 70, 130, 121, 7, 129, 160, 36, 116, 72, 246, 8, 112, 17, 111, 164, 21, 240, 245, 163, 105,
            40, 173, 100, 209, 50, 39, 232, 214, 247, 73, 24, 87, 42, 177, 237, 221, 118, 85, 68, 89, 224, 228,
            192, 213, 55, 19, 180, 147, 113, 210, 222, 96, 167, 32, 107, 252, 47, 226, 179, 145, 9, 204, 218,
            175, 250, 51, 125, 253, 254, 234, 110, 198, 35, 33, 15, 249, 248, 128, 75, 12, 67, 178, 43, 99, 77,
            66, 243, 162, 133, 78, 29, 62, 229, 2, 171, 58, 109, 126, 148, 83, 236, 194, 61, 186, 64, 86, 57,
            124, 155, 182, 45, 208, 22, 94, 150, 181, 144, 82, 197, 201, 217, 63, 56, 242, 11, 120, 1, 195, 151,
            5, 104, 4, 59, 69, 95, 131, 34, 101, 103, 119, 211, 191, 168, 122, 199, 123, 74, 152, 166, 156, 76,
            251, 132, 206, 183, 185, 41, 230, 207, 18, 28, 190, 84, 225, 92, 134, 90, 239, 203, 165, 227, 146,
            231, 13, 14, 193, 142, 80, 106, 158, 49, 139, 157, 233, 220, 20, 187, 46, 81};
    public static int[] xorTable2 = {244, 216, 129, 38, 159, 224, 162, 186, 220, 114, 197, 47, 184, 42, 119, 211, 112, 74, 14, 238,
            151, 64, 255, 116, 110, 30, 137, 34, 57, 52, 5, 35, 243, 105, 235, 84, 1, 163, 219, 68, 199, 206, 7,
            45, 96, 253, 32, 99, 43, 51, 92, 75, 191, 229, 245, 106, 67, 209, 233, 11, 66, 85, 138, 222, 246,
            26, 254, 170, 40, 55, 240, 123, 86, 102, 164, 225, 218, 61, 19, 198, 115, 234, 94, 139, 205, 182,
            41, 48, 28, 140, 120, 126, 36, 97, 250, 188, 146, 3, 33, 231, 180, 192, 144, 125, 228, 200, 158, 76,
            169, 79, 111, 194, 87, 22, 98, 147, 213, 173, 108, 172, 215, 202, 90, 100, 121, 4, 241, 181, 0, 46,
            236, 70, 247, 127, 54, 83, 201, 13, 58, 95, 152, 175, 210, 6, 157, 80, 178, 65, 27, 217, 103, 177,
            82, 71, 237, 78, 132, 232, 62, 31, 44, 204, 9, 252, 196, 226, 88, 153, 195, 128, 122, 223, 60, 160,
            179, 221, 113, 20, 49, 81, 149, 249, 130, 59, 23, 39, 242, 142, 251, 53, 63, 8, 145, 107, 29, 77,
            174, 193, 136, 17, 248, 207, 161, 212, 131, 203, 24, 101, 15, 185, 10, 156, 18, 189, 176, 171, 104,
            141, 208, 143, 69, 117, 118, 93, 91, 227, 214, 135, 134, 2, 183, 168, 37, 165, 187, 16, 166, 150,
            25, 89, 56, 148, 50, 133, 230, 154, 21, 124, 72, 167, 155, 73, 239, 12, 109, 190};
    /**
     * Substitution table applied to the Base64-decoded input before AES decryption, indexed the
     * same way as xorTable3 by the unsigned byte value.
     */
    public static int[] xorTable1 = {128, 36, 229, 97, 125, 30, 143, 42, 191, 162, 210, 59, 253, 137, 18, 208, 235, 199, 212, 78,
            177, 246, 113, 184, 206, 238, 65, 148, 88, 194, 25, 159, 46, 98, 27, 31, 92, 232, 3, 185, 68, 86,
            13, 48, 160, 43, 129, 11, 87, 178, 242, 49, 29, 189, 134, 69, 240, 28, 138, 183, 172, 77, 158, 190,
            21, 147, 60, 56, 39, 220, 131, 153, 248, 251, 17, 51, 107, 195, 155, 109, 145, 179, 152, 135, 35,
            61, 72, 112, 166, 239, 122, 224, 50, 223, 82, 139, 44, 93, 114, 47, 123, 207, 73, 150, 216, 33, 55,
            193, 118, 254, 24, 110, 16, 176, 9, 80, 23, 221, 222, 14, 90, 124, 170, 71, 247, 103, 91, 133, 169,
            2, 182, 204, 156, 243, 228, 227, 198, 26, 62, 83, 89, 217, 187, 219, 102, 192, 96, 115, 241, 180,
            237, 20, 140, 167, 245, 250, 211, 144, 106, 4, 173, 202, 6, 37, 74, 233, 236, 249, 231, 108, 67,
            215, 119, 117, 196, 141, 214, 151, 146, 174, 100, 127, 85, 230, 12, 209, 7, 234, 95, 213, 255, 52,
            101, 197, 111, 168, 164, 10, 79, 40, 105, 136, 121, 205, 161, 84, 41, 201, 218, 57, 142, 15, 203,
            116, 226, 120, 1, 149, 76, 38, 8, 175, 63, 171, 5, 75, 165, 225, 104, 53, 244, 99, 157, 58, 81, 34,
            130, 154, 19, 252, 70, 126, 186, 32, 0, 54, 64, 132, 200, 181, 94, 188, 163, 45, 66, 22};
    /**
     * AES key and CBC IV read by decryptString on every call; a 16-byte key gives AES-128, and the
     * IV must be 16 bytes, the AES block size. Both are public and mutable, so changing them
     * changes every later decryption.
     */
    public static byte[] enc_key = new byte[16];
    public static byte[] enc_iv = new byte[16];

    // Base64-decodes, substitutes each byte through xorTable1, AES-decrypts, then substitutes through xorTable3.
    public static String decryptString(String str) {
        // Flag 0 is Base64.DEFAULT; malformed Base64 makes decode throw IllegalArgumentException,
        // which this method does not catch.
        byte[] bytes = Base64.decode(str, 0);
        for (int i = 0; i < bytes.length; i++) {
            // The & 255 turns the signed byte into an index from 0 to 255; for example byte -1
            // becomes index 255.
            bytes[i] = (byte) xorTable1[bytes[i] & 255];
        }
        // doFinal stays null if any decryption step throws, such as on a wrong key, bad padding or
        // an input length that is not a multiple of 16.
        byte[] doFinal = null;
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(enc_iv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(enc_key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            doFinal = cipher.doFinal(bytes);
        } catch (Exception unused) {
        }
        // Failure returns an empty string rather than null, so in handleResponse the JSON parse of
        // "" throws JSONException instead.
        if (doFinal == null) {
            return "";
        }
        for (int i2 = 0; i2 < doFinal.length; i2++) {
            doFinal[i2] = (byte) xorTable3[doFinal[i2] & 255];
        }
        // The platform default charset is used, which on Android is UTF-8.
        return new String(doFinal);
    }

    /**
     * Returns a new mutable map on each call with a fixed Ak entry, and a BAIDUID entry only when
     * CookieCache holds a non-null "baiduid" value.
     */
    public static Map<String, String> buildBaseHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Ak", "YOUR_AK");
        String str = CookieCache.values.get("baiduid");
        if (str != null) {
            hashMap.put("BAIDUID", str);
        }
        return hashMap;
    }

    /**
     * Adds the heartbeat cache serialized by SwitchConfig and five stored strings from "ymg_vars"
     * (keys i, b, r, c and f, each defaulting to an empty string). The given object is changed in
     * place and also returned. A JSONException stops the remaining puts, so the returned object
     * may hold only some of the fields. Only i, b and r are written by handleResponse.
     */
    public static JSONObject appendDeviceParams(Context context, JSONObject jSONObject) {
        try {
            jSONObject.put("hbkv", SwitchConfig.serializeCache(SwitchConfig.loadHeartbeatCache(context)));
            jSONObject.put("i_bcs", context.getSharedPreferences("ymg_vars", 0).getString("i", ""));
            jSONObject.put("b_bcs", context.getSharedPreferences("ymg_vars", 0).getString("b", ""));
            jSONObject.put("r_bs", context.getSharedPreferences("ymg_vars", 0).getString("r", ""));
            jSONObject.put("c_bc", context.getSharedPreferences("ymg_vars", 0).getString("c", ""));
            jSONObject.put("f_bc", context.getSharedPreferences("ymg_vars", 0).getString("f", ""));
            return jSONObject;
        } catch (JSONException unused) {
            return jSONObject;
        }
    }

    public static void handleResponse(Context context, Response response) {
        if (response == null) {
            return;
        }
        // A missing Abhbv header gives an empty marker, which never equals "j2"; when present,
        // only the first value at index 0 is used.
        StringBuilder sb = new StringBuilder(response.getRespHeaders().get("Abhbv") != null ? response.getRespHeaders().get("Abhbv").get(0) : "");
        // The body bytes are read as UTF-8 to get the Base64 text that decryptString expects.
        String str = new String(response.getRespBody(), StandardCharsets.UTF_8);
        new StringBuilder("Response: ").append(str);
        // Only bodies marked "j2" carry encrypted settings to store.
        if ("j2".equals(sb.toString())) {
            // Settings are saved one at a time, so an exception partway through leaves the earlier
            // ones stored.
            try {
                // If decryption fails, decryptString returns "" and this constructor throws
                // JSONException, which the catch swallows, so nothing is stored.
                JSONObject jSONObject = new JSONObject(decryptString(str));
                // seti_bcs, setb_bcs and setr_bs go to keys i, b and r. Each is stored only when
                // it is present and its string form is shorter than 512 characters. For example, a
                // 600-character seti_bcs is dropped while setb_bcs in the same body is still
                // saved. Each uses its own editor and apply, which updates memory at once and
                // writes to disk asynchronously.
                if (jSONObject.has("seti_bcs") && jSONObject.get("seti_bcs").toString().length() < 512) {
                    String obj = jSONObject.get("seti_bcs").toString();
                    SharedPreferences.Editor edit = context.getSharedPreferences("ymg_vars", 0).edit();
                    edit.putString("i", obj);
                    edit.apply();
                }
                if (jSONObject.has("setb_bcs") && jSONObject.get("setb_bcs").toString().length() < 512) {
                    String obj2 = jSONObject.get("setb_bcs").toString();
                    SharedPreferences.Editor edit2 = context.getSharedPreferences("ymg_vars", 0).edit();
                    edit2.putString("b", obj2);
                    edit2.apply();
                }
                if (jSONObject.has("setr_bs") && jSONObject.get("setr_bs").toString().length() < 512) {
                    String obj3 = jSONObject.get("setr_bs").toString();
                    SharedPreferences.Editor edit3 = context.getSharedPreferences("ymg_vars", 0).edit();
                    edit3.putString("r", obj3);
                    edit3.apply();
                }
                // sethbkv has no length check, and its value must be a JSON object: any other type
                // fails the cast with ClassCastException, which the JSONException catch does not
                // cover.
                if (jSONObject.has("sethbkv")) {
                    SwitchConfig.saveHeartbeatKv(context, (JSONObject) jSONObject.get("sethbkv"));
                }
            } catch (JSONException unused) {
            }
        }
    }
}

package com.baidu.sec.privacy.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.sec.privacy.config.PrivacyConfig;
import com.baidu.sec.privacy.network.callback.ValueCallback2;

/**
 * Unified privacy value resolution utility
 *
 * Checks the permission switch, serves values cached within the last day,
 * queries the real value only when allowed, caches valid results and
 * otherwise falls back to cached values or placeholders.
 */
public class PrivacyValueResolver {

    /**
     * Check if privacy permission is permitted
     * @param context Context for foreground check
     * @param permissionId Permission ID
     * @return true if the permission is enabled and reading real values is currently allowed
     */
    public static boolean isPermitted(Context context, int permissionId) {
        // Step 1: Permission check
        if (!PrivacyConfig.isEnabled(permissionId)) {
            return false;
        }

        // Step 2: Foreground check
        return isForegroundAllowed(context, permissionId);
    }

    /**
     * Check if current state allows reading real values (permission + foreground).
     * Bypassed permissions only need permission check.
     */
    public static boolean isForegroundAllowed(Context context, int permissionId) {
        // Bypassed permissions skip the screen and foreground check entirely.
        if(PrivacyConfig.isBypassed(permissionId)) {
            return true;
        }
        return ForegroundChecker.isActiveCached(context);
    }

    /**
     * Resolve integer-type privacy value
     * @param context Context for foreground check
     * @param permissionId Permission ID
     * @param key Cache key suffix (optional)
     * @param defaultValue Default value to return on error (type-specific placeholder)
     * @param isReturnPlaceholder Whether to return placeholder on failure instead of defaultValue
     * @param valueGetter Callback to get the real value
     * @return The privacy value
     */
    public static int resolveInt(Context context, int permissionId, String key, int defaultValue,
                                  boolean isReturnPlaceholder, ValueCallback2<Integer> valueGetter, Object...params) {
        try {
            // Step 1: Permission check
            if (!PrivacyConfig.isEnabled(permissionId)) {
                return defaultValue;
            }

            // 构建缓存键
            String cacheKey = "" + permissionId;
            // The cache key is the permission ID followed by the Base64 of the key. ID 12 with key
            // "a" gives "12YQ==\n", since DEFAULT flags append a newline.
            if (!TextUtils.isEmpty(key)) cacheKey += Base64.encodeToString(key.getBytes(), Base64.DEFAULT);
            
            // Step 2: Check cache expiration
            final boolean isExpired = isCacheExpired(cacheKey);
            if(!isExpired){
                // Step 3: 缓存未过期时先检查提前缓存的虚拟值
                if(PrivacyConfig.hasKey(cacheKey)){
                    // defaultValue doubles as the "no value" marker, so a cached value equal to it
                    // is never served.
                    int cachedValue = PrivacyConfig.getInt(cacheKey, defaultValue);
                    if(cachedValue != defaultValue){
                        return cachedValue;
                    }
                }
                if (isForegroundAllowed(context, permissionId)) {
                    int vendorValue = valueGetter.get(key, params);
                    // Only results that differ from defaultValue are cached, so a failed lookup
                    // never overwrites a stored entry.
                    if(vendorValue != defaultValue){
                        PrivacyConfig.putInt(cacheKey, vendorValue);
                    }
                    return vendorValue;
                }else{
                    return getFallbackInt(context, defaultValue, isReturnPlaceholder);
                }
            }else{
                //判断厂商能不能调通，能则返回调用结果，不能则返回默认访问不可用状态的数据
                if (isForegroundAllowed(context, permissionId)) {
                    // When expired, a fresh value wins. If the getter returns defaultValue, a
                    // stale cached value is still preferred.
                    int realData =  valueGetter.get(key, params);
                    if(realData != defaultValue){
                        PrivacyConfig.putInt(cacheKey, realData);
                    }else{
                        if(PrivacyConfig.hasKey(cacheKey)){
                            return PrivacyConfig.getInt(cacheKey, defaultValue);
                        }else{
                            return defaultValue;
                        }
                    }
                    return realData;
                }else{
                    // When querying is not allowed, the stale cache is used, or the placeholder
                    // when nothing usable is stored.
                    if(PrivacyConfig.hasKey(cacheKey)){
                        int cachedValue = PrivacyConfig.getInt(cacheKey, defaultValue);
                        if(cachedValue == defaultValue){
                            return getFallbackInt(context, defaultValue, isReturnPlaceholder);
                        }
                        return cachedValue;
                    }else{
                        return getFallbackInt(context, defaultValue, isReturnPlaceholder);
                    }
                }
            }
        } catch (Throwable e) {
            ForegroundChecker.handleError(e);
            // Any failure, including a null valueGetter, returns defaultValue rather than a
            // placeholder.
            return defaultValue;
        }


    }

    /**
     * Resolve string-type privacy value.
     * Supports default string (no key suffix), keyed values, fallback control, and cache/foreground logic.
     */
    public static String resolveString(Context context, int permissionId, String key,
                                         boolean isReturnString, ValueCallback2<String> valueGetter, Object...params) {
        // The empty string is both the result when the switch is off and the "no value" marker.
        String defaultValue = "";

        try {
            // Permission check; permission 64 skips all checks while the feature is enabled
            boolean isEnabled = true;
            boolean checkRequired = true;
            // For ID 64 with the feature on, both the switch and the foreground check are skipped.
            if (permissionId == 64 && PrivacyConfig.isFeatureEnabled()) {
                checkRequired = false;
            } else {
                isEnabled = PrivacyConfig.isEnabled(permissionId);
            }
            if (isEnabled) {
                // 构建缓存键
                String cacheKey = "" + permissionId;
                if(!TextUtils.isEmpty(key)){
                    cacheKey += Base64.encodeToString(key.getBytes(), Base64.DEFAULT);
                }

                // Check cache expiration
                final boolean isExpired = isCacheExpired(cacheKey);
                if(!isExpired){
                    // Step 3: 缓存未过期时先检查提前缓存的虚拟值
                    if(PrivacyConfig.hasKey(cacheKey)){
                        String cachedValue = PrivacyConfig.getString(cacheKey, defaultValue);
                        if(!TextUtils.isEmpty(cachedValue)){
                            return cachedValue;
                        }
                    }
                    boolean foreground = checkRequired ? isForegroundAllowed(context, permissionId) : true;
                    if (foreground) {
                        String vendorValue = valueGetter.get(key, params);
                        if(!TextUtils.isEmpty(vendorValue)){
                            PrivacyConfig.putString(cacheKey, vendorValue);
                        }
                        // Whatever the getter returned, null or empty included, is passed back;
                        // only non-empty values are cached.
                        return vendorValue;
                    }else{
                        return getFallbackString(context, isReturnString);
                    }
                }else{
                    boolean foreground = checkRequired ? isForegroundAllowed(context, permissionId) : true;
                    if (foreground) {
                        String realData = valueGetter.get(key, params);
                        if(!TextUtils.isEmpty(realData)){
                            PrivacyConfig.putString(cacheKey, realData);
                        }else{
                            if(PrivacyConfig.hasKey(cacheKey)){
                                // An empty fresh result falls back to any stored value, even an
                                // empty one.
                                return PrivacyConfig.getString(cacheKey, defaultValue);
                            }
                            return defaultValue;
                        }
                        return realData;
                    }else{
                        if(PrivacyConfig.hasKey(cacheKey)){
                            String cachedValue = PrivacyConfig.getString(cacheKey, defaultValue);
                            if(TextUtils.isEmpty(cachedValue)){
                                return getFallbackString(context, isReturnString);
                            }
                            return cachedValue;
                        }else{
                            return getFallbackString(context, isReturnString);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            ForegroundChecker.handleError(e);
        }

        return defaultValue;
    }

    /**
     * Get fallback string placeholder
     */
    public static String getFallbackString(Context context, boolean useFallback) {
        // Placeholders are returned only when requested: "-1000" when the screen is off and
        // "-1001" when it is on, matching getFallbackInt.
        if (!useFallback) {
            return "";
        }
        if (!ForegroundChecker.isScreenOn2(context)) {
            return "-1000";
        } else {
            return "-1001";
        }
    }

    /**
     * Get fallback int placeholder
     */
    public static int getFallbackInt(Context context, int defaultValue, boolean isReturnFallback) {
        // Same codes as getFallbackString. Without the flag the caller's defaultValue is returned
        // unchanged.
        if (!isReturnFallback) {
            return defaultValue;
        }
        if (!ForegroundChecker.isScreenOn2(context)) {
            return -1000;
        } else {
            return -1001;
        }
    }

    /**
     * Resolves a string value without a key.
     */
    public static String resolveStringDefault(Context context, int permissionId, boolean isReturnString,
                                               ValueCallback2<String> valueGetter, Object...params) {
        return resolveString(context, permissionId, null, isReturnString, valueGetter, params);
    }

    /**
     * Expired once at least 24 h (86,400,000 ms) have passed since the stored timestamp. A missing
     * timestamp reads as 0, so it always counts as expired.
     */
    public static boolean isCacheExpired(String permissionId) {
        long last_access_time_internal = PrivacyConfig.getLong(permissionId+"la_in", 0);
        return (System.currentTimeMillis() - last_access_time_internal) >= 24 * 60 * 60 * 1000L;
    }

}

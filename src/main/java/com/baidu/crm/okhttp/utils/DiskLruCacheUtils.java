package com.baidu.crm.okhttp.utils;

import android.content.Context;

import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求返回的磁盘缓存（RequestConfig.useCache）：键为请求地址或 cacheKey，值为原始返回
 */
public class DiskLruCacheUtils {

    private static final long MAX_SIZE = 10 * 1024 * 1024;

    private static DiskLruCacheUtils instance;

    private DiskLruCache cache;

    public static synchronized DiskLruCacheUtils getInstance() {
        if (instance == null) {
            instance = new DiskLruCacheUtils();
        }
        return instance;
    }

    private synchronized DiskLruCache getCache() throws IOException {
        if (cache == null || cache.isClosed()) {
            Context context = OkHttpRequestManager.Companion.getInstance().getContext();
            if (context == null) {
                return null;
            }
            cache = DiskLruCache.open(new File(context.getCacheDir(), "okhttp_data"), 1, 1, MAX_SIZE);
        }
        return cache;
    }

    /**
     * 没有缓存时返回 null
     */
    public String getData(String key) {
        try {
            DiskLruCache diskLruCache = getCache();
            if (diskLruCache == null || key == null) {
                return null;
            }
            DiskLruCache.Value value = diskLruCache.get(hashKey(key));
            return value == null ? null : value.getString(0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void save(String key, String data) {
        if (key == null || data == null) {
            return;
        }
        try {
            DiskLruCache diskLruCache = getCache();
            if (diskLruCache == null) {
                return;
            }
            DiskLruCache.Editor editor = diskLruCache.edit(hashKey(key));
            if (editor == null) {
                return;
            }
            try {
                editor.set(0, data);
                editor.commit();
            } finally {
                editor.abortUnlessCommitted();
            }
            diskLruCache.flush();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * DiskLruCache 的键只能是 [a-z0-9_-]，用 MD5
     */
    private static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            return String.valueOf(key.hashCode() & 0x7fffffff);
        }
    }
}

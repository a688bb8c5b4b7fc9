package com.baidu.crm.apm;

import android.os.SystemClock;
import android.util.Log;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 页面耗时：记录页面从开始到数据加载完成、到首次渲染完成的时间，并写入日志。
 * Each page is reported once per mark; a page not started is ignored.
 */
public class ApmPageTracker {

    public static final String TAG = "ApmPageTracker";

    private static final ApmPageTracker INSTANCE = new ApmPageTracker();

    private final Map<Object, PageRecord> pages = new IdentityHashMap<>();

    private ApmPageTracker() {
    }

    public static ApmPageTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void startPage(Object page, String path) {
        if (page != null) {
            pages.put(page, new PageRecord(path, SystemClock.elapsedRealtime()));
        }
    }

    public synchronized void onPageLoaded(Object page) {
        PageRecord record = pages.get(page);
        if (record != null && !record.loaded) {
            record.loaded = true;
            Log.i(TAG, record.path + " loaded in " + (SystemClock.elapsedRealtime() - record.start) + "ms");
        }
    }

    public synchronized void onPageRendered(Object page) {
        PageRecord record = pages.get(page);
        if (record != null && !record.rendered) {
            record.rendered = true;
            Log.i(TAG, record.path + " rendered in " + (SystemClock.elapsedRealtime() - record.start) + "ms");
        }
    }

    public synchronized void removePage(Object page) {
        pages.remove(page);
    }

    private static final class PageRecord {
        final String path;
        final long start;
        boolean loaded;
        boolean rendered;

        PageRecord(String path, long start) {
            this.path = path;
            this.start = start;
        }
    }
}

/*
 * Supplies an identifier under the name "oid2" by running a device-specific requester on a
 * background thread, caching the outcome in a JSON file and answering callers asynchronously. init
 * loads the cached form, decides whether a new request is needed, arms a 50-second timeout on the
 * main looper, and then either records an init error code or starts the request. The result, an
 * error, an exception or the timeout is handled on the single-thread callbackExecutor. The first
 * of these to arrive marks the TaskState done, answers queued callbacks and releases the finish
 * latch. A second single-thread executor runs the request and appends each outcome to a separate
 * history file. init must run before requestFormattedId, because that method reads taskState.
 */
package com.baidu.helios.ids.oid;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.helios.common.internal.util.LongFlags;
import com.baidu.helios.common.storage.HeliosStorageManager;
import com.baidu.helios.ids.BaseIdProvider;
import com.baidu.helios.ids.oid.brand.OidRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two caches. FormCache keeps the current id, flags and metadata in cache2.dat, and
 * ExtraCache keeps a short history of ids and errors in cache_extra2.dat, both written through
 * storageSession.
 */
public class Oaid2Provider extends BaseIdProvider {
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms; a cached form older than this triggers a new
     * request in needsRefresh.
     */
    private final static long CACHE_MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;   // 7 days
    /**
     * Delay before the main-looper message that marks a still-pending request as timed out, 50,000
     * ms or 50 seconds.
     */
    private final static long REQUEST_TIMEOUT_MS = 50000;
    /**
     * Saved into the form on each request; needsRefresh compares it with the stored value so a
     * version change with no cached oid forces a new request.
     */
    private final static String VERSION = "1.0.2.301";
    private final static String LIB_NAME = "Helios";
    private final static String PROVIDER_TAG = "A10";
    private final static int NO_FLAGS = 0;

    /**
     * Core size 0, at most one thread and an unbounded queue, so tasks run one at a time in
     * submission order and the thread exits after 30 idle seconds. It runs the request and every
     * ExtraCache update, so ExtraCache is only touched on this thread.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Built the same way as executor, so one thread at most. Every read or write of
     * pendingCallbacks and every completion step goes through it, which serializes the races
     * between result, error, exception and timeout without locks.
     */
    private ThreadPoolExecutor callbackExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private AtomicBoolean initDone = new AtomicBoolean(false);
    private FormCache formCache = new FormCache();
    private ExtraCache extraCache = new ExtraCache();
    /**
     * Callbacks that arrived before the task finished; they are answered and cleared by
     * flushPendingCallbacks on callbackExecutor.
     */
    private List<OnGetResultCallback<String>> pendingCallbacks = new ArrayList<>();
    private HeliosStorageManager.StorageSession storageSession;
    private TaskState taskState;
    /**
     * Released by setFinishedFlag once any outcome or the no-refresh path is reached; later
     * countDown calls on a zero latch have no effect.
     */
    private CountDownLatch finishLatch = new CountDownLatch(1);

    private final static boolean DEBUG = false;

    public Oaid2Provider() {
        super("oid2");
    }

    /**
     * Returns whatever formId the cache holds right now, which may be null or stale while a
     * request is still running.
     */
    @Override
    public String getFormattedId() {
        return formCache.getFormId();
    }

    /**
     * storageSession must be assigned before formCache.load, because load reads through it; the
     * load must then come before needsRefresh, which compares the loaded timestamp, version and
     * oid.
     */
    @Override
    public void init(InitOptions options) {
        storageSession = baseStorageSession.nextSession(getName());
        final Context context = attachInfo.applicationContext;

        final TaskState state = new TaskState();
        taskState = state;

        formCache.load();

        final long currentTs = System.currentTimeMillis();
        // decide oid request or not
        if (!options.alwaysAcquireId && !needsRefresh(currentTs)) {
            setFinishedFlag();
            state.done.set(true);
            return;
        }
        
        // Records the attempt before starting it, so the saved form shows FLAG_ACQUIRE_START with
        // zero cost if the process dies before any outcome.
        formCache.setLastFeTs(currentTs);
        formCache.setFlags(FormCache.FLAG_NONE | FormCache.FLAG_ACQUIRE_START, FormCache.FLAG_MASK);
        formCache.setAcquireTsCost(0);
        formCache.setSdkVersion(VERSION);
        formCache.save();

        // finishes the request as timed out if no result has arrived before the delay
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                if (msg.what == 0) {
                    // The timeout work is moved from the main thread onto callbackExecutor so that
                    // it cannot interleave with result handling that touches formCache and
                    // pendingCallbacks.
                    callbackExecutor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // Sets FLAG_TIMEOUT only if nothing finished first; if a result
                            // already arrived, this just releases the latch again.
                            if (!state.done.get()) {
                                formCache.setFlags(FormCache.FLAG_TIMEOUT, FormCache.FLAG_MASK);
                                formCache.save();
                                flushPendingCallbacks();
                                state.done.set(true);
                            }
                            setFinishedFlag();
                        }
                    });
                }
            }
        };
        // Armed before any request is submitted, so even the immediate error paths below have a
        // pending timeout, which recordInitResult removes unless the code is treated as a
        // fallback.
        handler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT_MS);

        // With requests disabled, no device call is made; only the error code 1900000 is recorded,
        // through the same path as a requester error.
        if (options.disableOidRequest) {
            state.requestTask = executor.submit(new Runnable() {
                @Override
                public void run() {
                    recordInitResult(state, handler, 1900000,
                            2, System.currentTimeMillis());
                }
            });
            return;
        }

        // When the device check in Utils fails, the requester is not called and code 2000003 is
        // recorded instead.
        if (!Utils.isHuaweiXiaomiOppoVivo()) {
            state.requestTask = executor.submit(new Runnable() {
                @Override
                public void run() {
                    recordInitResult(state, handler, 2000003,
                            2, System.currentTimeMillis());
                }
            });
            return;
        }

        requestOaid(state, handler, context);
    }

    /**
     * Answers immediately if the task is already done, otherwise queues the callback. Both
     * branches run on callbackExecutor, so a callback can't be queued after the flush that would
     * have answered it.
     */
    @Override
    public void requestFormattedId(final OnGetResultCallback<String> callback) {
        callbackExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (taskState.done.get()) {
                    notifyCallback(callback);
                } else {
                    pendingCallbacks.add(callback);
                }
            }
        });
    }

    @Override
    public boolean isSyncable() {
        return false;
    }

    /**
     * Public so any completion path can release waiters; repeated calls are harmless because the
     * latch count is 1.
     */
    public void setFinishedFlag() {
        finishLatch.countDown();
    }

    /**
     * Blocks until the first outcome, a timeout or the no-refresh path calls setFinishedFlag.
     */
    @Override
    public void waitForFinish() throws InterruptedException {
        finishLatch.await();
    }

    /**
     * Per-init completion state; done is the flag each completion path checks and sets so
     * callbacks are flushed once.
     */
    private class TaskState {
        Future<?> requestTask;
        Future<?> waitTask;
        Future<?> fallbackTask;
        AtomicBoolean done = new AtomicBoolean(false);
    }

    /**
     * currentTs is taken at scheduling time and stored with history records, while the cost is
     * measured separately with the monotonic clock.
     */
    private void requestOaid(final TaskState state, final Handler handler, final Context context) {
        final long currentTs = System.currentTimeMillis();
        state.requestTask = executor.submit(new Runnable() {
            @Override
            public void run() {
                // elapsedRealtime is not affected by wall-clock changes, so the cost stays correct
                // if the user changes the time during the request.
                final long requestElapsedTs = SystemClock.elapsedRealtime();
                OidRequester.request(context, new OaidCallback() {
                    @Override
                    public void onOidException(Throwable throwable) {
                        recordException(state, handler, throwable, 2, currentTs);
                    }

                    @Override
                    public void onOidError(int errorCode, boolean supported, boolean lat) {
                        recordInitResult(state, handler, errorCode, 2, currentTs);
                    }

                    @Override
                    public void onOidResult(String oid, boolean supported, boolean lat) {
                        // Cancels the timeout as soon as the id arrives, before the result is
                        // handed to callbackExecutor.
                        handler.removeMessages(0);

                        final long elapsedTs = SystemClock.elapsedRealtime();
                        // Every call in this class passes source 2; cost is the elapsed time, for
                        // example 120 ms if the result arrives 120 ms after the request began.
                        saveIdResult(state, oid, elapsedTs - requestElapsedTs, currentTs,
                                2, supported, lat);
                    }
                });
            }
        });
    }

    /**
     * Writes the id into the form, saves it, and only then answers callbacks, so notifyCallback
     * reads the new formId. It runs even if the timeout already fired, so a late id still replaces
     * the cached one.
     */
    private void saveIdResult(final TaskState state, final String id, final long cost,
                              final long time, final int source, final boolean supported,
                              final boolean lat) {
        callbackExecutor.submit(new Runnable() {
            @Override
            public void run() {
                formCache.setAcquireTsCost(cost);
                // Moves to FLAG_ID_RECEIVED and then FLAG_ID_SAVED; both calls pass the full
                // FLAG_MASK, and only the save after them writes the final state.
                formCache.setFlags(FormCache.FLAG_ID_RECEIVED, FormCache.FLAG_MASK);
                formCache.setOid(id);
                formCache.setFormId(id);
                formCache.addHistoryFormId(id);
                formCache.setFlags(FormCache.FLAG_ID_SAVED, FormCache.FLAG_MASK);
                formCache.save();
                if (!state.done.get()) {
                    flushPendingCallbacks();
                    state.done.set(true);
                }
                setFinishedFlag();
                // The history update is passed back to executor, because ExtraCache is only
                // touched on that thread.
                submitToExecutor(new Runnable() {
                    @Override
                    public void run() {
                        extraCache.load();
                        extraCache.addRecord(id, time, source, supported, lat);
                        extraCache.save();
                    }
                });
            }
        });
    }

    /**
     * Persists an init or requester error code and appends it to the error history; callers pass
     * 1900000, 2000003 or the requester's own code.
     */
    private void recordInitResult(final TaskState state, final Handler handler, final int err,
                                  final int source, final long currentTs) {
        callbackExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Codes that AppExecutors treats as fallback results leave the task open and the
                // timeout armed, so a later id or the timeout can still finish it; any other code
                // finishes the task now.
                if (!AppExecutors.isInitResultFallback(err)) {
                    if (!state.done.get()) {
                        state.done.set(true);
                        flushPendingCallbacks();
                    }
                    setFinishedFlag();
                    handler.removeMessages(0);
                }
                // The code is saved either way; notifyCallback passes this initResult to onError
                // when no formId is cached.
                formCache.setInitResult(err);
                formCache.setFlags(FormCache.FLAG_INIT_RESULT, FormCache.FLAG_MASK);
                formCache.save();
                submitToExecutor(new Runnable() {
                    @Override
                    public void run() {
                        extraCache.load();
                        extraCache.addError(err, currentTs, source);
                        extraCache.save();
                    }
                });
            }
        });
    }

    /**
     * Handles a requester exception: stores its stack trace in the form, finishes the task and
     * records error 2000004 in the history.
     */
    private void recordException(final TaskState state, final Handler handler, final Throwable e,
                                 final int source, final long currentTs) {
        callbackExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The timeout is removed unconditionally here, unlike in recordInitResult, because
                // an exception always ends the request.
                handler.removeMessages(0);
                formCache.setExceptStack(Log.getStackTraceString(e));
                formCache.save();
                if (!state.done.get()) {
                    state.done.set(true);
                    flushPendingCallbacks();
                }
                setFinishedFlag();
                submitToExecutor(new Runnable() {
                    @Override
                    public void run() {
                        extraCache.load();
                        extraCache.addError(2000004, currentTs, source);
                        extraCache.save();
                    }
                });
            }
        });
    }

    /**
     * Math.abs also triggers a refresh when the clock has moved back more than seven days; for
     * example, a form fetched eight days ago gives 691,200,000 > 604,800,000 and is refreshed. The
     * version test only forces a refresh when no oid is cached.
     */
    private boolean needsRefresh(long currentTs) {
        return Math.abs(currentTs - formCache.getLastFeTs()) > CACHE_MAX_AGE_MS
                || (!TextUtils.equals(formCache.getSdkVersion(), VERSION)
                && TextUtils.isEmpty(formCache.getOid()));
    }

    /**
     * Must run on callbackExecutor, the only thread that touches pendingCallbacks; clearing
     * afterwards stops a second flush from answering the same callbacks twice.
     */
    private void flushPendingCallbacks() {
        for (OnGetResultCallback<String> callback : pendingCallbacks) {
            notifyCallback(callback);
        }
        pendingCallbacks.clear();
    }

    /**
     * An empty or null formId yields onError with the stored initResult; otherwise onResult gets
     * the cached id. Both get a fresh empty Bundle.
     */
    private void notifyCallback(OnGetResultCallback<String> callback) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(formCache.getFormId())) {
            callback.onError(formCache.initResult, null, bundle);
        } else {
            callback.onResult(formCache.getFormId(), bundle);
        }
    }

    private void submitToExecutor(Runnable r) {
        executor.submit(r);
    }


    /**
     * In-memory copy of cache2.dat. Setters set dirty only when a value really changes, so save
     * skips the write when nothing changed.
     */
    private class FormCache {

        private static final long LOW_BITS_NONE         = 0;
        private static final long LOW_BIT_0             = 1;
        private static final long LOW_BIT_1             = 1 << 1;
        private static final long LOW_BITS_MASK         = LOW_BIT_1 | LOW_BIT_0;
        private static final long FLAG_NONE             = 0;
        private static final long FLAG_ACQUIRE_START    = 1 << 2;
        private static final long FLAG_INIT_RESULT      = 1 << 3;
        private static final long FLAG_ID_RECEIVED      = 1 << 4;
        private static final long FLAG_ID_SAVED         = 1 << 5;
        private static final long FLAG_TIMEOUT          = 1 << 6;
        /**
         * Covers bits 2 to 6; every setFlags call in this class passes this mask with one FLAG_
         * value.
         */
        private static final long FLAG_MASK             = FLAG_ID_SAVED | FLAG_ID_RECEIVED | FLAG_INIT_RESULT | FLAG_ACQUIRE_START | FLAG_TIMEOUT;
        private final static String CACHE_FILE_NAME      = "cache2.dat";
        /**
         * Only the last five history ids are written by toJson; the in-memory list is not trimmed.
         */
        private static final int MAX_HISTORY = 5;

        private static final String KEY_FORM_ID          = "form_id";
        private static final String KEY_SDK_VERSION      = "sdk_version";
        private static final String KEY_INIT_RES         = "init_res";
        private static final String KEY_ACQUIRE_TS_COST  = "acquire_ts_cost";
        private static final String KEY_FORM_VERSION     = "c_form_ver";
        private static final int FORM_VERSION            = 1;
        private static final String KEY_LAST_FE_TS       = "lst_fe_ts";
        private static final String KEY_FLAGS = "flags";
        private static final String KEY_OID = "oid";
        private static final String KEY_HIS_FORM_IDS = "his_form_ids";
        private static final String KEY_COUNT = "count";
        private static final String KEY_ID_PREFIX = "id_";
        private static final String KEY_EXCEPT_STACK = "except_stack";

        private String sdkVersion;
        private String formId;
        private int formVersion;
        private String oid;
        private int initResult;
        private long lastFeTs;
        private long acquireTsCost;
        private LongFlags flags = new LongFlags();
        /**
         * Starts true so the first save writes the file even when nothing was set.
         */
        private boolean dirty = true;
        private ArrayList<String> historyFormIds = new ArrayList<>();
        private String exceptStack;

        /**
         * LongFlags reports whether the stored bits changed, and only then is the form marked
         * dirty.
         */
        void setFlags(long f, long mask) {
            if (flags.setFlags(f, mask)) {
                dirty = true;
            }
        }

        long getFlags(long mask) {
            return flags.getFlags(mask);
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        /**
         * Returns false on an empty file, malformed JSON or a missing required key. Fields read
         * before the failing key keep their new values, and dirty is left as it was.
         */
        boolean load() {
            String content = storageSession.readFileAsString(CACHE_FILE_NAME, true);
            if (TextUtils.isEmpty(content)) {
                return false;
            }
            try {
                JSONObject jo = new JSONObject(content);
                formId = jo.optString(KEY_FORM_ID);
                // lst_fe_ts, c_form_ver and flags are read with getLong/getInt, which throw when
                // the key is absent; the other keys use opt reads with defaults.
                lastFeTs = jo.getLong(KEY_LAST_FE_TS);
                formVersion = jo.getInt(KEY_FORM_VERSION);
                flags.resetFlags(jo.getLong(KEY_FLAGS));
                initResult = jo.optInt(KEY_INIT_RES);
                acquireTsCost = jo.optLong(KEY_ACQUIRE_TS_COST);
                oid = jo.optString(KEY_OID);
                sdkVersion = jo.optString(KEY_SDK_VERSION);
                exceptStack = jo.optString(KEY_EXCEPT_STACK);
                historyFormIds.clear();
                JSONObject historyIdOj = jo.optJSONObject(KEY_HIS_FORM_IDS);
                if (historyIdOj != null) {
                    int size = historyIdOj.getInt(KEY_COUNT);
                    for (int i = 0; i < size; i++) {
                        String id = historyIdOj.getString(KEY_ID_PREFIX+ i);
                        // One empty history entry discards the whole history and counts as a
                        // failed load, though the scalar fields have already been read.
                        if (TextUtils.isEmpty(id)) {
                            historyFormIds.clear();
                            return false;
                        }
                        historyFormIds.add(id);
                    }
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        /**
         * Writes the whole form as JSON; dirty is cleared only after a successful write, so a
         * failed write is retried on the next save.
         */
        boolean save() {
            if (!dirty) {
                return false;
            }

            try {
                JSONObject jo = toJson();
                storageSession.writeStringToFile(CACHE_FILE_NAME, jo.toString(), true);
                dirty = false;
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        String getFormId() {
            return formId;
        }

        String getOid() {
            return oid;
        }

        long getLastFeTs() {
            return lastFeTs;
        }

        /**
         * The identity check covers two nulls or the same instance; the second test handles a null
         * new value or a different string.
         */
        void setFormId(String fid) {
            if (formId == fid) {
                return;
            }
            if (fid == null || !fid.equals(formId)) {
                formId = fid;
                dirty = true;
            }
        }

        void setOid(String oid) {
            if (this.oid == oid) {
                return;
            }
            if (oid == null || !oid.equals(this.oid)) {
                this.oid = oid;
                dirty = true;
            }
        }

        void setExceptStack(String exceptStack) {
            if (this.exceptStack == exceptStack) {
                return;
            }
            if (exceptStack == null || !exceptStack.equals(this.exceptStack)) {
                this.exceptStack = exceptStack;
                dirty = true;
            }
        }

        void setLastFeTs(long lastFeTs) {
            if (this.lastFeTs != lastFeTs) {
                this.lastFeTs = lastFeTs;
                dirty = true;
            }
        }

        void setAcquireTsCost(long acquireTsCost) {
            if (this.acquireTsCost != acquireTsCost) {
                this.acquireTsCost = acquireTsCost;
                dirty = true;
            }
        }

        /**
         * Duplicates are ignored, so an id seen again keeps its original position in the history
         * order.
         */
        void addHistoryFormId(String id) {
            if (!historyFormIds.contains(id)) {
                historyFormIds.add(id);
                dirty = true;
            }
        }

        void setSdkVersion(String sdkVersion) {
            if (!TextUtils.equals(this.sdkVersion, sdkVersion)) {
                this.sdkVersion = sdkVersion;
                dirty = true;
            }
        }

        void setInitResult(int res) {
            if (this.initResult != res) {
                this.initResult = res;
                dirty = true;
            }
        }

        /**
         * Any exception while building the JSON is swallowed, so a partly filled object can be
         * returned and written.
         */
        private JSONObject toJson() {
            JSONObject jo = new JSONObject();
            try {
                jo.put(KEY_FORM_ID, formId);
                jo.put(KEY_LAST_FE_TS, lastFeTs);
                jo.put(KEY_FORM_VERSION, FORM_VERSION);
                jo.put(KEY_FLAGS, flags.toLongValues());
                jo.put(KEY_INIT_RES, initResult);
                jo.put(KEY_ACQUIRE_TS_COST, acquireTsCost);
                jo.put(KEY_OID, oid);
                jo.put(KEY_SDK_VERSION, sdkVersion);
                jo.put(KEY_EXCEPT_STACK, exceptStack);
                int size = historyFormIds.size();
                if (size > 0) {
                    // Writes the newest entries: with 7 ids, useSize is 5 and indices 2 to 6
                    // become id_0 to id_4.
                    int useSize = Math.min(size, MAX_HISTORY);
                    JSONObject historyObj = new JSONObject();
                    jo.put(KEY_HIS_FORM_IDS, historyObj);
                    historyObj.put(KEY_COUNT, useSize);
                    for (int i = 0; i < useSize; i++) {
                        String id = historyFormIds.get(size - useSize + i);
                        historyObj.put(KEY_ID_PREFIX + i, id);
                    }
                }

            } catch (Exception e) {
            }

            return jo;
        }
    }

    /**
     * History of received ids and error codes in cache_extra2.dat, loaded once per provider and
     * used only from executor.
     */
    private class ExtraCache {

        private static final String HIS_IDS_KEY = "his_ids";
        private static final String HIS_ERRS_KEY = "his_errs";
        private static final String NULL_ID = "null";

        private final static String CACHE_FILE_NAME = "cache_extra2.dat";
        private static final int MAX_RECORDS = 5;

        boolean dirty = true;
        /**
         * Set after the first load attempt even if parsing failed, so later loads neither re-read
         * the file nor drop what was added in memory.
         */
        boolean loaded = false;
        ArrayList<String> ids = new ArrayList<>();
        Map<String, IdRecord> records = new HashMap<>();
        ArrayList<ErrorRecord> errors = new ArrayList<>();

        /**
         * Each caller runs load before add and save, so the file contents are merged in once
         * before the first change.
         */
        void load() {
            if (loaded) {
                return;
            }
            String content = storageSession.readFileAsString(CACHE_FILE_NAME, true);
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject jo = new JSONObject(content);
                    ids.clear();
                    records.clear();
                    JSONArray jaIds = jo.optJSONArray(HIS_IDS_KEY);
                    if (jaIds != null && jaIds.length() > 0) {
                        int len = jaIds.length();
                        for (int i = 0; i < len; i++) {
                            IdRecord r = IdRecord.fromJson(jaIds.getJSONObject(i));
                            if (r == null) {
                                continue;
                            }
                            // When the file has duplicate ids, the first occurrence wins;
                            // ErrorRecords are appended without any duplicate check.
                            if (!ids.contains(r.id)) {
                                records.put(r.id, r);
                                ids.add(r.id);
                            }
                        }
                    }
                    errors.clear();
                    JSONArray jaErrs = jo.optJSONArray(HIS_ERRS_KEY);
                    if (jaErrs != null && jaErrs.length() > 0) {
                        int len = jaErrs.length();
                        for (int i = 0; i < len; i++) {
                            ErrorRecord r = ErrorRecord.fromJson(jaErrs.getJSONObject(i));
                            if (r == null) {
                                continue;
                            }
                            errors.add(r);
                        }
                    }
                } catch (Exception e) {
                }
            }
            loaded = true;
        }

        /**
         * Like FormCache.toJson, keeps only the newest MAX_RECORDS ids and errors, skipping ids
         * whose record is missing or cannot be serialized.
         */
        private JSONObject toJson() {
            JSONObject jo = new JSONObject();
            try {
                int size = ids.size();
                if (size > 0) {
                    // With 8 ids, useSize is 5 and entries 3 to 7 are written in order, oldest
                    // first.
                    int useSize = Math.min(size, MAX_RECORDS);
                    JSONArray ja = new JSONArray();
                    jo.put(HIS_IDS_KEY, ja);
                    for (int i = 0; i < useSize; i++) {
                        String id = ids.get(size - useSize + i);
                        IdRecord r = records.get(id);
                        if (r == null) {
                            continue;
                        }
                        JSONObject jRec = r.toJson();
                        if (jRec != null) {
                            ja.put(jRec);
                        }
                    }
                }
                size = errors.size();
                if (size > 0) {
                    int useSize = Math.min(size, MAX_RECORDS);
                    JSONArray ja = new JSONArray();
                    jo.put(HIS_ERRS_KEY, ja);
                    for (int i = 0; i < useSize; i++) {
                        ErrorRecord r = errors.get(size - useSize + i);
                        if (r == null) {
                            continue;
                        }
                        JSONObject jRec = r.toJson();
                        if (jRec != null) {
                            ja.put(jRec);
                        }
                    }
                }

            } catch (Exception e) {
            }
            return jo;
        }

        /**
         * A null or empty id is stored under "null", so repeated empty results produce one record;
         * an id already present keeps its first timestamp and flags.
         */
        void addRecord(String id, long timeMs, int source, boolean spt, boolean limit) {
            id = TextUtils.isEmpty(id) ? NULL_ID : id;
            if (!ids.contains(id)) {
                IdRecord r = new IdRecord();
                r.id = id;
                r.timeMs = timeMs;
                r.source = source;
                r.supported = spt;
                r.limited = limit;
                records.put(id, r);
                ids.add(id);
                dirty = true;
            }
        }

        /**
         * Always appends and marks dirty, so the same code recorded twice appears twice until it
         * is pushed out of the newest five.
         */
        void addError(int err, long timeMs, int source) {
            ErrorRecord r = new ErrorRecord();
            r.errorCode = err;
            r.timeMs = timeMs;
            r.source = source;
            errors.add(r);
            dirty = true;
        }

        /**
         * Same write rule as FormCache.save: skipped when unchanged, and dirty stays set if the
         * write fails.
         */
        boolean save() {
            if (!dirty) {
                return false;
            }

            try {
                JSONObject jo = toJson();
                storageSession.writeStringToFile(CACHE_FILE_NAME, jo.toString(), true);
                dirty = false;
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * One id history entry; the JSON keys are short names of the fields.
     */
    private static class IdRecord {
        private static final String KEY_ID = "id";
        private static final String KEY_SRC = "src";
        private static final String KEY_TIME = "time";
        private static final String KEY_SPT = "spt";
        private static final String KEY_LIMIT = "limit";

        String id;
        int source;
        long timeMs;
        boolean supported;
        boolean limited;

        /**
         * Returns null only for a null object; missing keys default to 0, false or "null", so a
         * bad entry still loads as a record.
         */
        static IdRecord fromJson(JSONObject jid) {
            if (jid == null) {
                return null;
            }
            String id = jid.optString(KEY_ID, ExtraCache.NULL_ID);
            id = TextUtils.isEmpty(id) ? ExtraCache.NULL_ID : id;
            int src = jid.optInt(KEY_SRC, 0);
            long time = jid.optLong(KEY_TIME, 0L);
            boolean spt= jid.optBoolean(KEY_SPT, false);
            boolean limit = jid.optBoolean(KEY_LIMIT, false);
            IdRecord record = new IdRecord();
            record.id = id;
            record.timeMs = time;
            record.source = src;
            record.supported = spt;
            record.limited = limit;
            return record;
        }

        /**
         * Returns null if a put fails, and ExtraCache.toJson then skips that entry.
         */
        JSONObject toJson() {
            try {
                JSONObject jid = new JSONObject();
                jid.put(KEY_ID, id);
                jid.put(KEY_SRC, source);
                jid.put(KEY_TIME, timeMs);
                jid.put(KEY_SPT, supported);
                jid.put(KEY_LIMIT, limited);
                return jid;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * One error history entry with its code, source and wall-clock time.
     */
    private static class ErrorRecord {
        private static final String KEY_ERR = "err";
        private static final String KEY_SRC = "src";
        private static final String KEY_TIME = "time";

        int errorCode;
        long timeMs;
        int source;

        /**
         * Only null input gives null; missing fields default to 0.
         */
        static ErrorRecord fromJson(JSONObject jerr) {
            if (jerr == null) {
                return null;
            }
            int err = jerr.optInt(KEY_ERR, 0);
            int source = jerr.optInt(KEY_SRC, 0);
            long time = jerr.optLong(KEY_TIME, 0L);
            ErrorRecord er = new ErrorRecord();
            er.errorCode = err;
            er.timeMs = time;
            er.source = source;
            return er;
        }

        /**
         * Returns null on a JSON failure so the caller can drop the entry instead of writing a
         * partial one.
         */
        JSONObject toJson() {
            try {
                JSONObject jerr = new JSONObject();
                jerr.put(KEY_SRC, source);
                jerr.put(KEY_TIME, timeMs);
                jerr.put(KEY_ERR, errorCode);
                return jerr;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}

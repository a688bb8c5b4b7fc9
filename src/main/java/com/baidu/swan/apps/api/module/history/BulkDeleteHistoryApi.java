/*
 * Exposes the bulkDeleteHistory JS API in the History module. A call is parsed and passed to
 * BulkDeleteHistoryApi$1 for authorization. Once authorized with a non-empty appList,
 * handleBulkDeleteHistory deletes the rows off the main thread and then notifies the messenger
 * client and answers the JS callback.
 */
package com.baidu.swan.apps.api.module.history;

import androidx.annotation.NonNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.env.statistic.PurgerStatistic;
import com.baidu.swan.apps.env.statistic.PurgerUBC;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import org.json.JSONArray;

import rx.Observable;

/**
 * 删除小程序方式
 */
public class BulkDeleteHistoryApi extends SwanBaseApi {
    public static final String TAG = "BulkDeleteHistoryApi";

    /**
     * EMPTY_JSONARRAY_LENGTH, ERROR_CODE and PARAMS_KEY_APP_LIST match the literals 0, 202 and
     * "appList" that the callback classes hard-code, so changing a constant here does not change
     * their behaviour.
     */
    public static final int EMPTY_JSONARRAY_LENGTH = 0;
    public static final int ERROR_CODE = 202;
    public static final String PARAMS_KEY_APP_LIST = "appList";
    public static final String BULK_DELETE_HISTORY = "bulkDeleteHistory";
    public static final String WHITE_NAME_BULK_DELETE_HISTORY = "swanAPI/bulkDeleteHistory";
    public BulkDeleteHistoryApi(@NonNull ISwanApiContext context) {
        super(context);
    }
    @Override
    public String getApiModule() {
        return "History";
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * 删除小程序方式
     *
     * @param args args 具体参数
     * @return SwanApiResult 返回结果
     */
    @BindApi(name = BULK_DELETE_HISTORY, whitelistName = WHITE_NAME_BULK_DELETE_HISTORY,
            module = "History")
    public SwanApiResult bulkDeleteHistory(String args) {
        logInfo("#" + BULK_DELETE_HISTORY, false);
        return handleParseCommonParam(
                args, true, false, true, new BulkDeleteHistoryApi$1(this));
    }

    /**
     * Package-private so BulkDeleteHistoryApi$1$1 can call it after authorization; that caller has
     * already answered null and empty arrays, so appArr is non-empty here.
     */
    final void handleBulkDeleteHistory(JSONArray appArr, final String cb) {
        // scenes type 4: deletion triggered by this api
        PurgerStatistic.PurgerTracer purgerTracer = PurgerUBC.track()
                .updateScenesTypeDefault(4).tracer();

        // The database delete runs on the computation scheduler and its result is observed on the
        // main thread, so the message send and callback in BulkDeleteHistoryApi$2 run on the UI
        // thread.
        Observable.just(appArr)
                .subscribeOn(Schedulers.computation())
                .map(new BulkDeleteHistoryApi$3(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BulkDeleteHistoryApi$2(this, purgerTracer, cb));

    }
}

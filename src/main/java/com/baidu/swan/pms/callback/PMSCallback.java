/*
 * Base PMS callback that gives every upstream parameter and event hook a no-op or null default, so
 * a subclass overrides only what it uses. The getters for download callbacks, the package node
 * handler, app info and request parameters all return null here, meaning none is supplied.
 * handlePmsEvent is the only method with logic. It reads the performance UBC event from the event
 * bundle, dispatches it, and removes that event's key from the supplied set.
 */
package com.baidu.swan.pms.callback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.pms.model.PMSExtension;
import com.baidu.swan.pms.model.PMSFramework;
import com.baidu.swan.pms.model.PMSPkgMain;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.model.PMSPkgTemplate;
import com.baidu.swan.pms.model.PMSPlugin;
import com.baidu.swan.pms.model.PMSSoLib;
import com.baidu.swan.pms.network.response.PMSGetPkgListResponse;
import com.baidu.swan.pms.node.pkg.PackageNodeHandler;
import com.baidu.swan.pms.utils.PMSPkgCountSet;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * PMS 相关回调
 */
public abstract class PMSCallback implements IUPStreamParams, IPMSCallback {

    /**
     * 处理 pms 相关事件
     *
     * @param eventBundle      事件参数封装
     * @param countContentKeys 需要回调的统计事件
     * @return 回调参数封装
     */
    @NonNull
    @Override
    public Bundle handlePmsEvent(@NonNull Bundle eventBundle, Set<String> countContentKeys) {
        // The returned Bundle is always empty in this implementation; it is still created so the
        // result is never null.
        Bundle result = new Bundle();

        // countContentKeys must be non-null and mutable, since it is both queried and modified
        // here.
        if (countContentKeys.contains("event_performance_ubc")) {
            // Either value is null if the bundle lacks that key, which the @Nullable parameters of
            // onPerformanceUbcEvent accept.
            String eventId = eventBundle.getString("performance_ubc_event_id");
            String extraKeyForEvent = eventBundle.getString("performance_ubc_extra_key_for_event");

            onPerformanceUbcEvent(eventId, extraKeyForEvent);
            //已经回调之后进行删除
            countContentKeys.remove("event_performance_ubc");
        }

        return result;
    }

    /**
     * 是否提供业务层App信息
     */
    public ISwanAppCallback getAppInfoCallback() {
        // Null here means no business-layer app info is provided.
        return null;
    }

    // 下载主包包内容
    public IDownStreamCallback<PMSPkgMain> getMainCallback() {
        // Each download getter returns null by default; a subclass returns a callback to receive
        // events for that package type.
        return null;
    }

    // 下载分包包内容
    public IDownStreamCallback<PMSPkgSub> getSubCallback() {
        return null;
    }

    // 下载包列表内容
    public AbsPMSBatchDownStreamCallback<PMSGetPkgListResponse.Item> getPkgListCallback() {
        return null;
    }

    // 下载插件包内容
    public IDownStreamCallback<PMSPlugin> getPluginCallback() {
        return null;
    }

    // 下载so包内容
    public IDownStreamCallback<PMSSoLib> getSoLibCallback() {
        return null;
    }

    public IDownStreamCallback<PMSFramework> getFrameworkCallback() {
        return null;
    }

    public IDownStreamCallback<PMSExtension> getExtensionCallback() {
        return null;
    }

    public IDownStreamCallback<PMSPkgTemplate> getTemplateCallback() {
        return null;
    }

    public IDownStreamCallback<PMSPlugin> getDependentCallback() {
        return null;
    }

    public IDownStreamCallback<PMSGetPkgListResponse.Item> getTemplateListCallback() {
        return null;
    }

    /**
     * 自定义 PackageNodeHandler
     *
     * @param rpageRoute 路由
     * @return PackageNodeHandler
     */
    public PackageNodeHandler getPkgNodeHandler(String rpageRoute) {
        // Null means no custom handler for the given route.
        return null;
    }

    @Override
    public void onResponse(String response, int statusCode) {

    }

    // 业务层提供请求头部
    @Override
    public Map<String, String> getHeaderParams() {
        // Header, URL and POST parameter getters all default to null, meaning no extra parameters
        // are added.
        return null;
    }

    @Override
    public Map<String, String> getUrlParams() {
        return null;
    }

    @Override
    public Map<String, String> getPostParams() {
        return null;
    }

    @Override
    public void onPrepareDownload(PMSPkgCountSet set) {
    }

    @Override
    public void onTotalPkgDownloadFinish() {
    }

    /**
     * Called from handlePmsEvent when the performance event key is present; it does nothing by
     * default.
     */
    @Override
    public void onPerformanceUbcEvent(@Nullable String ubcEventId, @Nullable String extraData) {

    }

    @Override
    public void onNoPackage() {

    }

    @Override
    public void onFetchStart() {
    }

    @Override
    public void onFetchSuccess() {
    }

    @Override
    public void onFetchError(PMSError error) {
    }

    /**
     * Stat records are ignored unless a subclass overrides this.
     */
    @Override
    public void onStatRecord(String pageType, String pageInfo, JSONObject content) {

    }
}

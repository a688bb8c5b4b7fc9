/*
 * Debug screen whose button opens a server-sent-event stream. request() builds a POST carrying the
 * gateway headers and a fixed JSON question, cancels any stream still held in mEventSource,
 * connects a new RealEventSource on the shared OkHttp client and stores it. Each listener callback
 * only logs its own name. onDestroy cancels the held stream before the activity goes away, and the
 * other lifecycle hooks are empty.
 */
package com.baidu.newbridge.activity.test;

import android.view.View;

import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.net.ApiHelperGateway;
import com.baidu.xin.aiqicha.R;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public class TestActivity extends BaseFragActivity {

    /**
     * The stream started by the last click, or null; it is cancelled before being replaced and
     * again on destroy.
     */
    private EventSource mEventSource;

    @Override
    public void init() {
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    private void request() {
        Request.Builder builder = new Request.Builder()
                .url("http://stream-dev.example:8083/apps/getStreamAnswer");
        // Copies every gateway header onto the request; addHeader appends, so a name that is
        // already present is kept twice rather than replaced.
        for (Map.Entry<String, String> entry : ApiHelperGateway.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        builder.post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), "{\"entry\":\"1\",\"isRecommend\":0,\"isRegenerate\":0,\"question\":\"简历怎么写\",\"stream\":\"1\"}"));

        // Cancelling the earlier stream first means a second click does not leave two responses
        // logging at once.
        if (mEventSource != null) {
            mEventSource.cancel();
        }

        RealEventSource eventSource = new RealEventSource(builder.build(), new EventSourceListener() {
            @Override
            public void onOpen(EventSource eventSource, Response response) {
                printEvent("onOpen");
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                printEvent("onEvent");
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                printEvent("onFailure");
            }

            @Override
            public void onClosed(EventSource eventSource) {
                printEvent("onClosed");
            }

            private void printEvent(String event) {
                LogUtil.d("=------" + event + "-------=");
            }
        });

        eventSource.connect(OkHttpRequestManager.Companion.getInstance().getOkHttpClient());
        // Set only after connect() returns, so from then on onDestroy can cancel this stream.
        mEventSource = eventSource;
    }

    @Override
    public void onDestroy() {
        // Cancelling and clearing before super.onDestroy() stops callbacks from logging after the
        // activity is finished.
        if (mEventSource != null) {
            mEventSource.cancel();
            mEventSource = null;
        }
        super.onDestroy();
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public int getLayoutId() {
        // The layout comes from another module's R class; it must still contain the view with the
        // app's R.id.button that init() looks up.
        return com.baidu.swan.facade.R.layout.activity_test;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }
}

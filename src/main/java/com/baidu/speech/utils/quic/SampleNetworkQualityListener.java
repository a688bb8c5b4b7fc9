package com.baidu.speech.utils.quic;

import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.analysis.AnalysisInterceptor;
import com.baidu.turbonet.net.NetworkQualityListener;

import java.util.concurrent.Executor;

/**
* A sample NetworkQualityListener.
*/
public class SampleNetworkQualityListener extends NetworkQualityListener {
    private static final String TAG = "QualityListener";

    public SampleNetworkQualityListener(Executor executor) {
        super(executor);
    }

    /**
     * Called when an estimate is made.
     *
     * @param netQuality The current network quality.
     */
    @Override
    public void onNetworkQualityObservation(int netQuality) {
        // Observations are only logged; nothing else acts on them.
        LogUtil.d(TAG, new String[]{"turbonet" + String.format("===== onNetworkQualityObservation(%d)", netQuality) });
    }

    /**
     * Called when a response to a request for current stats is received.
     */
    @Override
    public void onNetworkQualityStats(String networkQualityStatsJson) {
        LogUtil.d(TAG, new String[]{"turbonet:" + networkQualityStatsJson});
        // The stats JSON is handed on unchanged to the analysis singleton, replacing nothing else
        // here.
        AnalysisInterceptor.getInstance().setTurbonetStats(networkQualityStatsJson);
    }
}

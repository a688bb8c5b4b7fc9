/*
 * Callback interface for named producers within a request, keyed by request id. It reports a
 * producer's start and intermediate events, its finish by success, failure or cancellation, and
 * when the ultimate producer is reached. requiresExtraMap lets a listener say whether it wants the
 * extra maps for a request.
 */
package com.baidu.newbridge;

import java.util.Map;

public interface ProducerListener {
    void onProducerEvent(String requestId, String producerName, String eventName);

    void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap);

    void onProducerFinishWithFailure(String requestId, String producerName, Throwable throwable, Map<String, String> extraMap);

    void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap);

    void onProducerStart(String requestId, String producerName);

    void onUltimateProducerReached(String requestId, String producerName, boolean successful);

    boolean requiresExtraMap(String requestId);
}

package com.baidu.newbridge;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * 图片请求各阶段的监听，将信息记录到度量器
 */
public class PipelineRequestListener extends RequestListenerAdapter {

    /**
     * 时钟
     */
    public Clock clock;

    /**
     * 请求度量器
     */
    public RequestMetrics metrics;

    /**
     * 构造
     *
     * @param clock   时钟
     * @param metrics 度量器
     */
    public PipelineRequestListener(Clock clock, RequestMetrics metrics) {
        this.clock = clock;
        this.metrics = metrics;
    }

    /**
     * 请求被取消的监听
     *
     * @param requestId 请求的id
     */
    @Override
    public void onRequestCancellation(String requestId) {
        // Records only the end time and the id. The request and prefetch values already stored are
        // left as they were.
        this.metrics.setRequestEndTime(this.clock.now());
        this.metrics.setRequestId(requestId);
    }

    /**
     * 请求失败的监听
     *
     * @param imageRequest 图像请求
     * @param requestId    请求的id
     * @param throwable    异常
     * @param isPrefetch   是否预取
     */
    @Override
    public void onRequestFailure(ImageRequest imageRequest, String requestId, Throwable throwable, boolean isPrefetch) {
        // The throwable is not stored, so failure looks the same as success in these fields.
        this.metrics.setRequestEndTime(this.clock.now());
        this.metrics.setImageRequest(imageRequest);
        this.metrics.setRequestId(requestId);
        this.metrics.setPrefetch(isPrefetch);
    }

    /**
     * 请求开始的监听
     *
     * @param imageRequest  图像请求
     * @param callerContext 调用上下文
     * @param requestId     请求的id
     * @param isPrefetch    是否预取
     */
    @Override
    public void onRequestStart(ImageRequest imageRequest, Object callerContext, String requestId, boolean isPrefetch) {
        // Only the start callback sets the start time and caller context. The duration is the end
        // time minus this, in clock units: for example, a start at 100 and a success at 350 give
        // 250.
        this.metrics.setRequestStartTime(this.clock.now());
        this.metrics.setImageRequest(imageRequest);
        this.metrics.setCallerContext(callerContext);
        this.metrics.setRequestId(requestId);
        this.metrics.setPrefetch(isPrefetch);
    }

    /**
     * 请求成功的监听
     *
     * @param imageRequest 图像请求
     * @param requestId    请求的ID
     * @param isPrefetch   是否预取
     */
    @Override
    public void onRequestSuccess(ImageRequest imageRequest, String requestId, boolean isPrefetch) {
        // Every callback writes into the same metrics instance, so a later request replaces an
        // earlier one's values.
        this.metrics.setRequestEndTime(this.clock.now());
        this.metrics.setImageRequest(imageRequest);
        this.metrics.setRequestId(requestId);
        this.metrics.setPrefetch(isPrefetch);
    }

}

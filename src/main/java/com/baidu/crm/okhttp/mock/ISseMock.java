package com.baidu.crm.okhttp.mock;

import java.util.List;

/**
 * SSE 模拟数据：RequestConfig.sseMock 设置后不发网络请求，依次回放这些事件
 */
public interface ISseMock {

    /**
     * 依次发出的事件数据
     */
    List<String> getEvents();
}

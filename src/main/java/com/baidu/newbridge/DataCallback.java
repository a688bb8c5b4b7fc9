package com.baidu.newbridge;

/**
 * 单次取数的回调：成功时传入数据，失败时传入 null
 */
public interface DataCallback<T> {
    void onData(T data);
}

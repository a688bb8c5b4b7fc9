/*
 * Keeps one LazyLogger per key, and all of them share the single LinkedBlockingQueue made in the
 * constructor. getResource looks up or creates a channel under the instance lock, so concurrent
 * callers with the same key get one instance. close only sets a flag; each channel gets the flag's
 * value when it is created.
 */
package com.baidu.newbridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 通道注册维护队列
 */
public class ChannelRegistry implements ResourceLookup {

    /**
     * 管道
     */
    public Map<String, LazyLogger> channels;

    /**
     * 表示是否已关闭
     */
    public boolean closed;

    /**
     * 队列
     */
    public LinkedBlockingQueue<LogRecord> queue;

    /**
     * 默认的构造
     */
    public ChannelRegistry() {
        this.closed = false;
        this.channels = new HashMap<String, LazyLogger>();
        this.queue = new LinkedBlockingQueue<LogRecord>();
    }

    /**
     * 按键获取通道，不存在时创建并缓存
     *
     * @param key 通道的键
     * @return 对应的通道
     */
    @Override
    public AppLogger getResource(String key) {
        LazyLogger channel;
        synchronized (this) {
            channel = channels.get(key);
            if (channel == null) {
                // closed is passed by value, so a channel created after close() gets true, while
                // channels created earlier keep the value they received.
                channel = new LazyLogger(key, queue, closed);
                channels.put(key, channel);
            }
        }
        return channel;
    }

    /**
     * 注册的清理
     */
    public synchronized void clear() {
        channels.clear();
        queue.clear();
    }

    /**
     * 获取队列
     *
     * @return 队列
     */
    public LinkedBlockingQueue<LogRecord> getQueue() {
        return queue;
    }

    /**
     * 获取所有管道
     *
     * @return 管道
     */
    public synchronized List<LazyLogger> getChannels() {
        // Returns a copy, so callers can iterate it without the lock and cannot change the map.
        return new ArrayList<LazyLogger>(channels.values());
    }

    /**
     * 标记为已关闭
     */
    public void close() {
        closed = true;
    }

}

package com.baidu.newbridge;

/**
 * A StringMap that can also be written to, one key-value pair at a time.
 */
public interface StringSink extends StringMap {

    /**
     * 写入指定的键值对
     *
     * @param key   键
     * @param value 值
     */
    void put(String key, String value);

}

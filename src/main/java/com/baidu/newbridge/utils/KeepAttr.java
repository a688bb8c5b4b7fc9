package com.baidu.newbridge.utils;

/**
 * Marks a model or parameter class whose field names are the wire names of the JSON it is read
 * from or written to, so they must be kept as written.
 */
public interface KeepAttr {
}

/*
 * Serializes byte arrays, strings, and collections and maps of arbitrary objects onto a wrapped
 * stream as length-prefixed records. writeBytes is the base record: a four-byte big-endian length
 * from writeInt, or -1 for null, followed by the bytes. Every other writer reduces to it through a
 * SwanCallable that turns one value into a byte array. Lists write their element count and then
 * one record per element. Maps write their size, then a key list and a value list, each carrying
 * its own count.
 */
package com.baidu.swan.apps.io;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Map;

/**
 * 专用于写入特定数组格式的{@see DataOutputStream}
 */
public class SwanDataOutputStream extends DataOutputStream {

    /**
     * Converts a string with String.getBytes, so the platform default charset decides the
     * encoding; null stays null and so becomes a -1 length record.
     */
    public static final SwanCallable<byte[], String> STRING_PROCESSOR = new SwanCallable<byte[], String>() {
        @Override
        @Nullable
        public byte[] call(@Nullable String data) throws Exception {
            if (data == null) {
                return null;
            }
            return data.getBytes();
        }
    };

    /**
     * 通过包含有{@see OutputStream}来写入
     * @param out  被包装的数据流
     */
    public SwanDataOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    public void writeBoolMap(Map<String, Boolean> bools) throws IOException {
        writeObjectMap(bools, new SwanCallable<byte[], Boolean>() {
            @Override
            @Nullable
            public byte[] call(@Nullable Boolean data) throws Exception {
                // A true value becomes an empty array (length 0), and false or null becomes null
                // (length -1), so each flag costs only its four-byte length; for a map holding one
                // key "k" mapped to true, the output is the ints 1, 1, 1, the key's byte, then the
                // ints 1, 0.
                if (data != null && data) {
                    return new byte[0];
                }
                return null;
            }
        });
    }

    /**
     * 写入字节数组
     * <p/> 会首选写入字节数组长度，再写入数组内容。若是数组长度是0，则无内容；数组为null时长度写入-1
     * @param bytes  字节数组
     * @throws IOException 可能发生的异常
     */
    public void writeBytes(byte[] bytes) throws IOException {
        if (bytes == null) {
            writeInt(-1);
        } else {
            writeInt(bytes.length);
            if (bytes.length > 0) {
                write(bytes);
            }
        }
    }

    /**
     * 自定义对象，写入字节数组
     * <p/>对任何对象以任何约定形式传化为字节数组
     * @param object  支持的对象
     * @param processor  字节转化处理器
     *
     */
    public <T> void writeObject(@Nullable T object, @NonNull SwanCallable<byte[], T> processor)
            throws IOException {
        // Exceptions from the processor or the stream are thrown as IOException, so the caller
        // does not go on after an object that was not written.
        try {
            writeBytes(processor.call(object));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * 自定义对象列表，写入字节数组通过集合保存
     * <p/>对任何对象以任何约定形式传化为字节数组
     * @param objects  支持的对象
     * @param processor  字节转化处理器
     *
     */
    public <T> void writeObjectList(@Nullable Collection<T> objects, SwanCallable<byte[], T> processor)
            throws IOException {
        // A null collection is marked by count -1 with no elements, which keeps it distinct from
        // an empty collection, which writes count 0.
        if (objects == null) {
            writeInt(-1);
        } else {
            writeInt(objects.size());
            for (T object : objects) {
                try {
                    writeBytes(processor.call(object));
                } catch (IOException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
        }
    }

    /**
     * 自定义对象列表，写入字节数组通过哈希表保存
     * <p/>对任何对象以任何约定形式传化为字节数组
     * @param objects  支持的对象
     * @param processor  字节转化处理器
     *
     */
    public <T> void writeObjectMap(Map<String, T> objects, SwanCallable<byte[], T> processor) throws IOException {
        if (objects == null) {
            writeInt(-1);
        } else {
            writeInt(objects.size());
            // Keys and values are written as two separate lists in keySet and values iteration
            // order, so the size appears three times in the output: once here and once as each
            // list's count.
            writeStringList(objects.keySet());
            writeObjectList(objects.values(), processor);
        }
    }

    public void writeString(String string) throws IOException {
        try {
            writeBytes(STRING_PROCESSOR.call(string));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each string becomes one length-prefixed record, in the collection's iteration order.
     */
    public void writeStringList(Collection<String> strings) throws IOException {
        writeObjectList(strings, STRING_PROCESSOR);
    }

    public void writeStringMap(Map<String, String> strings) throws IOException {
        writeObjectMap(strings, STRING_PROCESSOR);
    }


}

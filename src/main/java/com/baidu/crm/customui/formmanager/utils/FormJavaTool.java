/*
 * Static helpers for form code: bit and base-2 arithmetic on ints, deep copy of an object by Java
 * serialization, reading a declared field by name through reflection, writing into a nested
 * org.json array found by key, and cutting substrings. The methods share no state, and none calls
 * another except the JSON helper, which calls itself. Failures inside them are printed and
 * swallowed, so callers get null, an unchanged object or an empty string instead of a checked
 * exception.
 */
package com.baidu.crm.customui.formmanager.utils;

import com.baidu.crm.customui.formmanager.manager.exception.ClassTypeErrorException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*********************************************

* @Description : 表单数据转换、对象拷贝等通用工具

 *********************************************/
public class FormJavaTool {

    /**
     * 获取二进制的某位数
     */
    public static int getBinaryBit(int py_key, int wk) {
        // Masks bit wk and shifts it down. For example, py_key 5 (binary 101) gives 1 for wk 2 and
        // 0 for wk 1, and for wk 0 to 30 the result is 0 or 1.
        return ((py_key & (1 << wk)) >> wk);
    }

    /**
     * 二进制转换成十进制
     */
    public static int binaryToDecimal(long binaryNum) {

        int decimalNum = 0;

        int i = 0;

        long remainder;

        // Treats each decimal digit of the argument as one bit, lowest digit first, so 1011 gives
        // 1 + 2 + 0 + 8 = 11. Other digits are weighted the same way, so 12 gives 2 + 2 = 4.
        while (binaryNum != 0) {

            remainder = binaryNum % 10;

            binaryNum /= 10;

            decimalNum += remainder * Math.pow(2, i);

            ++i;

        }

        return decimalNum;

    }

    /**
     * 通过序列化深拷贝对象
     */
    public static <T> T cloneMyself(T tSource) {
        T obj = null;
        // A source that is not Serializable only prints a stack trace here and the method goes on.
        // writeObject then throws, the IOException handler prints it and the method returns null.
        if (!(tSource instanceof Serializable)) {
            try {
                throw new ClassTypeErrorException("请实现Serializable接口, 用于对象copy");
            } catch (ClassTypeErrorException e) {
                e.printStackTrace();
            }
        }
        try {
            // 写入字节流
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(tSource);

            // 分配内存空间，写入原始对象，生成新对象
            ByteArrayInputStream bis = new ByteArrayInputStream(out.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);

            // 返回新对象
            obj = (T) ois.readObject();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * 根据字段名称获取到对应的值
     * @param ob 反射获取的对象
     * @param name 反射的key
     * @return 反射的对象
     */
    public static <T> Object getAppointValue(T ob, String name) {
        // Only fields declared on the runtime class itself are searched, not inherited ones. With
        // no match the result is null, and a null ob throws NullPointerException.
        Class cl = ob.getClass();
        Field[] field = cl.getDeclaredFields();
        Object o = null;
        for (Field f : field) {
            boolean keyAttribute = f.isAccessible();
            f.setAccessible(true);

            if (name.equals(f.getName())) {
                try {
                    o = f.get(ob);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            f.setAccessible(keyAttribute);
        }
        return o;
    }

    /**
     * 指定JSONObject 数组修改指定index 的值
     *
     * @param fatherJson 内部包含很多JSONObject 的 JSONObject
     * @param targetKey  被修改的JSONObject 作为fatherJson 中的 某个key 所在
     * @param index      被修改的数组 array[] 的角标 作为修改数组中的第几个元素
     * @param modify     修改成什么值的新 JSONObject
     */
    public static void getTargetJSONObjectByKey(final JSONObject fatherJson, String targetKey, int index, JSONObject modify) {
        // When this object holds targetKey as an array, the array's slot at index is replaced, and
        // org.json pads with nulls past the end. If it holds targetKey with a non-array value,
        // nothing happens. Otherwise the search goes into every nested object and every object
        // inside arrays, so every matching branch is changed, because return ends only the current
        // call.
        if (fatherJson != null && fatherJson.length() > 0)
            if (fatherJson.has(targetKey)) {
                try {
                    if (fatherJson.get(targetKey) instanceof JSONArray) {
                        ((JSONArray) fatherJson.get(targetKey)).put(index, modify);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                for (Iterator iterator = fatherJson.keys(); iterator.hasNext(); ) {
                    String key = (String) iterator.next();
                    try {
                        if (fatherJson.get(key) instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) fatherJson.get(key);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (jsonArray.get(i) instanceof JSONObject)
                                    getTargetJSONObjectByKey((JSONObject) jsonArray.get(i), targetKey, index, modify);
                            }
                        } else if (fatherJson.get(key) instanceof JSONObject) {
                            getTargetJSONObjectByKey((JSONObject) fatherJson.get(key), targetKey, index, modify);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
    }

    /**
     * 从某个角标开始截取 string字符串
     */
    public static String subString(String totalInfo, int subIndex) {
        return totalInfo.substring(subIndex);
    }

    /**
     * 截取2个字符串之间的字符串
     * @param tail 不会包含头尾
     */
    public static String subString(String totalString, String head, String tail) {
        int start = totalString.indexOf(head);
        int end = totalString.lastIndexOf(tail);
        if (start < 0) return "";
        // Uses the first head and the last tail, so "a[x]b[y]c" with "[" and "]" gives "x]b[y". A
        // missing tail, or one that ends before head does, gives an empty string.
        if (end < start + head.length()) return "";
        return totalString.substring(start, end).substring(head.length());
    }


}

/*
 * Describes a type by its Class, its SubscriberMethodInfo entries and its super type's TypeInfo.
 */
package com.baidu.newbridge;

public interface TypeInfo {
    SubscriberMethodInfo[] getProperties();

    Class<?> getType();

    TypeInfo getSuperType();
}

package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonConverters {
    public static List<JsonConverter> converters;

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A class-init interceptor may install $ic. When its flags set bit 1, the default list
        // below is not built and converters stays null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean skipInit = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497661951, "Lcom/baidu/newbridge/in3;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497661951, "Lcom/baidu/newbridge/in3;");
                    skipInit = true;
                }
            }
        }
        if (!skipInit) {
            // Order sets priority: the first converter that supports the class and returns
            // non-null wins, so BeanJsonConverter is tried last.
            converters = new ArrayList<>();
            converters.add(new SimpleTypeJsonConverter());
            converters.add(new ArrayJsonConverter());
            converters.add(new CollectionJsonConverter());
            converters.add(new MapJsonConverter());
            converters.add(new EnumJsonConverter());
            converters.add(new DateJsonConverter());
            converters.add(new BeanJsonConverter());
        }
    }

    public static String toJson(Object obj) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, obj)) != null) {
            return (String) result.objValue;
        }
        if (obj == null) {
            return null;
        }
        // The converted value must be a simple type, a Collection or a Map; anything else throws.
        Object converted = convertForJson(obj);
        if (TypeUtil.isSimpleType(converted.getClass())) {
            return org.json.alipay.b.c(converted.toString());
        }
        if (Collection.class.isAssignableFrom(converted.getClass())) {
            // Any Collection is cast to List here, so a converter returning a non-List collection
            // fails with ClassCastException.
            return new org.json.alipay.a_2((List) converted).toString();
        }
        if (Map.class.isAssignableFrom(converted.getClass())) {
            return new org.json.alipay.b((Map) converted).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : " + converted.getClass());
    }

    public static Object convertForJson(Object obj) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65538, null, obj)) != null) {
            return result.objValue;
        }
        if (obj == null) {
            return null;
        }
        Iterator<JsonConverter> it = converters.iterator();
        while (it.hasNext()) {
            JsonConverter converter = it.next();
            if (converter.supports(obj.getClass())) {
                Object converted = converter.convert(obj);
                // A null result falls through to the next converter rather than ending the search.
                if (converted != null) {
                    return converted;
                }
            }
        }
        // Reached when no converter supports the class or every supporting one returned null.
        throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
    }
}

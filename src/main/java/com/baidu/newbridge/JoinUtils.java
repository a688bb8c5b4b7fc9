/*
 * Joins the elements of an Iterable into one string, with the delimiter placed only between
 * elements.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Iterator;
import java.util.Objects;

public final class JoinUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static String join(CharSequence delimiter, Iterable iterable) {
        // Only the delimiter is null-checked: a null iterable fails at iterator(), and a
        // non-CharSequence element throws ClassCastException.
        Objects.requireNonNull(delimiter, "delimiter");
        StringBuilder builder = new StringBuilder();
        Iterator iterator = iterable.iterator();
        // Example: a, b, c with "," gives "a,b,c"; one element gives just that element; an empty
        // iterable gives ""; a null element is appended as "null".
        if (iterator.hasNext()) {
            while (true) {
                builder.append((CharSequence) iterator.next());
                if (!iterator.hasNext()) {
                    break;
                }
                builder.append(delimiter);
            }
        }
        return builder.toString();
    }
}

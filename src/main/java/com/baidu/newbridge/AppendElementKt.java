/*
 * Appends one element of any type to an Appendable. A transform is used when one is given;
 * otherwise the append overload is chosen by the element's runtime type.
 */
package com.baidu.newbridge;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public class AppendElementKt {

    public static final <T> void appendElement(Appendable $this$appendElement, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        Intrinsics.checkNotNullParameter($this$appendElement, "<this>");
        // 优先使用transform()进行处理
        if (transform != null) {
            $this$appendElement.append(transform.invoke(element));
        } else {
            // element可能为null，因此分支判断条件中包含判断是否为null
            if (element == null ? true : element instanceof CharSequence) {
                // A null element lands here, and Appendable.append with a null CharSequence writes
                // the four characters "null".
                $this$appendElement.append((CharSequence) element);
            } else if (element instanceof Character) {
                $this$appendElement.append(((Character) element).charValue());
            } else {
                // Any other object goes through String.valueOf, so an Integer 42 is appended as
                // the text "42".
                $this$appendElement.append(String.valueOf(element));
            }
        }
    }
}

/*
 * One-method mapping from A to R. UriResolver treats a null return as no match.
 */
package com.baidu.newbridge;

public interface ValueMapper<A, R> {
    R apply(A a);
}

/*
 * Rethrows throwables by type. b throws t only if it is an instance of the given class. c lets
 * Errors and RuntimeExceptions through unchanged. a wraps any other throwable in a
 * RuntimeException.
 */
package com.facebook.common.internal;


/**
 * Throwable management.
 */
public final class d {

    public static <X extends Throwable> void b(Throwable t,
                                               Class<X> declaredType) throws X {
        if (t != null && declaredType.isInstance(t)) {
            throw declaredType.cast(t);
        }
    }

    public static void c(Throwable t) {
        b(t, Error.class);
        b(t, RuntimeException.class);
    }

    public static RuntimeException a(Throwable t) {
        c(Preconditions.checkNotNull(t));
        throw new RuntimeException(t);
    }
}

package com.facebook.common.internal;

import androidx.annotation.VisibleForTesting;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper functions for closing resources.
 */
public final class b {

    /**
     * Public and non-final, so tests can replace the logger.
     */
    @VisibleForTesting
    public static Logger a = Logger.getLogger(b.class.getName());

    /**
     * Closes a {@link Closeable}, with control over whether an {@code IOException} may be thrown.
     * @param closeable the {@code Closeable} object to be closed, or null, in
     *                  which case this method does nothing
     * @param swallowIOException if true, don't propagate IO exceptions thrown by the {@code close}
     *                           methods
     *
     * @throws IOException if {@code swallowIOException} is false and {@link Closeable#close} throws
     * an {@code IOException}.
     */
    public static void a(Closeable closeable, boolean swallowIOException)
            throws IOException {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (swallowIOException) {
                a.log(
                        Level.WARNING,
                        "IOException thrown while closing Closeable.",
                        e);
            } else {
                throw e;
            }
        }
    }

    /**
     * Equivalent to calling {@code a(closeable, true)}, but with no IOException in
     * the signature.
     * @param stream the input stream to be closed, or null, in which case this method does
     *     nothing.
     */
    public static void b(InputStream stream) {
        try {
            // With swallowing on, a(...) never rethrows, so the AssertionError below cannot be
            // reached.
            a(stream, true);
        } catch (IOException e) {
            // should not be possible
            throw new AssertionError(e);
        }
    }
}

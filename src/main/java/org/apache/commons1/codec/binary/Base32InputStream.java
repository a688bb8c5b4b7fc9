package org.apache.commons1.codec.binary;

import java.io.InputStream;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

/**
 * Provides Base32 encoding and decoding in a streaming fashion.
 *
 * <p>
 * The default behaviour of the Base32InputStream is to DECODE, but this behaviour
 * can be overridden by using a different constructor.
 * </p>
 */
public class Base32InputStream extends BaseNCodecInputStream {

    /**
     * Creates a Base32InputStream such that all data read is Base32-decoded from the original provided InputStream.
     * 
     * @param pInputStream
     *            InputStream from which to build this Base32InputStream.
     */
    public Base32InputStream(InputStream pInputStream) {
        // Passing false makes decoding the default for reads, the opposite default from
        // Base32OutputStream.
        this(pInputStream, false);
    }

    /**
     * Creates a Base32InputStream such that all data read is either Base32-encoded or Base32-decoded from the original
     * provided InputStream.
     * 
     * @param pInputStream
     *            InputStream from which to build this Base32InputStream.
     * @param doEncode
     *            true to encode, false to decode
     */
    public Base32InputStream(InputStream pInputStream, boolean doEncode) {
        // A new codec is built for each stream, so any state the codec holds between reads belongs
        // to this stream alone.
        super(pInputStream, new Base32(false), doEncode);
    }

    /**
     * Creates a Base32InputStream such that all data read is either Base32-encoded or Base32-decoded from the original
     * provided InputStream.
     * 
     * @param pInputStream
     *            InputStream from which to build this Base32InputStream.
     * @param pDoEncode
     *            true to encode, false to decode
     * @param pLineLength
     *            the line length passed to the Base32 codec
     * @param pLineSeparator
     *            the line separator passed to the Base32 codec
     */
    public Base32InputStream(InputStream pInputStream, boolean pDoEncode, int pLineLength, byte[] pLineSeparator) {
        // Line length and separator are not checked here; they go straight to the Base32
        // constructor.
        super(pInputStream, new Base32(pLineLength, pLineSeparator), pDoEncode);
    }
}

package org.apache.commons1.codec.binary;

import java.io.OutputStream;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

/**
 * Provides Base32 encoding and decoding in a streaming fashion.
 *
 * <p>
 * The default behaviour of the Base32OutputStream is to ENCODE, but this behaviour can be overridden by using a
 * different constructor.
 * </p>
 */
public class Base32OutputStream extends BaseNCodecOutputStream {

    /**
     * Creates a Base32OutputStream such that all data written is Base32-encoded to the original provided OutputStream.
     * 
     * @param pOutputStream
     *            OutputStream to wrap.
     */
    public Base32OutputStream(OutputStream pOutputStream) {
        // Passing true makes encoding the default for writes, the reverse of Base32InputStream,
        // which decodes unless told otherwise.
        this(pOutputStream, true);
    }

    /**
     * Creates a Base32OutputStream such that all data written is either Base32-encoded or Base32-decoded to the
     * original provided OutputStream.
     * 
     * @param pOutputStream
     *            OutputStream to wrap.
     * @param pDoEncode
     *            true if we should encode all data written to us, false if we are decoding.
     */
    public Base32OutputStream(OutputStream pOutputStream, boolean pDoEncode) {
        // Each stream gets its own new codec, so any state kept between writes is never shared
        // with another stream.
        super(pOutputStream, new Base32(false), pDoEncode);
    }

    /**
     * Creates a Base32OutputStream such that all data written is either Base32-encoded or Base32-decoded to the
     * original provided OutputStream.
     * 
     * @param pOutputStream
     *            OutputStream to wrap.
     * @param pDoEncode
     *            true if we should encode all data written to us, false if we are decoding.
     * @param pLineLength
     *            the line length passed to the Base32 codec
     * @param pLineSeparator
     *            the line separator passed to the Base32 codec
     */
    public Base32OutputStream(OutputStream pOutputStream, boolean pDoEncode, int pLineLength,
            byte[] pLineSeparator) {
        // Line length and separator are not checked here; they go unchanged to the Base32
        // constructor.
        super(pOutputStream, new Base32(pLineLength, pLineSeparator), pDoEncode);
    }
}

/*
 * Converts record frames to and from bytes. Each frame has two fixed tag bytes, two version bytes,
 * a scheme type byte and an extension type byte, a 2-byte scheme length, a 4-byte content length
 * and an 8-byte identity, followed by the scheme and the content. ByteBuffer's default big-endian
 * order is used in both directions.
 */
package com.baidu.swan.bdtls.open.protocol;

import com.baidu.swan.bdtls.open.model.BdtlsModel;

import java.nio.ByteBuffer;

public class Record {
    public final static String TAG = "Record";
    /**
     * The fixed header size: 2+2+2+2+4+8 = 20 bytes.
     */
    public final static int BUFFER_NORMAL_SIZE = 20;

    /**
     * Returns null for null input or wrong tag bytes; a truncated input makes ByteBuffer throw
     * BufferUnderflowException, which is not caught here.
     */
    public static BdtlsModel.RecordParams decode(byte[] in) {
        if (in == null) {
            return null;
        }
        BdtlsModel.RecordParams recordParams = null;
        ByteBuffer buffer = ByteBuffer.wrap(in);
        byte tag0 = buffer.get();
        byte tag1 = buffer.get();
        // record magic bytes
        if (tag0 != -27 || tag1 != -89) {
            return null;
        }
        recordParams = new BdtlsModel.RecordParams();
        byte versionMajor = buffer.get();
        byte versionMinor = buffer.get();
        byte schemeType = buffer.get();
        byte schemeExtType = buffer.get();
        recordParams.setSchemeType(schemeType);
        recordParams.setSchemeExtType(schemeExtType);
        // The length is read as a signed big-endian short; for example, bytes 0x00 0x05 give 5.
        short schemeLen = buffer.getShort();

        recordParams.setSchemeLen(schemeLen);
        int contentLen = buffer.getInt();
        recordParams.setContentLen(contentLen);
        long identity = buffer.getLong();
        recordParams.setIdentity(identity);
        byte[] schemeData = new byte[schemeLen];
        buffer.get(schemeData, 0, schemeLen);
        recordParams.setScheme(schemeData);

        // A zero or negative content length leaves the content unset.
        if (contentLen > 0) {
            byte[] content = new byte[contentLen];
            buffer.get(content, 0, contentLen);
            recordParams.setContent(content);
        }

        return recordParams;
    }

    /**
     * The buffer size comes from getSchemeLen and getContentLen, but the bytes written use the
     * actual array lengths, so the two must match for the frame to fit exactly.
     */
    public static byte[] encode(BdtlsModel.RecordParams params) {
        if (params == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_NORMAL_SIZE
                + params.getSchemeLen() + params.getContentLen());
        buffer.put((byte) -27);
        buffer.put((byte) -89);
        if (params.getProtocolVersion() == null
                || params.getProtocolVersion().length != 2) {
            return null;
        }
        buffer.put(params.getProtocolVersion()[0]);
        buffer.put(params.getProtocolVersion()[1]);
        buffer.put(params.getSchemeType());
        buffer.put(params.getSchemeExtType());
        if (params.getScheme() == null || params.getScheme().length == 0) {
            return null;
        }

        int schemeLen = params.getScheme().length;
        // The length is written high byte first, the order that getShort reads; for example, 300
        // becomes 0x01 0x2C.
        buffer.put((byte) ((schemeLen >> 8) & 0xff));
        buffer.put((byte) (schemeLen & 0xff));
        if (params.getContent() == null || params.getContent().length == 0) {
            // Missing content is written as length 0, which decode reads as no content.
            buffer.putInt(0);
        } else {
            buffer.putInt(params.getContent().length);
        }

        buffer.putLong(params.getIdentity());
        if (params.getScheme() != null) {
            buffer.put(params.getScheme());
        }
        if (params.getContent() != null) {
            buffer.put(params.getContent());
        }
        return buffer.array();
    }
}

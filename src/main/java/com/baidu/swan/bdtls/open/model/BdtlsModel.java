/*
 * Plain data holders for a record-based protocol, each nested class carrying one stage's values:
 * record framing, handshake messages, session keys and state, alerts, responses and outgoing
 * requests. Only SessionParams holds logic: it decides whether a session is usable, caps recovery
 * attempts and tracks an in-progress handshake through volatile fields and synchronized blocks on
 * the instance. The other classes are filled and read through public fields or simple accessors.
 */
package com.baidu.swan.bdtls.open.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.bdtls.open.request.BdtlsRequest;
import com.google.protobuf.ByteString;

import java.util.Arrays;

public class BdtlsModel {
    /**
     * Boxed length and identity fields start at zero, so their getters return zero rather than
     * null until set; scheme and content stay null until their setters run.
     */
    public static class RecordParams {
        public byte[] protocolVersion;
        public byte[] magicNum;
        public byte schemeType;
        public byte schemeExtType;
        public Short schemeLen;
        public Integer contentLen;
        public Long identity;
        public byte[] scheme;
        public byte[] content;

        public RecordParams() {
            protocolVersion = new byte[2];
            magicNum = new byte[2];
            schemeType = 0;
            schemeExtType = 0;
            schemeLen = 0;
            contentLen = 0;
            identity = 0L;
        }

        /**
         * The constructor only allocates zeroed two-byte arrays, so records meant to carry the
         * fixed version and magic bytes must come from this factory rather than from the bare
         * constructor.
         */
        public static RecordParams createRecordParams() {
            RecordParams params = new RecordParams();
            params.protocolVersion = new byte[2];
            params.protocolVersion[0] = 0;
            params.protocolVersion[1] = (byte) 0x04;

            params.magicNum = new byte[2];
            params.magicNum[0] = (byte) 0xE5;
            params.magicNum[1] = (byte) 0xA7;
            return params;
        }

        public byte[] getProtocolVersion() {
            return protocolVersion;
        }

        public byte getSchemeType() {
            return schemeType;
        }

        public byte getSchemeExtType() {
            return schemeExtType;
        }

        public Short getSchemeLen() {
            return schemeLen;
        }

        public Integer getContentLen() {
            return contentLen;
        }

        public Long getIdentity() {
            return identity;
        }

        public byte[] getScheme() {
            return scheme;
        }

        public byte[] getContent() {
            return content;
        }

        public void setSchemeType(byte schemeType) {
            this.schemeType = schemeType;
        }

        public void setSchemeExtType(byte schemeExtType) {
            this.schemeExtType = schemeExtType;
        }

        public void setSchemeLen(Short schemeLen) {
            this.schemeLen = schemeLen;
        }

        public void setContentLen(Integer contentLen) {
            this.contentLen = contentLen;
        }

        public void setIdentity(Long identity) {
            this.identity = identity;
        }

        public void setScheme(byte[] scheme) {
            this.scheme = scheme;
        }

        public void setContent(byte[] content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String toString() {
            // Arrays.toString prints "null" for an array that was never set, so this is safe to
            // call on a partly filled record.
            return "RecordParams{" +
                    "protocolVersion=" + Arrays.toString(protocolVersion) +
                    ", magicNum=" + Arrays.toString(magicNum) +
                    ", schemeType=" + schemeType +
                    ", schemeExtType=" + schemeExtType +
                    ", schemeLen=" + schemeLen +
                    ", contentLen=" + contentLen +
                    ", identity=" + identity +
                    ", scheme=" + Arrays.toString(scheme) +
                    ", content=" + Arrays.toString(content) +
                    "}";
        }
    }

    /**
     * Holds the encoded key bytes alongside the outgoing and incoming hello messages; only the
     * server hello has a setter, the rest are assigned directly.
     */
    public static class HandshakeParams {
        public byte[] encodeDHPublicKey;
        public Bdtls.ClientHello clientHello;
        public Bdtls.ServerHello serverHello;

        public void setServerHello(Bdtls.ServerHello serverHello) {
            this.serverHello = serverHello;
        }
    }

    /**
     * Shared across threads: the handshake flag, recovery counter, ak and skr are volatile so a
     * write on one thread is visible to readers on another.
     */
    public static class SessionParams {
        public byte[] aesSecretKey;

        public Integer dhGroupId;
        public Integer dhSecretKey;
        public Integer dhPublicKey;
        public Integer dhServerPublicKey;

        public byte[] entryType;
        public byte[] sessionTicket;
        public Long expireTime;

        public int sessionStatusCode;
        public volatile int recoveryCount;
        public volatile boolean isHandshaking;

        public volatile String ak;
        public volatile ByteString skr;

        public SessionParams() {
            expireTime = 0L;
            sessionStatusCode = 0;
            recoveryCount = 0;
            isHandshaking = false;
            ak = "";
            skr = null;
        }

        /**
         * All four conditions must hold: a key and ticket present, a status code of exactly 1, and
         * an expiry later than now. Time is truncated to whole seconds, so expireTime must be
         * epoch seconds; with expireTime 1000, a clock of 999.9 s gives 999 and passes, while
         * 1000.0 s fails. expireTime must not be set to null, because the comparison unboxes it.
         */
        public boolean isSessionEnable() {
            synchronized (this) {
                long currentTime = System.currentTimeMillis() / 1000L;
                return this.aesSecretKey != null
                        && this.sessionTicket != null
                        && this.expireTime > currentTime
                        && this.sessionStatusCode == 1;
            }
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so an unset ak, an empty one or the
         * literal placeholder all count as single-channel.
         */
        public boolean isSingleChannel() {
            return TextUtils.isEmpty(ak) || TextUtils.equals(ak, "YOUR_CHANNEL_AK");
        }

        /**
         * Allows recovery while the count is 0, 1 or 2; after three addRecoveryCount calls this
         * returns false until resetRecoveryCount runs.
         */
        public boolean canRecovery() {
            return this.recoveryCount < 3;
        }

        /**
         * The lock is needed because += on a volatile is a separate read and write, and two
         * unlocked callers could lose an increment.
         */
        public void addRecoveryCount() {
            synchronized (this) {
                recoveryCount += 1;
            }
        }

        public void resetRecoveryCount() {
            // A single write to a volatile needs no lock, so this may race with a concurrent
            // increment and leave the count at 1.
            this.recoveryCount = 0;
        }

        public void setHandshaking(boolean handshaking) {
            synchronized (this) {
                this.isHandshaking = handshaking;
            }
        }

        /**
         * Reads the volatile field without the lock, which is enough to see the latest value
         * written by setHandshaking.
         */
        public boolean isHandshaking() {
            return this.isHandshaking;
        }

        public void setAesSecretKey(byte[] aesSecretKey) {
            this.aesSecretKey = aesSecretKey;
        }

        public void setDhGroupId(Integer dhGroupId) {
            this.dhGroupId = dhGroupId;
        }

        public void setDhSecretKey(Integer dhSecretKey) {
            this.dhSecretKey = dhSecretKey;
        }

        public void setDhPublicKey(Integer dhPublicKey) {
            this.dhPublicKey = dhPublicKey;
        }

        public void setDhServerPublicKey(Integer dhServerPublicKey) {
            this.dhServerPublicKey = dhServerPublicKey;
        }

        public void setEntryType(byte[] entryType) {
            this.entryType = entryType;
        }

        public void setSessionTicket(byte[] sessionTicket) {
            this.sessionTicket = sessionTicket;
        }

        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }

        public void setSessionStatusCode(int sessionStatusCode) {
            this.sessionStatusCode = sessionStatusCode;
        }

        public void setAk(String ak) {
            this.ak = ak;
        }

        /**
         * skr is a protobuf ByteString and starts as null, so callers of getSKR must handle the
         * unset case.
         */
        public void setSKR(ByteString skr) {
            this.skr = skr;
        }

        public byte[] getAesSecretKey() {
            return this.aesSecretKey;
        }

        public Integer getDhGroupId() {
            return this.dhGroupId;
        }

        public Integer getDhSecretKey() {
            return this.dhSecretKey;
        }

        public Integer getDhPublicKey() {
            return this.dhPublicKey;
        }

        public int getSessionStatusCode() {
            return sessionStatusCode;
        }

        public String getAk() {
            return ak;
        }

        public ByteString getSKR() {
            return skr;
        }
    }

    /**
     * Level is a boxed Byte and stays null until assigned.
     */
    public static class AlertParams {
        public Byte level;
        public byte[] description;
    }

    public static class ApplicationParams {
        public byte[] skr;
    }

    /**
     * The status code defaults to zero, so getResponseStatusCode returns zero rather than null
     * before any response is stored.
     */
    public static class ResponseParams {
        public Integer responseStatusCode;
        public byte[] responseMessage;

        public ResponseParams() {
            responseStatusCode = 0;
        }

        public byte[] getResponseMessage() {
            return responseMessage;
        }

        public Integer getResponseStatusCode() {
            return responseStatusCode;
        }

        public void setResponseMessage(byte[] responseMessage) {
            this.responseMessage = responseMessage;
        }

        /**
         * Takes a primitive int that is autoboxed into the Integer field, so this setter cannot
         * store null.
         */
        public void setResponseStatusCode(int responseStatusCode) {
            this.responseStatusCode = responseStatusCode;
        }
    }

    /**
     * Pairs the serialized payload with the request object it belongs to; both are stored as
     * given, without copying.
     */
    public static class BdtlsRequestParams {
        public byte[] requestData;
        public BdtlsRequest bdtlsRequest;

        public BdtlsRequestParams(byte[] requestData, BdtlsRequest bdtlsRequest) {
            this.requestData = requestData;
            this.bdtlsRequest = bdtlsRequest;
        }
    }

}

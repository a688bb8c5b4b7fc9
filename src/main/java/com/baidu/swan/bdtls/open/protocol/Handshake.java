/*
 * Builds the client's handshake message and parses the server's reply for one session. encode
 * creates a timestamped random value and the client key material, then packs extensions of types 0
 * to 7 into a ClientHello that is prefixed with type byte 1. decode accepts only input whose first
 * byte is 0x02 and parses a ServerHello from the rest. It derives the AES key from the key-share
 * extension and writes the key, SKR ticket, expiry and cipher suite into the same SessionParams.
 * On the path without the A/B switch, encode must run first on that SessionParams, because decode
 * reads the DH group id and secret that encode stored there.
 */
package com.baidu.swan.bdtls.open.protocol;

import android.text.TextUtils;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.bdtls.Certificate;
import com.baidu.swan.bdtls.DH;
import com.baidu.swan.bdtls.RSA;
import com.baidu.swan.bdtls.open.BdtlsConstants;
import com.baidu.swan.bdtls.open.BdtlsManager;
import com.baidu.swan.bdtls.open.BdtlsMessageHelper;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;
import com.baidu.swan.bdtls.open.model.Bdtls;
import com.baidu.swan.bdtls.open.model.BdtlsModel;
import com.baidu.swan.bdtls.open.utils.BdtlsDeviceInfoUtils;
import com.baidu.swan.bdtls.open.utils.BdtlsMD5Utils;
import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.security.SecureRandom;

public class Handshake {

    public static final boolean DEBUG = false;

    /**
     * Returns null for null or empty input, a wrong leading byte, a parse error, a failed key
     * derivation or a missing SKR; otherwise the session fields are written into sessionParams as
     * a side effect and the returned object holds only the parsed ServerHello.
     */
    public static BdtlsModel.HandshakeParams decode(BdtlsModel.SessionParams sessionParams, byte[] input) {
        if (sessionParams == null || input == null || input.length == 0) {
            return null;
        }
        BdtlsModel.HandshakeParams handshakeParams = null;
        boolean isServerHello = input[0] == 0x02;
        if (!isServerHello) {
            return null;
        }

        handshakeParams = new BdtlsModel.HandshakeParams();
        try {
            // The leading type byte is dropped before parsing, and a protobuf parse exception
            // reaches the outer catch, which returns null.
            Bdtls.ServerHello serverHello = Bdtls.ServerHello.parseFrom(Arrays.copyOfRange(input, 1, input.length));
            if (serverHello == null) {
                return null;
            }
            handshakeParams.setServerHello(serverHello);
            // parse extensions
            List<Bdtls.Extension> extensionsList = serverHello.getExtensionsList();
            if (extensionsList == null) {
                return null;
            }

            boolean isAesKeyObtained = false;
            byte[] aesSecretKey = null;
            for (Bdtls.Extension extension : extensionsList) {
                int extensionType = extension.getType();
                byte[] extensionData = extension.getData().toByteArray();
                // Extension type 0 carries the key share; the loop ignores every other type.
                if (extensionType == 0) {
                    // key share extension: server DH public key, decrypted with RSA
                    aesSecretKey = new byte[0];
                    int dhServerPublicKey = 0;
                    try {
                        byte[] data = RSA.decrypt(extensionData);
                        // The RSA-decrypted bytes are read back as an int, the counterpart of
                        // intToByte in encode.
                        dhServerPublicKey = BdtlsMessageHelper.byteToInt(data);

                        if (!BdtlsManager.ABTEST_SWITCH_HIDE_BDTLS_AES_KEY) {
                            int dhGroupId = sessionParams.getDhGroupId();
                            int dhSecret = sessionParams.getDhSecretKey();
                            // The group id and secret come from sessionParams, where encode stored
                            // them; an empty result counts as failure.
                            aesSecretKey = DH.getDHSecretKey(dhServerPublicKey, dhGroupId, dhSecret);
                            if (aesSecretKey.length > 0) {
                                isAesKeyObtained = true;
                            }
                        } else {
                            byte[] md5 = BdtlsMD5Utils.toMd5(sessionParams.getAk().getBytes(), true);
                            // The MD5 of the ak is passed to DH together with the server key, and
                            // only the boolean result is kept here.
                            isAesKeyObtained = DH.createAdvancedSecretKey(dhServerPublicKey, md5);
                        }

                    } catch (Throwable e) {

                    }
                    if (!isAesKeyObtained) {
                        return null;
                    }
                    sessionParams.setAesSecretKey(aesSecretKey);
                    sessionParams.setDhServerPublicKey(dhServerPublicKey);
                }
            }

            ByteString skr = serverHello.getSKR();
            if (skr != null) {
                sessionParams.setSKR(skr);
                // The SKR is wrapped in an ApplicationData message and serialized, and those bytes
                // are stored as the session ticket.
                byte[] resumptionTicket = Bdtls.ApplicationData.newBuilder()
                        .setSKR(serverHello.getSKR()).build().toByteArray();
                sessionParams.setSessionTicket(resumptionTicket);
            } else {
                return null;
            }

            // This check rejects the handshake when no type-0 extension arrived in this reply and
            // no key was stored on sessionParams earlier.
            if (sessionParams.getAesSecretKey() == null) {
                return null;
            }

            // The expiry is epoch seconds plus the server lifetime; for example, a lifetime of
            // 3600 at time 1000 gives 4600.
            long timeout = serverHello.getLifeTime();
            long currTime = System.currentTimeMillis() / 1000;
            sessionParams.setExpireTime(currTime + timeout);
            if (serverHello.getCipherSuite() != null) {
                byte[] cipherSuite = serverHello.getCipherSuite().toByteArray();
                sessionParams.setEntryType(cipherSuite);
            }

        } catch (Exception e) {
            return null;
        }
        return handshakeParams;
    }

    /**
     * sessionParams is dereferenced without a check, so it must be non-null; null is returned when
     * handshakeParams is null, when the key data is null, or when key or signature generation
     * throws.
     */
    public static byte[] encode(BdtlsModel.SessionParams sessionParams, BdtlsModel.HandshakeParams handshakeParams) {
        if (handshakeParams == null) {
            return null;
        }

        // The random value pairs epoch seconds cast to int with 32 bytes from SecureRandom.
        int gmtTime = (int) (System.currentTimeMillis() / 1000);
        Bdtls.Random random = null;
        byte[] randomBytes = new byte[32];
        SecureRandom rand = new SecureRandom();
        rand.nextBytes(randomBytes);
        random = Bdtls.Random.newBuilder()
                .setGMTUnixTime(gmtTime).setRandomBytes(ByteString.copyFrom(randomBytes)).build();
        byte[] keyData = new byte[0];
        byte[] signature = new byte[0];
        int dhGroupId = 0;
        try {
            // Without the switch, a fresh DH group, secret and public key are saved for decode,
            // and the public key is RSA-encrypted. With the switch, DH supplies the key bytes
            // directly and the group id stays 0.
            if (!BdtlsManager.ABTEST_SWITCH_HIDE_BDTLS_AES_KEY) {
                dhGroupId = DH.getDHGroupId();
                int dhSecret = DH.getDHSecret();
                int dhPublicKey = DH.getDHPublicKey(dhGroupId, dhSecret);
                sessionParams.setDhGroupId(dhGroupId);
                sessionParams.setDhSecretKey(dhSecret);
                sessionParams.setDhPublicKey(dhPublicKey);

                keyData = BdtlsMessageHelper.intToByte(dhPublicKey);
                keyData = RSA.encrypt(keyData);
            } else {
                keyData = DH.getDHPublicKey();
                dhGroupId = 0;
            }

            if (keyData == null) {
                return null;
            }
            signature = Certificate.getSignature(AppRuntime.getApplication());

        } catch (Throwable e) {
            return null;
        }

        // to signature
        byte[] fingerFrintBytes = BdtlsMD5Utils.toHexString(signature, "", false).getBytes(StandardCharsets.UTF_8);

        // offer appends at the tail, so the extensions enter the ClientHello in the order types 0
        // to 7 are added below.
        LinkedList<Bdtls.Extension> extensionList = new LinkedList<>();
        Bdtls.Extension keyShareExtension = Bdtls.Extension.newBuilder()
                .setType(0)
                .setData(ByteString.copyFrom(keyData))
                .build();

        extensionList.offer(keyShareExtension);

        Bdtls.Extension versionExtension = Bdtls.Extension.newBuilder()
                .setType(1)
                .setData(ByteString.copyFrom(new byte[]{0}))
                .build();
        extensionList.offer(versionExtension);

        if (!BdtlsManager.ABTEST_SWITCH_HIDE_BDTLS_AES_KEY) {
            Bdtls.Extension groupIdExtension = Bdtls.Extension.newBuilder()
                    .setType(2)
                    .setData(ByteString.copyFrom(BdtlsMessageHelper.intToByte(dhGroupId)))
                    .build();
            extensionList.offer(groupIdExtension);
        } else {
            Bdtls.Extension groupIdExtension = Bdtls.Extension.newBuilder()
                    .setType(2)
                    .setData(ByteString.copyFrom(DH.getCurrentDHGroupId()))
                    .build();
            extensionList.offer(groupIdExtension);
        }

        Bdtls.Extension signatureExtension = Bdtls.Extension.newBuilder()
                .setType(3)
                .setData(ByteString.copyFrom(fingerFrintBytes))
                .build();
        extensionList.offer(signatureExtension);

        Bdtls.Extension swanExtension = Bdtls.Extension.newBuilder()
                .setType(4)
                .setData(ByteString.copyFrom(BdtlsRuntime.getBdtlsContext().getSwanNativeVersion().getBytes()))
                .build();
        extensionList.offer(swanExtension);

        Bdtls.Extension osExtension = Bdtls.Extension.newBuilder()
                .setType(5)
                .setData(ByteString.copyFrom(BdtlsDeviceInfoUtils.getOS().getBytes()))
                .build();
        extensionList.offer(osExtension);

        // The ak and its type are sent only when the ak is non-empty; the type is "1" for a single
        // channel and "2" otherwise.
        if (!TextUtils.isEmpty(sessionParams.getAk())) {
            String ak = sessionParams.getAk();
            Bdtls.Extension akExtension = Bdtls.Extension.newBuilder()
                    .setType(6)
                    .setData(ByteString.copyFrom(ak.getBytes()))
                    .build();
            extensionList.offer(akExtension);
            String akType = sessionParams.isSingleChannel() ? "1" : "2";
            Bdtls.Extension akTypeExtension = Bdtls.Extension.newBuilder()
                    .setType(7)
                    .setData(ByteString.copyFrom(akType.getBytes()))
                    .build();
            extensionList.offer(akTypeExtension);
        }

        Bdtls.ClientHello.Builder builder = Bdtls.ClientHello.newBuilder();
        for (Bdtls.Extension extension : extensionList) {
            builder.addExtensions(extension);
        }

        // Exactly one cipher suite is advertised.
        ByteString cipherSuite = ByteString.copyFrom(BdtlsConstants.CIPHER_SUITE_AES_DH_RSA);
        Bdtls.ClientHello clientHello = builder.setRandom(random)
                .addCipherSuites(cipherSuite)
                .build();
        byte[] clientHelloBody = clientHello.toByteArray();
        // The output is type byte 1 followed by the serialized ClientHello; for example, a 40-byte
        // body gives 41 bytes.
        ByteBuffer client = ByteBuffer.allocate(1 + clientHelloBody.length);
        // client hello type
        client.put((byte) 1);
        client.put(clientHelloBody);
        return client.array();
    }
}

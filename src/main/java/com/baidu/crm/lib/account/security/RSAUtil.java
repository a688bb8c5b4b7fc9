/*
 * RSA encryption helpers built on two embedded public keys, one given as a hex modulus and
 * exponent and one as Base64 X.509 data. generateRsaPublicKey builds a key from the hex pair for
 * use with encryptNoPadding. encryptWithDefaultKey and encryptWithKey parse X.509 keys through
 * parsePublicKey and encrypt in PKCS#1 chunks. No method holds state between calls; each builds
 * its own KeyFactory and Cipher.
 */
package com.baidu.crm.lib.account.security;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    /**
     * 公钥指数（十六进制）
     */
    private static String publicExponent = "010001";
    /**
     * 公钥模数（十六进制）
     */
    private static String modulus = "b93db4579a4bb3e1d635997a57f57b8f054ab37397ed7a4485eeaa85fbe08cf71921ef91c28b5a38ac82e74a6978968d6b500e72b7b4abda928cc5d69a40c04727dcbdf0a2d868d288e9a054deee61773973bb0e044c0fc5bad6a280b1f75660fd029c2219948a35135e212e9c80d90178d365760ab14ce1441f13e2d959ac79";
    /**
     * 默认公钥（X.509，Base64 编码）
     */
    private static String publicKeyBase64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCm+uXAByIMI85MoEvVwK8nENti/3dg/MbeoWuv\n" +
            "u0V1FIlgQD94B7p6NzOXzHdJQvbvTMcePa1qlg43U5CFZaT5ONqp1qxK0PqUYqiL/OT2xCO//joX\n" +
            "z18oD+qUni9kpnwX0ze8zXIdPINAgQcZVh9iSoG34RmhcwbujxMEWooBbwIDAQAB";

    /**
     * Both hex strings are parsed as unsigned base-16 BigIntegers; lookup and key-spec failures
     * are rethrown as plain Exceptions carrying only the message.
     */
    public static RSAPublicKey generateRsaPublicKey() throws Exception {
        KeyFactory keyFact;
        try {
            keyFact = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(e.getMessage());
        }

        RSAPublicKeySpec rsaPubKey = new RSAPublicKeySpec(new BigInteger(modulus, 16), new BigInteger(publicExponent, 16));
        try {
            return (RSAPublicKey) keyFact.generatePublic(rsaPubKey);
        } catch (InvalidKeySpecException e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * The input is first copied into a 128-byte zero-filled buffer, so the plaintext is
     * left-aligned and followed by zeros; input longer than 128 bytes overflows the buffer and
     * surfaces as an Exception.
     */
    public static byte[] encryptNoPadding(PublicKey publicKey, byte[] plainText)
            throws Exception {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("RSA/None/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            int blockSize = cipher.getBlockSize();
            int outputSize = cipher.getOutputSize(plainText.length);
            byte[] modifyPlainText = new byte[128];
            for (int i = 0; i < plainText.length; i++) {
                modifyPlainText[i] = plainText[i];
            }
            // The block count is the ceiling of 128 divided by the cipher's block size; with a
            // block size of 128 that is one block, and the result holds one outputSize-length slot
            // per block.
            int length = (modifyPlainText.length % blockSize == 0)
                    ? (modifyPlainText.length / blockSize) : (modifyPlainText.length / blockSize + 1);
            byte[] result = new byte[outputSize * length];
            // Each block is written at its own outputSize offset, and only the last block may be
            // shorter than blockSize.
            for (int i = 0; modifyPlainText.length - i * blockSize > 0; i++) {
                if (modifyPlainText.length - i * blockSize > blockSize) {
                    cipher.doFinal(modifyPlainText, i * blockSize, blockSize, result, i * outputSize);
                } else {
                    cipher.doFinal(modifyPlainText, i * blockSize, modifyPlainText.length - i * blockSize, result, i * outputSize);
                }
            }
            return result;
        } catch (Exception e) {
            // The cause is dropped; only its message survives.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Uses the embedded Base64 key; encryptWithKey does the same with a key the caller supplies.
     */
    public static byte[] encryptWithDefaultKey(String rawContent) {
        try {
            // Bytes come from the platform default charset.
            byte[] rawContentBytes = rawContent.getBytes();
            PublicKey publicKey = parsePublicKey(publicKeyBase64);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            int length = rawContentBytes.length;
            int offset = 0;
            byte[] cache;
            int index = 0;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // An empty string skips the loop and yields an empty array.
            while (length - offset > 0) {

                // 117 bytes is the PKCS#1 v1.5 plaintext limit for a 128-byte modulus, which is
                // 128 minus 11 bytes of padding. For example, 300 bytes are split into 117, 117
                // and 66, and the three ciphertext blocks are concatenated.
                if (length - offset > 117) {
                    cache = cipher.doFinal(rawContentBytes, offset, 117);
                } else {
                    cache = cipher.doFinal(rawContentBytes, offset, length - offset);
                }
                out.write(cache, 0, cache.length);
                index++;
                // The offset is recomputed from the chunk index rather than incremented.
                offset = index * 117;
            }

            byte[] encryptedData = out.toByteArray();
            out.close();

            return encryptedData;
        } catch (Exception e) {
            // Every failure, including a malformed key, becomes an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The parameter shadows the static default key, so only the passed key is used.
     */
    public static byte[] encryptWithKey(String rawContent, String publicKeyBase64) {
        try {
            byte[] rawContentBytes = rawContent.getBytes();
            PublicKey publicKey = parsePublicKey(publicKeyBase64);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            int length = rawContentBytes.length;
            int offset = 0;
            byte[] cache;
            int index = 0;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (length - offset > 0) {

                if (length - offset > 117) {
                    cache = cipher.doFinal(rawContentBytes, offset, 117);
                } else {
                    cache = cipher.doFinal(rawContentBytes, offset, length - offset);
                }
                out.write(cache, 0, cache.length);
                index++;
                offset = index * 117;
            }

            byte[] encryptedData = out.toByteArray();
            out.close();

            return encryptedData;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Expects Base64 of an X.509 SubjectPublicKeyInfo structure; a decode error or a non-RSA key
     * throws.
     */
    public static PublicKey parsePublicKey(String publicKeyBase64) throws Exception {
        byte[] buffer = Base64.decode(publicKeyBase64, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return keyFactory.generatePublic(keySpec);
    }
}

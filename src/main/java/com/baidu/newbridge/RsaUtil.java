package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {
    private static final String ALGORITHM_RSA = "RSA";

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Encrypts the UTF-8 bytes of originMsg with a Base64 X.509 public key, using PKCS#1 v1.5
     * padding. Returns null on any failure and an empty array for an empty message.
     */
    public static byte[] encryptRsa(String originMsg, String publicKeyStr) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeLL(65536, null, originMsg, publicKeyStr)) == null) {
            ByteArrayOutputStream out = null;
            byte[] encrypted = null;
            try {
                PublicKey publicKey = loadPublicKey(ALGORITHM_RSA, publicKeyStr);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(1, publicKey);
                byte[] oriBytes = originMsg.getBytes("UTF-8");
                int blockSize = cipher.getBlockSize();
                out = new ByteArrayOutputStream();
                int i = 0;
                // Each chunk of at most blockSize bytes is encrypted on its own and the outputs
                // are joined. With a block size of 100, 250 bytes go out as chunks of 100, 100 and
                // 50, giving three ciphertext blocks of key length each.
                while (i < oriBytes.length) {
                    int length = blockSize;
                    if (oriBytes.length - i < blockSize) {
                        length = oriBytes.length - i;
                    }
                    out.write(cipher.doFinal(oriBytes, i, length));
                    i += blockSize;
                }
                byte[] encryptedBytes = out.toByteArray();
                try {
                    out.close();
                    return encryptedBytes;
                } catch (IOException e) {
                    ErrorLogger.log(e);
                    return encryptedBytes;
                }
            } catch (Exception e2) {
                ErrorLogger.log(e2);
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e3) {
                        ErrorLogger.log(e3);
                    }
                }
                // encrypted is never assigned, so any failure returns null.
                return encrypted;
            } catch (Throwable th) {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e4) {
                        ErrorLogger.log(e4);
                    }
                }
                throw th;
            }
        } else {
            return (byte[]) result.objValue;
        }
    }

    public static PublicKey loadPublicKey(String algorithm, String publicKeyStr) throws NoSuchAlgorithmException, Exception {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable == null || (result = interceptable.invokeLL(65537, null, algorithm, publicKeyStr)) == null) {
            // publicKeyStr must decode to a DER SubjectPublicKeyInfo. Decoding and key errors
            // propagate to the caller.
            return KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(Base64Codec.decode(publicKeyStr)));
        }
        return (PublicKey) result.objValue;
    }
}

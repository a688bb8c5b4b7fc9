/*
 * Encrypts and decrypts byte arrays with DES under a string password, and main round-trips a
 * sample text through encryption, Base64 and decryption. Each method first hands its arguments to
 * the static $ic interceptor and runs its own body only when $ic is null or returns null;
 * otherwise the interceptor's objValue is returned.
 */
package com.baidu.crm.utils.coder;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESCoder extends Coder {
    public static Interceptable $ic;
    public static final String DES_KEY = "new_bridge";
    public transient FieldHolder $fh;

    public DESCoder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Lets an installed patch take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    public static byte[] decrypt(byte[] src, String key) throws Exception {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65537, null, src, key)) == null) {
            SecureRandom sr = new SecureRandom();
            // DESKeySpec reads only the first 8 bytes of key.getBytes() in the platform charset
            // and throws InvalidKeyException when fewer exist, so "12345678" works but a
            // 7-character ASCII key does not.
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKey securekey = SecretKeyFactory.getInstance("DES").generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE; the plain "DES" transformation takes the provider's
            // default mode and padding, which must match what desCrypto used for the same key.
            cipher.init(2, securekey, sr);
            return cipher.doFinal(src);
        }
        return (byte[]) invokeLL.objValue;
    }

    public static byte[] desCrypto(byte[] datasource, String password) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65538, null, datasource, password)) == null) {
            try {
                SecureRandom random = new SecureRandom();
                DESKeySpec desKey = new DESKeySpec(password.getBytes());
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey securekey = keyFactory.generateSecret(desKey);
                Cipher cipher = Cipher.getInstance("DES");
                // Mode 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, securekey, random);
                return cipher.doFinal(datasource);
            } catch (Throwable e) {
                throw new IllegalStateException("DES encryption failed", e);
            }
        }
        return (byte[]) invokeLL.objValue;
    }

    public static void main(String[] args) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65539, null, args)) == null) {
            String pswstr = "测试内容";
            String pswkey = "12345678";
            // getBytes here and new String below both use the platform charset, so the text only
            // round-trips when both run under the same default.
            String name = Base64.encode(desCrypto(pswstr.getBytes(), pswkey));
            System.out.println("加密后内容为：" + name);
            try {
                byte[] datasource = decrypt(Base64.decode(name), pswkey);
                System.out.println("加密前内容为：" + new String(datasource));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

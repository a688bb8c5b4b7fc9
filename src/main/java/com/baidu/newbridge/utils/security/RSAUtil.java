/*
 * Holds RSA public key material as private static strings: one Base64 key, and a separate modulus
 * and exponent.
 */
package com.baidu.newbridge.utils.security;

public class RSAUtil {

    /**
     * The line breaks are part of the string, so any decoder reading it must skip them.
     */
    private static String publicKeyBase64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCm+uXAByIMI85MoEvVwK8nENti/3dg/MbeoWuv\n" +
            "u0V1FIlgQD94B7p6NzOXzHdJQvbvTMcePa1qlg43U5CFZaT5ONqp1qxK0PqUYqiL/OT2xCO//joX\n" +
            "z18oD+qUni9kpnwX0ze8zXIdPINAgQcZVh9iSoG34RmhcwbujxMEWooBbwIDAQAB";

    /**
     * Kept as hexadecimal text, so it must be parsed with radix 16, just like the exponent below.
     */
    private static String modulus = "b93db4579a4bb3e1d635997a57f57b8f054ab37397ed7a4485eeaa85fbe08cf71921ef91c28b5a38ac82e74a6978968d6b500e72b7b4abda928cc5d69a40c04727dcbdf0a2d868d288e9a054deee61773973bb0e044c0fc5bad6a280b1f75660fd029c2219948a35135e212e9c80d90178d365760ab14ce1441f13e2d959ac79";

    private static String exponent = "010001";

}

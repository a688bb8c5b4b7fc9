/*
 * Lookup contract: given an X509 certificate, it returns a matching certificate.
 */
package com.baidu.newbridge;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
    X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate);
}

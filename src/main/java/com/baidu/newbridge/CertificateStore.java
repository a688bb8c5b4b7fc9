/*
 * Indexes certificates by subject name so that the certificate that issued a given one can be
 * found. A lookup matches the certificate's issuer name against the stored subjects, then checks
 * the signature against each candidate's public key. The constructor builds the grouped map once.
 * Equality and hashing depend only on that map.
 */
package com.baidu.newbridge;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * A set of X509 certificates that can find an issuing certificate.
 */
public final class CertificateStore implements CertificateFinder {

    public Map<X500Principal, Set<X509Certificate>> certificatesBySubject;

    public CertificateStore(X509Certificate... certificates) {
        // Insertion-ordered map and sets make lookups try candidates in the order they were passed
        // in. An equal certificate passed twice is stored once.
        certificatesBySubject = new LinkedHashMap<X500Principal, Set<X509Certificate>>();
        for (X509Certificate certificate : certificates) {
            X500Principal subject = certificate.getSubjectX500Principal();
            Set<X509Certificate> subjectCertificates = certificatesBySubject.get(subject);
            if (subjectCertificates == null) {
                subjectCertificates = new LinkedHashSet<X509Certificate>(1);
                certificatesBySubject.put(subject, subjectCertificates);
            }
            subjectCertificates.add(certificate);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof CertificateStore && ((CertificateStore) o).certificatesBySubject.equals(certificatesBySubject);
    }

    @Override
    public int hashCode() {
        return certificatesBySubject.hashCode();
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();
        Set<X509Certificate> ca = certificatesBySubject.get(issuer);
        // No stored certificate has a subject equal to this issuer name, so no issuer can be
        // found.
        if (ca == null) {
            return null;
        }

        // Several certificates can share one subject name, so each is tried in turn. The first
        // whose public key verifies the signature is returned. Any exception from verify counts as
        // a mismatch and moves on to the next candidate. The method returns null when none
        // verifies.
        for (X509Certificate caCert : ca) {
            PublicKey caPublicKey = caCert.getPublicKey();
            try {
                certificate.verify(caPublicKey);
                return caCert;
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}

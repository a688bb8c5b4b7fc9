/*
 * Checks that a TLS peer certificate covers the host being connected to. verify takes the first
 * peer certificate from the session and passes it to verifyHostname. verifyHostname sends hosts
 * that HostUtils.isIpAddress accepts to verifyIpAddress and all others to verifyDnsName. Both read
 * subject alternative names through getSubjectAltNames, and the DNS path tests each name with
 * matchesHostPattern. Every method first offers its call to the shared static interceptor $ic and
 * returns the interceptor's result in place of its own body whenever that result is non-null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * Set only by the static block, and left null when the interceptor's result has its lowest
     * flag bit set.
     */
    public static CertificateHostnameVerifier INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497294911, "Lcom/baidu/newbridge/ux1;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // A set lowest flag bit runs the post-init hook and leaves the block before
                    // INSTANCE is created.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497294911, "Lcom/baidu/newbridge/ux1;");
                        break init;
                    }
                }
            }
            INSTANCE = new CertificateHostnameVerifier();
        }
    }

    /**
     * Apart from the interceptor handoff the constructor does nothing, because the class keeps no
     * instance state.
     */
    public CertificateHostnameVerifier() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Returns the IP address and DNS subject alternative names held by this certificate.
     */
    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, certificate);
            if (result != null) {
                return (List<String>) result.objValue;
            }
        }
        // 7 is the IP address type, 2 the DNS name type
        final List<String> altIpa = getSubjectAltNames(certificate, 7);
        final List<String> altDna = getSubjectAltNames(certificate, 2);
        // The list is sized to the exact total so it never grows, and IP entries come before DNS
        // entries.
        final List<String> result = new ArrayList<>(altIpa.size() + altDna.size());
        result.addAll(altIpa);
        result.addAll(altDna);
        return result;
    }

    /**
     * Returns a list of subject alternative names of the given type held by this certificate.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65539, null, certificate, type);
            if (result != null) {
                return (List<String>) result.objValue;
            }
        }
        List<String> result = new ArrayList<>();

        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            // X509Certificate returns null when the certificate has no subject alternative name
            // extension, so that case yields an empty, immutable list.
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }

            for (List<?> altName : subjectAltNames) {
                // Each entry is expected to be a pair of an Integer type and a value, so shorter
                // or null entries are skipped rather than risking an index error.
                if (altName == null || altName.size() < 2) {
                    continue;
                }

                Integer altNameType = (Integer) altName.get(0);
                if (altNameType == null) {
                    continue;
                }

                // The Integer is unboxed for the comparison, and the null check above keeps that
                // from throwing.
                if (altNameType == type) {
                    // The String cast holds for types 2 and 7, which the JDK reports as strings,
                    // and those are the only types the callers here pass.
                    String altNameSuffix = (String) altName.get(1);
                    if (altNameSuffix != null) {
                        result.add(altNameSuffix);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    public boolean verifyHostname(String host, X509Certificate certificate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, host, certificate);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return HostUtils.isIpAddress(host)
                ? verifyIpAddress(host, certificate)
                : verifyDnsName(host, certificate);
    }

    /**
     * Returns true if {@code hostname} matches the {@code pattern}.
     *
     * @param hostName lower-case host name.
     * @param pattern domain name pattern from certificate. May be a wildcard pattern such as
     *            {@code "*.foo.com"}.
     */
    public boolean matchesHostPattern(String hostName, String pattern) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048577, this, hostName, pattern);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Basic sanity checks
        if (hostName == null || hostName.length() == 0 || hostName.startsWith(".") || hostName.endsWith("..")) {
            // Invalid domain name
            return false;
        }
        // Both sanity checks reject empty strings, leading dots and trailing double dots before
        // any normalizing happens.
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            // Invalid pattern/domain name
            return false;
        }

        // Normalize hostname and pattern by turning them into absolute domain names if they are not
        // yet absolute.
        if (!hostName.endsWith(".")) {
            // Appending the dot makes "foo.com" and "foo.com." compare equal below.
            hostName += '.';
        }
        if (!pattern.endsWith(".")) {
            pattern += '.';
        }
        // hostName and pattern are now absolute (end with '.')
        pattern = pattern.toLowerCase(Locale.US);

        // Only the pattern is lower-cased here, so hostName must already be lower-case, as
        // verifyDnsName ensures.
        if (!pattern.contains("*")) {
            // Not a wildcard pattern, so do an exact match
            return hostName.equals(pattern);
        }

        // For example, "*.foo.com." passes this check, while "f*.com." and "*.*.com." are
        // rejected.
        if (!(pattern.startsWith("*.") && pattern.indexOf('*', 1) == -1)) {
            // Asterisk is in the wrong place or there is more than one asterisk.
            return false;
        }

        // hostname must be at least as long as the pattern.
        if (hostName.length() < pattern.length()) {
            // Because the pattern is "*" plus a suffix, this also guarantees at least one host
            // character before the suffix.
            return false;
        }

        // A bare "*." would otherwise match every single-label host.
        if ("*.".equals(pattern)) {
            return false;
        }

        // The part of the pattern after the asterisk must end the hostname.
        String suffixPattern = pattern.substring(1);
        // For the pattern "*.foo.com." the suffix is ".foo.com.", so "a.foo.com." passes and
        // "foo.com." fails because it is too short.
        if (!hostName.endsWith(suffixPattern)) {
            return false;
        }

        // Wildcard must not match nested subdomains.
        int suffixStart = hostName.length() - suffixPattern.length();
        // For "a.foo.com." (length 10), suffixStart is 1 and no dot lies at or before index 0,
        // giving true. For "a.b.foo.com." (length 12), suffixStart is 3 and a dot sits at index 1,
        // giving false.
        return suffixStart <= 0 || hostName.lastIndexOf('.', suffixStart - 1) == -1;
    }

    /**
     * Returns true if {@code certificate} matches {@code hostname}.
     */
    public final boolean verifyDnsName(String hostName, X509Certificate certificate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048578, this, hostName, certificate);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Lower-casing once here meets matchesHostPattern's precondition, and Locale.US avoids
        // locale-specific case rules such as the Turkish dotless i.
        final String hostname = hostName.toLowerCase(Locale.US);
        // Only DNS subject alternative names are consulted, and the first matching pattern ends
        // the search.
        for (String pattern : getSubjectAltNames(certificate, 2)) {
            if (matchesHostPattern(hostname, pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if {@code certificate} matches {@code ip}.
     */
    public final boolean verifyIpAddress(String ip, X509Certificate certificate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048579, this, ip, certificate);
            if (result != null) {
                return result.booleanValue;
            }
        }
        List<String> altIpa = getSubjectAltNames(certificate, 7);
        for (int i = 0, size = altIpa.size(); i < size; i++) {
            // The comparison is textual and ignores case, so the same IPv6 hex digits in a
            // different letter case still match.
            if (ip.equalsIgnoreCase(altIpa.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048580, this, host, session);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // SSLPeerUnverifiedException is a subclass of SSLException, so a session without verified
        // peers is reported as a mismatch. Only the first certificate in the chain is checked.
        try {
            // getPeerCertificates can throw SSLPeerUnverifiedException
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            return verifyHostname(host, certificate);
        } catch (SSLException e) {
            return false;
        }
    }
}

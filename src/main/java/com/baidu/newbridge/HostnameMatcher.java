/*
 * Checks a TLS peer's host name against its certificate as a HostnameVerifier. verify takes the
 * first peer certificate, and matchHostname routes the host by its shape. Strings that look like
 * IP addresses are compared with the certificate's IP-address subject alternative names. Anything
 * else is lowercased and tested against each DNS-name entry through matchesPattern, which allows a
 * single leading wildcard label. Only subject alternative names are consulted: a parsing error
 * yields an empty name list, and an SSLException from the session yields false. Each method first
 * defers to the static $ic interceptor when it returns a result.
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
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class HostnameMatcher implements HostnameVerifier {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Shared verifier instance created during class initialisation; it has no per-instance state.
     */
    public static HostnameMatcher INSTANCE;

    public static Pattern IP_ADDRESS_PATTERN;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497695586, "Lcom/baidu/newbridge/hj3;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497695586, "Lcom/baidu/newbridge/hj3;");
                        break init;
                    }
                }
            }
            INSTANCE = new HostnameMatcher();
            IP_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
        }
    }

    public HostnameMatcher() {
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
     * type is the general-name type: 2 is a DNS name and 7 is an IP address. Entries shorter than two
     * items, or with a null type or value, are skipped.
     */
    public static List<String> getSubjectAltNames(X509Certificate x509Certificate, int type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(65538, null, x509Certificate, type);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        String name;
        try {
            // Returns null when the certificate has no such extension, which is handled just below
            // as an empty list.
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            List<String> names = new ArrayList<>();
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    // Each entry is a [type, value] pair. The cast relies on the type being an
                    // Integer, as the X509Certificate contract gives it.
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == type && (name = (String) list.get(1)) != null) {
                        names.add(name);
                    }
                }
            }
            return names;
        } catch (CertificateParsingException e) {
            // A malformed extension is treated like an absent one, so the host then fails to
            // match.
            return Collections.emptyList();
        }
    }

    public static boolean isIpAddress(String host) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, host);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return IP_ADDRESS_PATTERN.matcher(host).matches();
    }

    /**
     * Only the pattern is lowercased here, so the hostname must already be lowercase;
     * verifyHostname lowercases it before calling.
     */
    public final boolean matchesPattern(String hostname, String pattern) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, hostname, pattern);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Empty names, a leading dot or a trailing double dot are rejected outright instead of
        // being normalised.
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..") || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Appending a dot makes both forms compare equal: "example.com" and "example.com." both
        // become "example.com.".
        if (!hostname.endsWith(".")) {
            hostname = hostname + '.';
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + '.';
        }
        String lowerCase = pattern.toLowerCase(Locale.US);
        if (!lowerCase.contains("*")) {
            return hostname.equals(lowerCase);
        }
        // Only a leading "*." is allowed and no further '*' may follow, so "f*.example.com" and
        // "*.*.com" are rejected.
        if (!lowerCase.startsWith("*.") || lowerCase.indexOf(42, 1) != -1) {
            return false;
        }
        // A hostname shorter than the pattern cannot supply a non-empty label for the wildcard.
        if (hostname.length() < lowerCase.length()) {
            return false;
        }
        // A bare "*." would match every single-label name, so it is refused.
        if ("*.".equals(lowerCase)) {
            return false;
        }
        // Drops the '*' to leave the suffix the hostname must end with: "*.example.com." gives
        // ".example.com.".
        String substring = lowerCase.substring(1);
        if (!hostname.endsWith(substring)) {
            return false;
        }
        // The wildcard may only cover a single label.
        int length = hostname.length() - substring.length();
        return length <= 0 || hostname.lastIndexOf(46, length + (-1)) == -1;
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
        try {
            // Only the first peer certificate is checked. An SSLException raised by
            // getPeerCertificates becomes false.
            return matchHostname(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean matchHostname(String host, X509Certificate x509Certificate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048577, this, host, x509Certificate);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (isIpAddress(host)) {
            return verifyIpAddress(host, x509Certificate);
        }
        return verifyHostname(host, x509Certificate);
    }

    public final boolean verifyIpAddress(String ip, X509Certificate x509Certificate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048578, this, ip, x509Certificate);
            if (result != null) {
                return result.booleanValue;
            }
        }
        List<String> names = getSubjectAltNames(x509Certificate, 7);
        int size = names.size();
        for (int i = 0; i < size; i++) {
            // Compared ignoring case, so hex digits in IPv6 text match in either case.
            if (ip.equalsIgnoreCase(names.get(i))) {
                return true;
            }
        }
        return false;
    }

    public final boolean verifyHostname(String host, X509Certificate x509Certificate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048579, this, host, x509Certificate);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Locale.US keeps the lowercasing independent of the device's default locale.
        String lowerCase = host.toLowerCase(Locale.US);
        List<String> names = getSubjectAltNames(x509Certificate, 2);
        int size = names.size();
        for (int i = 0; i < size; i++) {
            if (matchesPattern(lowerCase, names.get(i))) {
                return true;
            }
        }
        return false;
    }
}

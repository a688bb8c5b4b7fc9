/*
 * Static helpers that decide whether text looks like a URL and take URLs apart. Both regex checks
 * first accept the app's internal scheme through isInternalUrl. fetchParam reads through
 * fetchParamMap, which relies on truncateUrlPage to isolate the lowercased query. Static state is
 * shared between calls: a lazily compiled pattern for checkStrIsUrlWithVerticalLine and the last
 * matcher built by replaceChiSym.
 */
package com.baidu.browser.core.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BdUrlUtils {

    /**
     * Anchored at both ends, so a pattern built from it matches only a string in which no
     * character falls in the given range.
     */
    public static String sReplaceChiSymRegex = "^[^\u4e00-\u9fa5]+$";

    public static Pattern sReplaceChiSymPattern = Pattern.compile(sReplaceChiSymRegex);

    /**
     * Holds the matcher from the most recent replaceChiSym call.
     */
    public static Matcher sReplaceChiSymMatcher;

    /**
     * Stays null until the first checkStrIsUrlWithVerticalLine call on non-empty, non-internal
     * text, which compiles and caches it.
     */
    public static Pattern sUrlCheckPattern;

    // Chinese top-level domain suffixes, written as regex alternatives.
    public static String getChineseDomainRegular() {
        return "((\\u4E16\\u754C)|(\\u96C6\\u56E2)|(\\u4E2D\\u56FD)|(\\u7F51\\u5740)|(\\u5728\\u7EBF)|(\\u4E2D\\u6587\\u7F51)|(\\u79FB\\u52A8)|(\\u516C\\u53F8)|(\\u624B\\u673A)|(\\u7F51\\u7EDC))";
    }

    private BdUrlUtils() {
    }

    /**
     * Null returns false and internal URLs return true. Otherwise the trimmed text must match,
     * case-insensitively, an optional scheme, optional user info, an IPv4-shaped or dotted host
     * ending in 2 to 6 letters, an optional port of up to four digits and an optional path. Text
     * that starts with file:/ also matches. The pattern is compiled again on every call.
     */
    public static boolean checkStrIsUrl(String inString) {
        if (null == inString) {
            return false;
        } else if (isInternalUrl(inString)) {
            return true;
        } else {
            String regex =
                    "(^((https|http|ftp|rtsp|mms|flyflow|sms)://)?(([0-9a-z_!~*'().&=+$%-]+: )"
                            + "?[0-9a-z_!~*'().&=+$%-]+@)?(([0-9]{1,3}\\.){3}[0-9]{1,3}|"
                            + "([0-9a-z_!~*'()-]+\\.)*([0-9a-z][0-9a-z-]{0,61})?[0-9a-z]"
                            + "\\.[a-z]{2,6})(:[0-9]{1,4})?((/?)|"
                            + "(/[0-9a-z\\u4e00-\\u9fa5_!~*'().;?:@&=+$,%#-/\\|]+)+/?)$)|"
                            + "(^file://*)";
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(inString.trim());
            return matcher.find();
        }
    }

    /**
     * Empty text returns false. Compared with checkStrIsUrl, IPv4 octets are limited to 0-255,
     * ports may have five digits, and labels may hold characters from the suffix range. The last
     * label may also be one of the listed suffixes, and paths may contain '|' and brackets. For
     * example, "example.com:8080/a|b" matches with no scheme, as "example." plus "com".
     */
    public static boolean checkStrIsUrlWithVerticalLine(String inString) {
        if (TextUtils.isEmpty(inString)) {
            return false;
        } else if (isInternalUrl(inString)) {
            return true;
        } else {
            final String regStrHost = "([0-9a-z_!~*'()-]+\\.)*";
            final String regStrTerMiddle = "((([0-9a-z][0-9a-z-]{0,61})?[0-9a-z]\\.)"
                    + "|([0-9a-z]?[\\u4e00-\\u9fa5]+[0-9a-z]?\\.))";
            final String regStrTerLast = "([0-9a-z][0-9a-z-]{1,5}|" + getChineseDomainRegular()
                    + ")";
            final String regStrHttpHead = "((https|http|ftp|rtsp|mms|flyflow)?://)?";
            final String regStrFileHead = "(^file://*)";
            final String regStrHttpEnd = "((/?)|(/[0-9a-z\\u4e00-\\u9fa5_\\|!~*'().;?:@&=+$,%#-/\\[\\]]+)+/?)";
            final String regStrHttpMiddle = "(([0-9a-z_!~*'().&=+$%-]+: )?[0-9a-z_!~*'().&=+$%-]+@)?"
                    + "(((25[0-5]|2[0-4][0-9]|((1[0-9]{2})|([1-9]?[0-9])))\\.){3}"
                    + "(25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))(:[0-9]{1,5})?"
                    + "|" + regStrHost + regStrTerMiddle + regStrTerLast + ")(:[0-9]{1,5})?";
            final String regStrHttp = "(^" + regStrHttpHead + regStrHttpMiddle + regStrHttpEnd + "$)";
            // The pattern is built once and reused on later calls.
            if (sUrlCheckPattern == null) {
                sUrlCheckPattern = Pattern.compile(regStrHttp + "|" + regStrFileHead, Pattern.CASE_INSENSITIVE);
            }
            Matcher matcher = sUrlCheckPattern.matcher(inString.trim());
            return matcher.find();
        }
    }

    /**
     * Returns the trimmed, lowercased text before the first '?': "A.com/p?x=1" gives "a.com/p".
     * "a.com/p" and "a.com/p?" give null, because split drops trailing empty pieces. A null
     * argument throws.
     */
    public static String fetchPage(final String urlString) {
        String page = urlString.trim().toLowerCase();
        String tmp[] = page.split("[?]");
        if ((page.length() > 0) && (tmp.length > 1) && (tmp[0] != null)) {
            return tmp[0];
        }
        return null;
    }

    /**
     * fetchParamMap lowercases the keys, so a name containing upper-case letters never matches. A
     * null name returns null.
     */
    public static String fetchParam(final String urlString, final String name) {
        Map<String, String> map = fetchParamMap(urlString);
        if (map != null) {
            if ((name != null) && (map.containsKey(name))) {
                return map.get(name);
            }
        }
        return null;
    }

    /**
     * Never returns null; input without a query yields an empty map. Pieces without a value are
     * dropped, text after a second '=' is lost, and a repeated key keeps its last value. For
     * "a.com?x=1&y&x=2" the map is {x=2}.
     */
    public static Map<String, String> fetchParamMap(final String paramsStr) {
        final Map<String, String> m = new HashMap<String, String>();
        String suffix = truncateUrlPage(paramsStr);
        if (suffix == null) {
            return m;
        }
        final String paramArray[] = suffix.split("[&]");
        for (String param : paramArray) {
            final String kv[] = param.split("[=]");
            if (kv.length > 1) {
                m.put(kv[0], kv[1]);
            }
        }
        return m;
    }

    /**
     * Only one trailing space is dropped before the remaining spaces are encoded, so "a b "
     * becomes "a%20b". A lone space becomes "%20".
     */
    public static String filterSpace(final String urlString) {
        if (urlString == null) {
            return urlString;
        } else {
            String filter = urlString;
            if (urlString.endsWith(" ") && urlString.length() > 1) {
                filter = urlString.substring(0, urlString.length() - 1);
            }
            return filter.replaceAll(" ", "%20");
        }
    }

    /**
     * The whole string is lowercased before parsing, so the name is matched and the value returned
     * in lower case.
     */
    public static String getCateValue(final String inString) {
        if (!TextUtils.isEmpty(inString)) {
            String lowerStr = inString.toLowerCase();
            Uri uri = Uri.parse(lowerStr);
            String originCate = uri.getQueryParameter("cate");
            return originCate;
        } else {
            return null;
        }
    }

    public static String getUrlHost(String urlStr) {
        String result = null;
        try {
            Pattern pattern =
                    Pattern.compile("[^//]*?\\.(com.hk|com.cn|com|cn|net|org|gov|biz|info|cc|tv|fm|mobi)");
            Matcher matcher = pattern.matcher(urlStr);
            while (matcher.find()) {
                if (!matcher.group().equals("")) {
                    result = matcher.group();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A length over 7 keeps substring(0, 8) in range.
     */
    public static boolean isHttpsUrl(final String url) {
        return (url != null && url.length() > 7 && (url.substring(0, 8).equalsIgnoreCase("https://")));
    }

    /**
     * True only when the scheme and the authority both equal the fixed strings exactly, case
     * included.
     */
    public static boolean isInternalUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String schemaStr = uri.getScheme();
                String hostStr = uri.getAuthority();
                if (schemaStr != null && schemaStr.equals("flyflow")) {
                    if (hostStr != null && hostStr.equals("com.baidu.browser.apps")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Case-sensitive prefix test; a null url throws. The file scheme needs three slashes here.
     */
    public static boolean isUrlHadProtocolHead(String url) {
        return (url.startsWith("flyflow://")
                || url.startsWith("http://")
                || url.startsWith("https://")
                || url.startsWith("ftp://")
                || url.startsWith("rtsp://")
                || url.startsWith("mms://")
                || url.startsWith("file:///"));
    }

    /**
     * Walks the occurrences of param= until one follows '?' or '&', so a key that merely ends with
     * the name is skipped. A match at index 0 counts as not found.
     */
    public static String removeUrlParam(String url, String param) {
        try {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
                return url;
            }
            if (url.contains(param + "=")) {
                int indexParam = url.indexOf(param + "=");
                while (indexParam > 0 && url.charAt(indexParam - 1) != '?' && url.charAt(indexParam - 1) != '&') {
                    indexParam = url.indexOf(param + "=", indexParam + 1);
                }
                if (indexParam <= 0) {
                    return url;
                }
                // For the last parameter the cut starts at its separator, so removing p from
                // "a?x=1&p=2" gives "a?x=1". Otherwise the pair and its '&' are removed, so
                // "a?p=2&x=1" gives "a?x=1".
                int andIndex = url.indexOf("&", indexParam + param.length());
                String urlHead = "";
                if (andIndex <= 0) {
                    urlHead = url.substring(0, indexParam - 1);
                } else {
                    urlHead = url.substring(0, indexParam) + url.substring(andIndex + 1);
                }
                return urlHead;
            } else {
                return url;
            }
        } catch (Exception e) {
            // Any runtime failure returns the url unchanged.
            return url;
        }
    }

    /**
     * Because the pattern is anchored, find succeeds only when no character of the whole string
     * lies in the excluded range. In that case the two listed characters become dots; otherwise
     * the input comes back unchanged. A null argument throws.
     */
    public static String replaceChiSym(final String originUrl) {
        Matcher matcher = sReplaceChiSymPattern.matcher(originUrl);
        sReplaceChiSymMatcher = matcher;
        if (matcher.find()) {
            String chiSymOrigin = matcher.group();
            String chiSymRes = chiSymOrigin.replaceAll("[\uff0c\u3002]", ".");
            return chiSymRes;
        }
        return originUrl;
    }

    /**
     * Returns the lowercased text between the first and second '?'. Returns null when there is
     * none or the trimmed string is shorter than two characters.
     */
    public static String truncateUrlPage(final String url) {
        String page = url.trim().toLowerCase();
        String tmp[] = page.split("[?]");
        if ((page.length() > 1) && (tmp.length > 1) && (tmp[1] != null)) {
            return tmp[1];
        }
        return null;
    }

}

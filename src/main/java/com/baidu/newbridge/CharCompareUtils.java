/*
 * Static helper deciding whether two chars are equal, either exactly or ignoring case.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class CharCompareUtils extends AbstractCharMatcher {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65536, null, new Object[]{first, second, ignoreCase});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Identical chars match at once; when they differ, a case-sensitive call can only fail.
        if (first == second) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upperFirst = Character.toUpperCase(first);
            char upperSecond = Character.toUpperCase(second);
            // The lowercase check after uppercasing catches chars whose uppercase forms differ yet
            // fold to the same lowercase. For example, 'a' and 'A' both uppercase to 'A' and
            // match, while 'a' and 'b' fail both tests.
            boolean isEqual = upperFirst != upperSecond
                    && Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond) ? false : true;
            return isEqual;
        }
    }
}

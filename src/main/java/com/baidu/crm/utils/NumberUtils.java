/*
 * Converts loosely typed values into numbers and formats numbers for display. It offers lenient
 * parsers that return a default or -1 instead of throwing, trailing-zero trimming through
 * BigDecimal, a ten-thousand abbreviation, capped counts and phone masking. Every static method
 * first offers its call to the interceptor in $ic and returns that result when one is supplied;
 * the local body runs only when $ic is null or answers null. Caught failures are printed and
 * swallowed, so callers get a fallback value rather than an exception.
 */
package com.baidu.crm.utils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.math.BigDecimal;

public class NumberUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Trims trailing zeros from a decimal string without switching to exponent notation: "1.500"
     * becomes "1.5", and "100" stays "100" because toPlainString expands the 1E+2 that
     * stripTrailingZeros yields. Null or non-numeric input makes the BigDecimal constructor throw,
     * and the input comes back unchanged.
     */
    public static String cutZero(String str) {
        InterceptResult invokeL;
        BigDecimal bigDecimal;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, str)) != null) {
            return (String) invokeL.objValue;
        }
        try {
            bigDecimal = new BigDecimal(str);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Returns defaultValue for null or for any text Integer.parseInt rejects, such as "12.0" or " 12".
     */
    public static int parserInt(Object obj, int defaultValue) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65545, null, obj, defaultValue)) != null) {
            return invokeLI.intValue;
        }
        if (obj == null) {
            return defaultValue;
        }
        try {
            // Works on any object's toString, so Integer 7 and "7" both give 7; text outside int
            // range, such as "3000000000", also fails and yields defaultValue.
            return Integer.parseInt(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Returns -1.0 for null or for text Double.parseDouble rejects; unlike parserInt, surrounding
     * whitespace and forms such as "1e3" are accepted.
     */
    public static double parserDouble(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65542, null, obj)) != null) {
            return invokeL.doubleValue;
        }
        if (obj == null) {
            return -1.0d;
        }
        try {
            return Double.parseDouble(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return -1.0d;
        }
    }

    public static String transformNumForW(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(65547, null, i)) != null) {
            return (String) invokeI.objValue;
        }
        return transformNumForW((long) i);
    }

    public static String transformNumForW(long j) {
        InterceptResult invokeJ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeJ = interceptable.invokeJ(65548, null, j)) != null) {
            return (String) invokeJ.objValue;
        }
        // Values of 10000 and above are shown in units of 万 and truncated, not rounded: 15000
        // gives 1.5f, cast to 1, so "1万". Anything below 10000, negatives included, is returned as
        // the plain number.
        if (j >= 10000) {
            return ((int) (j / 10000.0f)) + "万";
        }
        return String.valueOf(j);
    }

    /**
     * Follows the same fallback pattern as parserDouble but returns -1L; Long.parseLong does not
     * trim, so " 5" fails.
     */
    public static long parserLong(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65546, null, obj)) != null) {
            return invokeL.longValue;
        }
        if (obj == null) {
            return -1L;
        }
        try {
            return Long.parseLong(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public static int parserInt(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65544, null, obj)) != null) {
            return invokeL.intValue;
        }
        return parserInt(obj, -1);
    }

    /**
     * Goes through Float.toString so the BigDecimal holds the float's short decimal form: 0.1f
     * gives "0.1" and 3.0f gives "3". NaN and infinities make BigDecimal throw, so
     * String.valueOf(f) is returned instead.
     */
    public static String cutZero(float f) {
        InterceptResult invokeF;
        BigDecimal bigDecimal;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeF = interceptable.invokeF(65537, null, f)) != null) {
            return (String) invokeF.objValue;
        }
        try {
            bigDecimal = new BigDecimal(Float.toString(f));
        } catch (Exception e) {
            e.printStackTrace();
            bigDecimal = null;
        }
        if (bigDecimal == null) {
            return String.valueOf(f);
        }
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Caps a count at a limit and marks the overflow: (120, 99) gives "99+", while (99, 99) gives
     * "99" because only a strictly greater count is capped.
     */
    public static String getMaxNumStr(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(65539, null, i, i2)) != null) {
            return (String) invokeII.objValue;
        }
        if (i > i2) {
            return i2 + "+";
        }
        return String.valueOf(i);
    }

    /**
     * Replaces characters 3 to 6 with four asterisks, so "12345678901" becomes "123****8901". A
     * string of exactly 7 characters yields its first 3 plus "****"; null or anything shorter
     * throws inside the try and comes back unchanged.
     */
    public static String markPhone(String str) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, null, str)) != null) {
            return (String) invokeL.objValue;
        }
        try {
            return str.substring(0, 3) + "****" + str.substring(7);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * When an interceptor is installed and sets bit 1 of the context flag, it runs the
     * construction body itself and the constructor returns early.
     */
    public NumberUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            int i2 = i & 1;
            if (i2 != 0) {
                int i3 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Returns a boxed Float and boxes the default on null or parse failure; Float.valueOf trims
     * whitespace, so " 2.5" parses.
     */
    public static Float parserFloat(Object obj, float f) {
        InterceptResult invokeLF;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLF = interceptable.invokeLF(65543, null, obj, f)) != null) {
            return (Float) invokeLF.objValue;
        }
        if (obj == null) {
            return f;
        }
        try {
            return Float.valueOf(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return f;
        }
    }

    /**
     * Applies the same capping rule as getMaxNumStr under its own interceptor key.
     */
    public static String maxNumber(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(65541, null, i, i2)) != null) {
            return (String) invokeII.objValue;
        }
        if (i > i2) {
            return i2 + "+";
        }
        return String.valueOf(i);
    }
}

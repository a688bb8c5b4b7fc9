/*
 * Maps single Chinese characters to pinyin syllables through packed 9-bit index tables, and hands
 * whole strings to PinyinConverter. getPinyinIndex turns a character into an offset from '一'
 * (19968) and picks one of three tables split at offsets 7000 and 14000. readCodeBits rebuilds the
 * index from a low byte plus one flag bit. isHanzi accepts '〇' or a character up to 40869 whose
 * index is above 0, and toPinyin runs that test before indexing PinyinData.pinyins. Each method
 * can be taken over by the static interceptor first.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class PinyinHelper {
    public static List<Object> exceptions;
    public static TextSegmenter segmenter;
    public static PinyinDictionary dictionary;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Only installs an interceptor from the class-init hook; the static fields are not set
        // here.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497268933, "Lcom/baidu/newbridge/x62;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497268933, "Lcom/baidu/newbridge/x62;");
                }
            }
        }
    }

    // Each table keeps the low 8 bits of a code per character and packs the 9th bit into a bit array.
    public static short readCodeBits(byte[] flags, byte[] lowBytes, int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLI(65537, null, flags, lowBytes, index);
            if (result != null) {
                return result.shortValue;
            }
        }
        // Example: index 13 gives byteIndex 1 and bitIndex 5; a low byte 0x2A gives 0x12A = 298 if
        // that flag bit is set and 42 if not, so results run 0 to 511.
        int byteIndex = index / 8;
        int bitIndex = index % 8;
        short code = (short) (lowBytes[index] & 0xFF);
        if ((flags[byteIndex] & PinyinData.bitMasks[bitIndex]) != 0) {
            return (short) (code | 0x100);
        }
        return code;
    }

    public static int getPinyinIndex(char c) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65538, null, new Object[]{c});
            if (result != null) {
                return result.intValue;
            }
        }
        // Offset from '一'. Example: c = 19968 + 7005 gives offset 7005, which is looked up in the
        // middle table at index 5.
        int highestOneBit = c - 19968;
        if (highestOneBit >= 0 && highestOneBit < 7000) {
            return readCodeBits(PinyinCodesLow.flags, PinyinCodesLow.lowBytes, highestOneBit);
        }
        if (7000 <= highestOneBit && highestOneBit < 14000) {
            return readCodeBits(PinyinCodesMid.flags, PinyinCodesMid.lowBytes, highestOneBit - 7000);
        }
        // isHanzi keeps c within 19968..40869 before calling here, so from that path this table
        // index runs 0..6901.
        return readCodeBits(PinyinCodesHigh.flags, PinyinCodesHigh.lowBytes, highestOneBit - 14000);
    }

    public static boolean isHanzi(char c) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{c});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The range test runs first, so getPinyinIndex only sees in-range characters; an index of
        // 0 counts as having no pinyin.
        if ('一' <= c && c <= 40869 && getPinyinIndex(c) > 0) {
            return true;
        }
        // '〇' lies outside the table range, so it is matched on its own.
        return '〇' == c;
    }

    public static String toPinyin(char c) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65540, null, new Object[]{c});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (isHanzi(c)) {
            // '〇' has no table entry, so it gets a fixed syllable instead of a lookup.
            if (c == '〇') {
                return "LING";
            }
            return PinyinData.pinyins[getPinyinIndex(c)];
        }
        // Any other character, such as 'a', comes back as a one-character string.
        return String.valueOf(c);
    }

    public static String convertText(String text, String divide) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65541, null, text, divide);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Uses the static segmenter, exceptions and dictionary as they are at call time, and
        // passes divide through unchanged.
        return PinyinConverter.convert(text, segmenter, exceptions, divide, dictionary);
    }
}

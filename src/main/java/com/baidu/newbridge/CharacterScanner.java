/*
 * Scans a string held as a char array, moving an index (position) forward as callers peek with
 * current or the matches methods, take text with the consume methods, and look ahead with
 * nextIndexOf. mark saves one position and resetToMark returns to it, so a caller can try a parse
 * and back out. Reading at or past the end gives the char 0xFFFF from current and consume instead
 * of throwing, and the matchers test isEmpty before touching the array. The constructor and each
 * method first offer the call to the static interceptor $ic and return its non-null result in
 * place of their own logic.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Locale;

/**
 * CharacterScanner 是按字符扫描字符串的扫描器对象
 */
public class CharacterScanner {
    /**
     * Shared by all instances; while it is null every method runs its own body, otherwise a
     * non-null InterceptResult from it is returned instead.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Characters of the input; length caches its size and is never updated afterwards.
     */
    public char[] buffer;
    /**
     * Index of the next character to read. advance, consume and retreat move it without bounds
     * checks, so it can pass length (isEmpty still reports true since it tests >=) or drop below 0
     * if retreat is called too often.
     */
    public int position;
    public int length;
    /**
     * Single saved position for resetToMark; it starts at 0, so resetToMark without a prior mark
     * returns to the start.
     */
    public int mark;

    public CharacterScanner(String input) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = input;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor builds the object through invokeInitBody;
            // the constructor then returns before the setup below, leaving buffer null and
            // position, length and mark at 0.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        position = 0;
        mark = 0;
        Preconditions.validate(input);
        buffer = input.toCharArray();
        length = buffer.length;
    }

    /**
     * 回退一个字符
     */
    public void retreat() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // Undoes one advance or consume. Nothing stops position from reaching -1, after which
        // current and consume index outside the array, so only retreat over characters already
        // read.
        position--;
    }

    /**
     * 扫描器前进一个字符
     */
    public void advance() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        // No upper bound is checked; once position reaches length, current returns 0xFFFF and
        // isEmpty is true however far it goes past.
        position++;
    }

    /**
     * 返回当前字符，并且扫描器前进一个字符
     *
     * @return 当前字符
     */
    public char consume() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048578, this);
            if (invokeCommon != null) {
                return invokeCommon.charValue;
            }
        }
        // Past the end the sentinel 0xFFFF is returned but position is still incremented, so for
        // "ab" three consume calls give 'a', 'b', 0xFFFF and leave position at 3, one beyond
        // length.
        char var = position >= length ? (char)0xFFFF :buffer[position];
        position++;
        return var;
    }

    public String consumeDigits() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048579, this);
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        // Takes the run of ASCII digits '0' to '9' starting at position and leaves position on the
        // first non-digit; if the current char is not a digit it returns "" and does not move.
        // Example: "123ab" from 0 gives "123" with position 3.
        int start = position;
        while (position < length) {
            if (buffer[position] >= '0' && buffer[position] <= '9')
                position++;
            else
                break;
        }
        return new String(buffer, start, position - start);
    }

    public String consumeHexDigits() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048580, this);
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        // Same scan as consumeDigits but also accepts 'A' to 'F' and 'a' to 'f', so "1aF9z" yields
        // "1aF9"; no "0x" prefix is recognised, the 'x' ends the run right after a leading '0'.
        int start = position;
        while (position < length) {
            if (buffer[position] >= '0' && buffer[position] <= '9' || buffer[position] >= 'A' && buffer[position] <= 'F' || buffer[position] >= 'a' && buffer[position] <= 'f')
                position++;
            else
                break;
        }
        return new String(buffer, start, position - start);
    }

    public String consumeLetters() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048581, this);
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        // Only ASCII letters count; accented or other non-ASCII letters end the run just like
        // digits or punctuation.
        int start = position;
        while (position < length) {
            if (buffer[position] >= 'A' && buffer[position] <= 'Z' || buffer[position] >= 'a' && buffer[position] <= 'z')
                position++;
            else
                break;
        }
        return new String(buffer, start, position - start);
    }

    public String consumeLetterSequence() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048582, this);
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        // Letters first, then digits, but never letters after digits: "abc12x" yields "abc12" with
        // position on 'x', "ab1c" yields "ab1", and "12ab" yields "12" because the letter run is
        // empty.
        int start = position;
        while (position < length) {
            if (buffer[position] >= 'A' && buffer[position] <= 'Z' || buffer[position] >= 'a' && buffer[position] <= 'z') {
                position++;
            } else {
                break;
            }
        }
        // Uses isEmpty instead of the position < length test of the first loop, so this loop also
        // passes through the interceptor check on every step.
        while (!isEmpty()) {
            if (buffer[position] >= '0' && buffer[position] <= '9')
                position++;
            else
                break;
        }
        return new String(buffer, start, position - start);
    }

    /**
     * 返回从扫描器当前指向的位置到字符ch之前的子字符串，如果之后没有字符ch，则返回剩余的全部字符串。
     *
     * @return 扫描器当前指向的位置到位置ch之前的子字符串
     */
    public String consumeTo(char ch) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048583, this, new Object[]{Character.valueOf(ch)});
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        // offset counts characters from position, so it is also the length of the text before ch;
        // for "key=val" from 0, consumeTo('=') returns "key" and leaves position on '=', which is
        // not consumed.
        int offset = nextIndexOf(ch);
        if (offset != -1) {
            String consumed = new String(buffer, position, offset);
            position += offset;
            return consumed;
        } else {
            // With no ch ahead, everything left is taken and position ends at length.
            return consumeRemainder();
        }
    }

    /**
     * 返回从扫描器当前指向的位置到字符串seq之间的子字符串，如果之后没有字符串seq，则返回剩余的全部字符串。
     *
     * @return 扫描器当前指向的位置到位置字符串seq之前的子字符串
     */
    public String consumeToString(String seq) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeL(1048584, this, seq);
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        // Same as consumeTo but searching for a string; the match itself is left unconsumed. seq
        // must be non-empty, because nextIndexOf reads seq.charAt(0) and throws on "".
        int offset = nextIndexOf(seq);
        if (offset != -1) {
            String consumed = new String(buffer, position, offset);
            position += offset;
            return consumed;
        } else {
            return consumeRemainder();
        }
    }

    /**
     * 返回从扫描器当前指向的位置到给定任一字符之间的子字符串，如果扫描器已指向其中的字符，则返回空字符串
     *
     * @return 扫描器当前指向的位置到位置给定任一字符之前的子字符串
     */
    public String consumeToAny(final char... seq) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeL(1048585, this, seq);
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        // Stops on the first character equal to any entry in seq, leaving it unconsumed; with an
        // empty seq nothing matches and the whole remainder is returned. For "a,b;c" and seq {';',
        // ','} the result is "a" with position on ','.
        int start = position;
        while (position < length) {
            for (char seek : seq) {
                if (buffer[position] == seek)
                    return new String(buffer, start, position - start);
            }
            position++;
        }

        return position > start ? new String(buffer, start, position - start) : "";
    }

    /**
     * 返回扫描器区剩余的字符串，并将扫描器的位置扫描到最后
     *
     * @return 扫描器还剩下的字符串
     */
    public String consumeRemainder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048586, this);
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        // Requires position <= length; after an extra consume or advance past the end, length -
        // position is negative and the String constructor throws.
        String remainder =   new String(buffer, position, length - position);
        position = length;
        return remainder;
    }

    /**
     * 判断字符串seq的全小写或全大写形式是否出现在扫描器之后的内容中
     */
    public boolean containsIgnoreCase(String seq) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeL(1048587, this, seq);
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // Only the all-lower and all-upper forms of seq are searched, so this is not a full
        // case-insensitive match: "abc" finds "ABC" or "abc" ahead but not "Abc". Locale.ENGLISH
        // keeps the case mapping independent of the device locale.
        final String loScan = seq.toLowerCase(Locale.ENGLISH);
        final String hiScan = seq.toUpperCase(Locale.ENGLISH);
        return (nextIndexOf(loScan) > -1) || (nextIndexOf(hiScan) > -1);
    }

    /**
     * 返回当前字符
     *
     * @return 当前字符
     */
    public char current() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048588, this);
            if (invokeCommon != null) {
                return invokeCommon.charValue;
            }
        }
        // Peeks without moving; 0xFFFF marks the end, so callers can compare against it instead of
        // calling isEmpty first.
        return position >= length ? (char)0xFFFF : buffer[position];
    }

    /**
     * 返回当前扫描是否已经扫描到结尾
     *
     * @return 是否到达结尾
     */
    public boolean isEmpty() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048589, this);
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        return (position >= length);
    }

    /**
     * 保存当前位置，使得在后续操作后可以回退到当前位置继续扫描
     */
    public void mark() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048590, this) != null) {
            return;
        }
        // Only one mark is kept; calling mark again overwrites the earlier one.
        mark = position;
    }

    /**
     * 如果扫描器接下来扫描的内容匹配字符串，则向前移动扫描位置，否则返回False
     *
     * @return 是否成功匹配并移位
     */
    public boolean matchConsume(String seq) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeL(1048591, this, seq);
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // position moves by seq.length() only when the whole string matched, so on false the
        // scanner stays where it was.
        if (matches(seq)) {
            position += seq.length();
            return true;
        } else
            return false;
    }

    /**
     * 如果扫描器接下来扫描的内容匹配字符串（非大小写敏感），则向前移动扫描位置，否则返回False
     *
     * @return 是否成功匹配并移位
     */
    public boolean matchConsumeIgnoreCase(String seq) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeL(1048592, this, seq);
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // Same as matchConsume but with the comparison of matchesIgnoreCase; the advance uses
        // seq.length(), which equals the number of buffer chars that were compared.
        if (matchesIgnoreCase(seq)) {
            position += seq.length();
            return true;
        } else
            return false;
    }

    /**
     * 判断下一字符是否匹配给定字符
     *
     * @return 是否匹配
     */
    public boolean matchesChar(char c) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048593, this, new Object[]{Character.valueOf(c)});
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // Gives false at the end rather than comparing against the 0xFFFF sentinel.
        return (!isEmpty() && buffer[position] == c);
    }

    /**
     * 判断当前扫描是否匹配字符串
     *
     * @return 当前扫描是否匹配字符串
     */
    public boolean matches(String seq) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeL(1048594, this, seq);
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        // Comparing lengths first keeps the loop inside buffer; an empty seq matches at any
        // position up to length, and once position has gone past length the remaining count is
        // negative so every seq fails.
        int scanLength = seq.length();
        if (scanLength > length - position)
            return false;
        for (int offset = 0; offset < scanLength; offset++)
            if (seq.charAt(offset) != buffer[position + offset])
                return false;
        return true;
    }

    /**
     * 判断当前字符是否是给定字符中的任意一个，不移动扫描位置
     *
     * @return 当前字符是否匹配所给字符集合其中的任意一个
     */
    public boolean matchesAny(char... seq) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeL(1048595, this, seq);
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        if (isEmpty())
            return false;

        // An empty seq always gives false.
        char c = buffer[position];
        for (char seek : seq) {
            if (seek == c)
                return true;
        }
        return false;
    }

    /**
     * 判断当前扫描是否匹配数字
     *
     * @return 当前扫描是否匹配数字
     */
    public boolean matchesDigit() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048596, this);
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        if (isEmpty())
            return false;
        // ASCII digits only, the same set consumeDigits takes.
        return (buffer[position] >= '0' && buffer[position] <= '9');
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048597, this);
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        // Shows only the unread part, from position to length, and leaves position unchanged.
        return new String(buffer, position, length - position);
    }

    /**
     * 判断当前扫描是否匹配字符串（非大小写敏感）
     *
     * @return 当前扫描是否匹配字符串
     */
    public boolean matchesIgnoreCase(String seq) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeL(1048598, this, seq);
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        int scanLength = seq.length();
        if (scanLength > length - position)
            return false;
        for (int offset = 0; offset < scanLength; offset++) {
            // Each pair of chars is upper-cased with Character.toUpperCase before comparing, so
            // "DIV", "div" and "Div" ahead all match seq "div"; no locale is involved.
            char upScan = Character.toUpperCase(seq.charAt(offset));
            char upTarget = Character.toUpperCase(buffer[position + offset]);
            if (upScan != upTarget)
                return false;
        }
        return true;
    }

    /**
     * 判断当前扫描是否匹配字母
     *
     * @return 当前扫描是否匹配字母
     */
    public boolean matchesLetter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048599, this);
            if (invokeCommon != null) {
                return invokeCommon.booleanValue;
            }
        }
        if (isEmpty())
            return false;
        char c = buffer[position];
        // Same ASCII letter test that consumeLetters uses.
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    /**
     * 从当前扫描位置开始匹配字符c最早出现的位置
     *
     * @param c 要搜索的字符
     * @return 所搜索的字符与当前扫描位置的距离
     */
    public int nextIndexOf(char c) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048600, this, new Object[]{Character.valueOf(c)});
            if (invokeCommon != null) {
                return invokeCommon.intValue;
            }
        }
        // Returns a distance from position, not an array index: with position 2 and the char at
        // index 5 the result is 3, 0 means the current char, and -1 means it does not occur ahead.
        for (int i = position; i < length; i++) {
            if (c == buffer[i])
                return i - position;
        }
        return -1;
    }

    /**
     * 从当前扫描位置开始匹配字符串seq最早出现的位置
     *
     * @param seq 字符串
     * @return 字符串seq与当前扫描位置的距离
     */
    public int nextIndexOf(CharSequence seq) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeL(1048601, this, seq);
            if (invokeCommon != null) {
                return invokeCommon.intValue;
            }
        }
        // doesn't handle scanning for surrogates
        char startChar = seq.charAt(0);
        for (int offset = position; offset < length; offset++) {
            // scan to first instance of startchar:
            if (startChar != buffer[offset])
                while (++offset < length && startChar != buffer[offset])
                    ;
            // i is the index just after the candidate first char and last the index just past
            // where a full match would end; for a seq of length 3 found at offset 4, i is 5 and
            // last is 7.
            int i = offset + 1;
            int last = i + seq.length() - 1;
            // last <= length rejects candidates whose match would run past the end of buffer.
            if (offset < length && last <= length) {
                for (int j = 1; i < last && seq.charAt(j) == buffer[i]; i++, j++)
                    ;
                // i reaches last only if every remaining char matched. Example: buffer "xxabc",
                // position 0, seq "bc": offset stops at 3, i=4, last=5, buffer[4] is 'c', i
                // becomes 5 and the result is 3.
                if (i == last) // found full sequence
                    return offset - position;
            }
        }
        return -1;
    }

    /**
     * 返回当前扫描指针的位置
     *
     * @return 当前扫描指针的位置
     */
    public int getPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeV(1048602, this);
            if (invokeCommon != null) {
                return invokeCommon.intValue;
            }
        }
        return position;
    }

    /**
     * 将当前扫描指针重置到mark所在位置
     */
    public void resetToMark() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048603, this) != null) {
            return;
        }

        // If mark was never called this goes back to 0, the start of the input.
        position = mark;
    }
}

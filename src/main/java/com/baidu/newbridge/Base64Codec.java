/*
 * Converts between bytes and standard Base64 text using two lookup tables filled once in the
 * static initializer. encode packs each 3 input bytes into 4 alphabet characters and pads a 1- or
 * 2-byte tail with '='. decode first strips spaces, tabs and line breaks in place, then requires a
 * multiple of 4 alphabet characters and unpacks each group of 4 into 3 bytes; only the last group
 * may carry padding. Invalid text makes decode return null rather than throw, and null input gives
 * null in both directions.
 */
package com.baidu.newbridge;

public final class Base64Codec {
    /**
     * Maps a char code below 128 to its 6-bit value 0..63, or to -1 for anything outside the
     * alphabet; isBase64Char relies on that -1 marker.
     */
    public static final byte[] DECODE_TABLE;
    public static final char[] ENCODE_TABLE;

    static {
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];
        // Every slot starts at -1 so that only the letters, digits, '+' and '/' filled below
        // become valid.
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }
        // Fills 'A'..'Z' as 0..25, then 'a'..'z' as 26..51 and '0'..'9' as 52..61, the same order
        // ENCODE_TABLE is built in below, so the two tables invert each other.
        for (int upper = 90; upper >= 65; upper--) {
            DECODE_TABLE[upper] = (byte) (upper - 65);
        }
        for (int lower = 122; lower >= 97; lower--) {
            DECODE_TABLE[lower] = (byte) ((lower - 97) + 26);
        }
        for (int digit = 57; digit >= 48; digit--) {
            DECODE_TABLE[digit] = (byte) ((digit - 48) + 52);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        for (int index = 0; index <= 25; index++) {
            ENCODE_TABLE[index] = (char) (index + 65);
        }
        int lowerOffset = 0;
        for (int index = 26; index <= 51; index++) {
            ENCODE_TABLE[index] = (char) (lowerOffset + 97);
            lowerOffset++;
        }
        int digitOffset = 0;
        for (int index = 52; index <= 61; index++) {
            ENCODE_TABLE[index] = (char) (digitOffset + 48);
            digitOffset++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    // Compacts the array in place and returns the count of non-whitespace chars
    public static int removeWhitespace(char[] chars) {
        if (chars == null) {
            return 0;
        }
        // count never passes the read position, so writing chars[count] never overwrites a char
        // not yet read; slots from count onward keep stale chars and callers must ignore them.
        int count = 0;
        for (char c : chars) {
            if (!isWhitespace(c)) {
                chars[count] = c;
                count++;
            }
        }
        return count;
    }

    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    public static boolean isBase64Char(char c) {
        // The range check runs first so DECODE_TABLE, which only covers codes below 128, is never
        // indexed out of bounds.
        return c < '\u0080' && DECODE_TABLE[c] != -1;
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        int bitCount = data.length * 8;
        if (bitCount == 0) {
            return "";
        }
        // remainderBits is 0, 8 or 16, meaning 0, 1 or 2 bytes are left after the full 3-byte
        // groups; a partial group still takes 4 output chars.
        int remainderBits = bitCount % 24;
        int groupCount = bitCount / 24;
        char[] out = new char[(remainderBits != 0 ? groupCount + 1 : groupCount) * 4];
        int group = 0;
        int inPos = 0;
        int outPos = 0;
        // Each pass turns 3 bytes into 4 six-bit indexes. E.g. "Man" (77, 97, 110): 77>>2 = 19
        // 'T', (1<<4)|(97>>4) = 22 'W', ((97&15)<<2)|(110>>6) = 5 'F', 110&63 = 46 'u', giving
        // "TWFu".
        while (group < groupCount) {
            int nextPos = inPos + 1;
            byte first = data[inPos];
            byte second = data[nextPos];
            byte third = data[nextPos + 1];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            // A negative byte sign-extends when shifted, so the XOR clears the copied sign bits
            // and the byte cast leaves an index of 0..63; e.g. (byte)0xFF gives -1>>2 = -1, and
            // ^192 leaves low byte 0x3F, index 63.
            int firstHighBits = first >> 2;
            if ((first & -128) != 0) {
                firstHighBits ^= 192;
            }
            byte firstHigh = (byte) firstHighBits;
            int secondHighBits = second >> 4;
            if ((second & -128) != 0) {
                secondHighBits ^= 240;
            }
            byte secondHigh = (byte) secondHighBits;
            byte thirdHigh = (byte) ((third & -128) == 0 ? third >> 6 : (third >> 6) ^ 252);
            int outPos1 = outPos + 1;
            out[outPos] = ENCODE_TABLE[firstHigh];
            int outPos2 = outPos1 + 1;
            out[outPos1] = ENCODE_TABLE[(firstLow << 4) | secondHigh];
            int outPos3 = outPos2 + 1;
            out[outPos2] = ENCODE_TABLE[(secondLow << 2) | thirdHigh];
            out[outPos3] = ENCODE_TABLE[third & 63];
            group++;
            outPos = outPos3 + 1;
            inPos = nextPos + 2;
        }
        // One leftover byte gives two chars, the second from its low 2 bits moved to the top of 6,
        // then two '='; e.g. "M" encodes as "TQ==".
        if (remainderBits == 8) {
            byte first = data[inPos];
            byte firstLow = (byte) (first & 3);
            int firstHighBits = first >> 2;
            if ((first & -128) != 0) {
                firstHighBits = firstHighBits ^ 192;
            }
            byte firstHigh = (byte) firstHighBits;
            int outPos1 = outPos + 1;
            out[outPos] = ENCODE_TABLE[firstHigh];
            int outPos2 = outPos1 + 1;
            out[outPos1] = ENCODE_TABLE[firstLow << 4];
            out[outPos2] = '=';
            out[outPos2 + 1] = '=';
        } else if (remainderBits == 16) {
            int nextPos = inPos + 1;
            byte first = data[inPos];
            byte second = data[nextPos];
            byte secondLow = (byte) (second & 15);
            byte firstLow = (byte) (first & 3);
            int firstHighBits = first >> 2;
            if ((first & -128) != 0) {
                firstHighBits ^= 192;
            }
            byte firstHigh = (byte) firstHighBits;
            int secondHighBits = second >> 4;
            if ((second & -128) != 0) {
                secondHighBits ^= 240;
            }
            byte secondHigh = (byte) secondHighBits;
            int outPos1 = outPos + 1;
            out[outPos] = ENCODE_TABLE[firstHigh];
            int outPos2 = outPos1 + 1;
            out[outPos1] = ENCODE_TABLE[secondHigh | (firstLow << 4)];
            out[outPos2] = ENCODE_TABLE[secondLow << 2];
            out[outPos2 + 1] = '=';
        }
        return new String(out);
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        char[] chars = str.toCharArray();
        // Whitespace is removed before the length check, so line-wrapped input is accepted;
        // afterwards only the first length chars are meaningful.
        int length = removeWhitespace(chars);
        if (length % 4 != 0) {
            return null;
        }
        int groupCount = length / 4;
        if (groupCount == 0) {
            return new byte[0];
        }
        // Sized for full groups; when the last group is padded, a shorter copy is returned
        // instead.
        byte[] decoded = new byte[groupCount * 3];
        int group = 0;
        int inPos = 0;
        int outPos = 0;
        // Every group but the last must be four alphabet chars, so a '=' here makes the whole
        // decode return null.
        while (group < groupCount - 1) {
            char c1 = chars[inPos];
            if (!isBase64Char(c1)) {
                return null;
            }
            char c2 = chars[inPos + 1];
            if (!isBase64Char(c2)) {
                return null;
            }
            char c3 = chars[inPos + 2];
            if (!isBase64Char(c3)) {
                return null;
            }
            char c4 = chars[inPos + 3];
            if (!isBase64Char(c4)) {
                return null;
            }
            inPos += 4;
            byte[] table = DECODE_TABLE;
            byte v1 = table[c1];
            byte v2 = table[c2];
            byte v3 = table[c3];
            byte v4 = table[c4];
            // The byte cast drops bits shifted above bit 7, and masking with 15 keeps only 4 bits
            // of v3 for the middle byte.
            decoded[outPos] = (byte) ((v1 << 2) | (v2 >> 4));
            decoded[outPos + 1] = (byte) ((v2 & 15) << 4 | (v3 >> 2) & 15);
            decoded[outPos + 2] = (byte) ((v3 << 6) | v4);
            outPos += 3;
            group++;
        }
        char c1 = chars[inPos];
        if (!isBase64Char(c1)) {
            return null;
        }
        char c2 = chars[inPos + 1];
        if (!isBase64Char(c2)) {
            return null;
        }
        byte[] table = DECODE_TABLE;
        byte v1 = table[c1];
        byte v2 = table[c2];
        char c3 = chars[inPos + 2];
        char c4 = chars[inPos + 3];
        // The last group must be four alphabet chars, "xx==" for one trailing byte, or "xxx=" for
        // two; any other mix returns null.
        if (isBase64Char(c3) && isBase64Char(c4)) {
            byte v3 = table[c3];
            byte v4 = table[c4];
            decoded[outPos] = (byte) ((v1 << 2) | (v2 >> 4));
            decoded[outPos + 1] = (byte) ((v2 & 15) << 4 | (v3 >> 2) & 15);
            decoded[outPos + 2] = (byte) (v4 | (v3 << 6));
        } else if (isPadding(c3) && isPadding(c4)) {
            // With one byte left, v2's low 4 bits are unused and must be zero. E.g. "TQ==": v1 =
            // 19, v2 = 16, 16 & 15 = 0, byte (19<<2)|(16>>4) = 77.
            if ((v2 & 15) != 0) {
                return null;
            }
            // group now equals groupCount - 1, so the first group * 3 bytes come from the full
            // groups and outPos points just past them.
            byte[] result = new byte[(group * 3) + 1];
            System.arraycopy(decoded, 0, result, 0, group * 3);
            result[outPos] = (byte) ((v1 << 2) | (v2 >> 4));
            return result;
        } else if (isPadding(c3) || !isPadding(c4) || !isBase64Char(c3)) {
            return null;
        } else {
            byte v3 = table[c3];
            // With two bytes left, v3's low 2 bits are unused and must be zero.
            if ((v3 & 3) != 0) {
                return null;
            }
            byte[] result = new byte[(group * 3) + 2];
            System.arraycopy(decoded, 0, result, 0, group * 3);
            result[outPos] = (byte) ((v1 << 2) | (v2 >> 4));
            result[outPos + 1] = (byte) (((v2 & 15) << 4) | ((v3 >> 2) & 15));
            return result;
        }
        return decoded;
    }

    public static boolean isPadding(char c) {
        return c == '=';
    }
}

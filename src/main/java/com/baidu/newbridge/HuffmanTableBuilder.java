/*
 * Builds a two-level lookup table for decoding prefix codes from per-symbol code lengths of at
 * most 15 bits. Symbols are first sorted by code length. Each code, taken in bit-reversed order,
 * is then written into every root slot it covers. Codes longer than rootBits get second-level
 * tables placed after the root table and linked from a root slot. Each entry packs a bit count in
 * its upper 16 bits and a symbol or relative offset in its lower 16 bits.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HuffmanTableBuilder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void buildHuffmanTable(int[] table, int offset, int rootBits, int[] codeLengths, int codeLengthsSize) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65536, null, new Object[]{table, Integer.valueOf(offset), Integer.valueOf(rootBits), codeLengths, Integer.valueOf(codeLengthsSize)}) == null) {
            int[] sorted = new int[codeLengthsSize];
            int[] count = new int[16];
            int[] offsets = new int[16];
            int key = 0;
            // Counts the symbols of each code length. Lengths must lie in 0 to 15, because count
            // has 16 slots.
            for (int symbol = 0; symbol < codeLengthsSize; symbol++) {
                int length = codeLengths[symbol];
                count[length] = count[length] + 1;
            }
            offsets[1] = 0;
            // Prefix sums turn the counts into the first position in sorted for each length.
            // Length 0 is left out, so symbols with no code are never placed.
            for (int length = 1; length < 15; length++) {
                offsets[length + 1] = offsets[length] + count[length];
            }
            for (int symbol = 0; symbol < codeLengthsSize; symbol++) {
                int length = codeLengths[symbol];
                if (length != 0) {
                    sorted[offsets[length]] = symbol;
                    offsets[length] = offsets[length] + 1;
                }
            }
            int tableSize = 1 << rootBits;
            // After placement, offsets[15] equals the number of symbols with a nonzero length.
            // With exactly one such symbol, every root slot decodes to it and the entry carries no
            // length bits.
            if (offsets[15] == 1) {
                for (int index = 0; index < tableSize; index++) {
                    table[offset + index] = sorted[0];
                }
                return;
            }
            int symbol = 0;
            // step is the stride between repeats of a code of the current length. For example,
            // with rootBits 8 a 3-bit code fills 256 / 8 = 32 root slots.
            int step = 2;
            for (int length = 1; length <= rootBits; length++) {
                while (count[length] > 0) {
                    fillTable(table, offset + key, step, tableSize, (sorted[symbol] | (length << 16)));
                    key = nextReversedCode(key, length);
                    count[length] = count[length] - 1;
                    symbol++;
                }
                step <<= 1;
            }
            // Codes longer than rootBits go to second-level tables linked from the root table.
            int mask = tableSize - 1;
            int low = -1;
            int currentOffset = offset;
            int subStep = 2;
            for (int length = rootBits + 1; length <= 15; length++) {
                while (count[length] > 0) {
                    // index is the low rootBits bits of the reversed code. A new second-level
                    // table starts whenever this prefix differs from the previous one.
                    int index = key & mask;
                    if (index != low) {
                        currentOffset += tableSize;
                        int tableBits = computeTableBits(count, length, rootBits);
                        // The root slot stores the total bit count (rootBits plus sub-table bits)
                        // and the sub-table's distance from that slot. A reader at slot index adds
                        // the low half to reach the sub-table.
                        table[offset + index] = ((tableBits + rootBits) << 16) | ((currentOffset - offset) - index);
                        tableSize = 1 << tableBits;
                        low = index;
                    }
                    // The bits above rootBits select the position inside the sub-table. The stored
                    // length counts only those extra bits.
                    fillTable(table, (key >> rootBits) + currentOffset, subStep, tableSize, ((length - rootBits) << 16) | sorted[symbol]);
                    symbol++;
                    key = nextReversedCode(key, length);
                    count[length] = count[length] - 1;
                }
                subStep <<= 1;
            }
        }
    }

    /**
     * Writes code at index+end-step, then index+end-2*step, and so on down to index. end must be a
     * positive multiple of step; for example, end 8 and step 2 writes offsets 6, 4, 2 and 0.
     */
    public static void fillTable(int[] table, int index, int step, int end, int code) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65539, null, new Object[]{table, Integer.valueOf(index), Integer.valueOf(step), Integer.valueOf(end), Integer.valueOf(code)}) == null) {
            do {
                end -= step;
                table[index + end] = code;
            } while (end > 0);
        }
    }

    /**
     * Advances a length-bit code as if its bits were reversed. It clears the set bits from the top
     * down to the first clear bit, then sets that bit. Example with length 3: key 6 (110) gives 1
     * (001), and key 3 (011) gives 7 (111).
     */
    public static int nextReversedCode(int key, int length) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(65537, null, key, length)) != null) {
            return invokeII.intValue;
        }
        int step = 1 << (length - 1);
        while ((key & step) != 0) {
            step >>= 1;
        }
        return (key & (step - 1)) + step;
    }

    /**
     * Starts with 2^(length-rootBits) free slots and subtracts the codes of each length. The
     * remainder is doubled for the next length, stopping when no room is left or length reaches
     * 15. Example with rootBits 8, one 9-bit code and two 10-bit codes: 2 slots minus 1 leaves 1,
     * which doubles to 2, minus 2 leaves 0, so the result is 2 bits.
     */
    public static int computeTableBits(int[] count, int length, int rootBits) {
        InterceptResult invokeLII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLII = interceptable.invokeLII(65538, null, count, length, rootBits)) != null) {
            return invokeLII.intValue;
        }
        int left = 1 << (length - rootBits);
        while (length < 15) {
            int remaining = left - count[length];
            if (remaining <= 0) {
                break;
            }
            length++;
            left = remaining << 1;
        }
        return length - rootBits;
    }
}

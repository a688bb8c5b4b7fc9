package com.baidu.newbridge.utils.function;

import java.util.LinkedList;

/**
 * 字符级文本对比：diffMain 给出把 text1 变成 text2 的片段序列（相同 / 删除 / 插入），
 * 按最长公共子序列对齐，相邻同类片段合并
 */
public class DiffMatchPatch {

    public enum Operation {
        DELETE, INSERT, EQUAL
    }

    public static class Diff {
        public Operation operation;
        public String text;

        public Diff(Operation operation, String text) {
            this.operation = operation;
            this.text = text;
        }
    }

    public LinkedList<Diff> diffMain(String text1, String text2) {
        if (text1 == null) {
            text1 = "";
        }
        if (text2 == null) {
            text2 = "";
        }
        int n = text1.length();
        int m = text2.length();
        // lcs[i][j]: length of the longest common subsequence of text1[i..] and text2[j..]
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                if (text1.charAt(i) == text2.charAt(j)) {
                    lcs[i][j] = lcs[i + 1][j + 1] + 1;
                } else {
                    lcs[i][j] = Math.max(lcs[i + 1][j], lcs[i][j + 1]);
                }
            }
        }
        LinkedList<Diff> diffs = new LinkedList<>();
        int i = 0;
        int j = 0;
        while (i < n && j < m) {
            if (text1.charAt(i) == text2.charAt(j)) {
                append(diffs, Operation.EQUAL, text1.charAt(i));
                i++;
                j++;
            } else if (lcs[i + 1][j] >= lcs[i][j + 1]) {
                append(diffs, Operation.DELETE, text1.charAt(i));
                i++;
            } else {
                append(diffs, Operation.INSERT, text2.charAt(j));
                j++;
            }
        }
        while (i < n) {
            append(diffs, Operation.DELETE, text1.charAt(i++));
        }
        while (j < m) {
            append(diffs, Operation.INSERT, text2.charAt(j++));
        }
        return diffs;
    }

    private static void append(LinkedList<Diff> diffs, Operation operation, char c) {
        Diff last = diffs.peekLast();
        if (last != null && last.operation == operation) {
            last.text = last.text + c;
        } else {
            diffs.add(new Diff(operation, String.valueOf(c)));
        }
    }
}

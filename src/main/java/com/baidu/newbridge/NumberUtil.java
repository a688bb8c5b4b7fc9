package com.baidu.newbridge;

/**
 * 数量显示的小工具：解析、取默认值、超过上限时显示为"上限+"
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * 解析整数，空值或无法解析时为 0
     */
    public static int toNumber(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 超过 max 时显示 "max+"，例如 120 与 99 得到 "99+"
     */
    public static String formatCount(int count, int max) {
        if (count > max) {
            return max + "+";
        }
        return String.valueOf(count);
    }

    /**
     * 字符串形式的数量超过 max 时显示 "max+"，无法解析时原样返回
     */
    public static String limitMax(String value, int max) {
        if (value == null) {
            return null;
        }
        try {
            return formatCount(Integer.parseInt(value.trim()), max);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static int getInt(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }
}

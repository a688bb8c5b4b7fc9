package com.baidu.crm.utils;

import com.baidu.crm.utils.date.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文字：当天日期用作"今天是否已提示"之类的标记。
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Today as "yyyy-MM-dd"; callers compare it with a stored day.
     */
    public static String getCurrentDate() {
        return DateUtil.getCurrDate("yyyy-MM-dd");
    }

    /**
     * The date and minute as "yyyy-MM-dd HH:mm"; an absent date gives "".
     */
    public static String formatDateText(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * count 天对应的毫秒数，用作弹窗间隔
     */
    public static long getMillisecondsByUnit(int count) {
        return count * 24L * 60 * 60 * 1000;
    }
}

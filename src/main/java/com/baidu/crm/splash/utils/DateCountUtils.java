/*
 * Decides whether a limited splash screen may be shown today and records each show. isShow prunes
 * the model's per-day list in place and checks its total against the limit. showSuccess then adds
 * one to today's entry. Call isShow before showing and showSuccess only after a show, since isShow
 * records nothing.
 */
package com.baidu.crm.splash.utils;

import com.baidu.crm.splash.model.ShowCountModel;
import com.baidu.crm.splash.model.ShowTimes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DateCountUtils {

    public static final String LONG_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Milliseconds in a day, 86,400,000, which fits in an int before widening.
     */
    public static final long DATETIME = 24 * 60 * 60 * 1000;

    // 总显示次数
    public static int allShowCount(ArrayList<ShowTimes> list) {
        int count = 0;
        if (list == null || list.size() == 0) {
            return 0;
        }
        for (ShowTimes times : list) {
            count += times.getCount();
        }
        return count;
    }

    // 当前日期的显示
    public static ShowTimes currentShowTime(String date, ArrayList<ShowTimes> list) {
        ShowTimes showTime = null;
        if (list == null || list.size() == 0) {
            return null;
        }
        for (ShowTimes times : list) {
            // The loop does not stop at a match, so if a date appears twice the last entry wins.
            if (date.equals(times.getDate())) {
                showTime = times;
            }
        }
        return showTime;
    }

    // 时间转字符串
    public static String dateToString(Date data, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        String time = "";
        try {
            // A formatting failure is swallowed and the empty string is returned.
            time = sdf.format(data);
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 进行时间计算
     *
     * @param openCount 类实例
     */
    public static boolean isShow(ShowCountModel openCount) {
        if (openCount == null) {
            return true;
        }
        if (openCount.getB2bScreenShowDays() == 0 || openCount.getB2bScreenShowTimesInDays() == 0) {
            // 展示的天数或展示的次数为零，代表无限制，返回可以展示
            return true;
        }

        ArrayList<ShowTimes> showTimesArray = openCount.getDates();
        if (showTimesArray == null) {
            return false;
        }
        String today = today();
        if (showTimesArray.size() != 0) {
            String first = showTimesArray.get(0).getDate();
            // Index 0 is the oldest day of the window; parsing gives midnight of that day in the
            // default time zone.
            long firstL = parserTimeStr(first, LONG_DATE_FORMAT);
            long days = System.currentTimeMillis() - firstL;
            // The int-by-long product is computed as a long. With a 3-day window, once 259,200,000
            // ms have passed since that midnight, remain is not negative, so the history is
            // dropped and a new window starts.
            long remain = days - (openCount.getB2bScreenShowDays() * DATETIME);
            if (remain >= 0) {
                showTimesArray.clear();
            }
        }
        ShowTimes current = currentShowTime(today, showTimesArray);
        int all = allShowCount(showTimesArray);

        // 展示后是否超过
        if (showTimesArray.size() < openCount.getB2bScreenShowDays()) {
            // Fewer days recorded than the window: the limit is a total across days, so with
            // days=3, times=5 and counts 2 and 3 the show is refused.
            if (all >= openCount.getB2bScreenShowTimesInDays()) {
                return false;
            }
        } else if (showTimesArray.size() == openCount.getB2bScreenShowDays()) {
            // Window full: if today is absent the history restarts; otherwise the show is allowed
            // only while the total is below the limit.
            if (all < openCount.getB2bScreenShowTimesInDays() || current == null) {
                if (current == null) {
                    showTimesArray.clear();
                }
            } else {
                return false;
            }
        } else {
            // More days than the window: only today's entry is kept, and the show is allowed.
            showTimesArray.clear();
            if (current != null) {
                showTimesArray.add(current);
            }
        }
        return true;
    }

    /**
     * 将格式化的时间转化成时间戳
     *
     * @param timeStr 时间
     * @param formatType 格式
     * @return  毫秒
     */
    public static long parserTimeStr(String timeStr, String formatType) {
        long timestamp = 0;
        SimpleDateFormat format = new SimpleDateFormat(formatType);
        try {
            Date date = format.parse(timeStr);
            timestamp = date.getTime();
        } catch (Exception e) {
            // On failure 0 is returned, so isShow sees the epoch as the first day and clears the
            // history.
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 显示成功计算时间
     *
     * @param openCount model
     */
    public static void showSuccess(ShowCountModel openCount) {
        if (openCount == null) {
            return;
        }
        if (openCount.getB2bScreenShowDays() == 0 || openCount.getB2bScreenShowTimesInDays() == 0) {
            return ;
        }
        ArrayList<ShowTimes> array = openCount.getDates();
        String today = today();
        ShowTimes current = currentShowTime(today, array);
        // Appending a new entry at 1 keeps the oldest day at index 0, where isShow reads it.
        if (current == null) {
            ShowTimes showTimes = new ShowTimes();
            showTimes.setCount(1);
            showTimes.setDate(today);
            array.add(showTimes);
        } else {
            int count = current.getCount();
            current.setCount(count + 1);
        }
    }

    /**
     * @return 得到今天的日期
     */
    public static String today() {
        return dateToString(new Date(), LONG_DATE_FORMAT);
    }

}

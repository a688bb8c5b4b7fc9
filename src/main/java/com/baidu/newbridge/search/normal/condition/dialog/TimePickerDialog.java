/*
 * Builds a bottom-sheet date picker with up to three scroll columns. The year column runs from
 * 1970 to the current year. When selectDay is set before creation, month and day columns are
 * added, capped so the current date is the latest date that can be chosen. Year and month
 * selection listeners rebuild the dependent columns and reset them to their first entry, so the
 * day count always fits the chosen month and leap year. Confirm reports the choice to the
 * OnPickerSelectListener as a zero-padded year-month-day string or as a bare year, then dismisses.
 * show builds the dialog once and re-shows the same instance afterwards.
 */
package com.baidu.newbridge.search.normal.condition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.condition.listener.OnPickerSelectListener;
import com.baidu.newbridge.view.picker.GetConfigReq;
import com.baidu.newbridge.view.picker.PickerScrollView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择弹窗
 */
public class TimePickerDialog {

    public Context context;
    /**
     * Assigned only by show(). The cancel and confirm handlers dismiss through this field, so they
     * depend on the dialog having been built by show().
     */
    public Dialog dialog;
    public OnPickerSelectListener mOnPickerSelectListener;//点击确定回调接口
    /**
     * Read both when the dialog is built and again on confirm to choose the output format.
     */
    public boolean selectDay;//true选择月日 false 选择年

    public TimePickerDialog(Context context) {
        this.context = context;
    }

    /**
     * 生成全部月份
     */
    private List<GetConfigReq.DatasBean> createMonData(int maxMonth) {
        List<GetConfigReq.DatasBean> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // A maxMonth of 0 means no cap. For example, maxMonth 5 yields entries 1月 to 5月 with
            // ids 1 to 5.
            if (maxMonth != 0 && i > maxMonth) {
                break;
            }
            GetConfigReq.DatasBean conditionModel = new GetConfigReq.DatasBean();
            conditionModel.setId(i);
            conditionModel.setCategoryName(i + "月");
            list.add(conditionModel);
        }
        return list;
    }

    /**
     * 生成全部日期
     */
    private List<GetConfigReq.DatasBean> createDayData(int year, int month, int maxDay) {
        List<GetConfigReq.DatasBean> list = new ArrayList<>();
        // Gregorian month lengths. Year 2000, month 2 gives 29 because it is divisible by 400.
        // Year 1900 gives 28 because it is a century year not divisible by 400.
        int dayMax = 31;
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                dayMax = 30;
                break;
            case 2:
                if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                    dayMax = 29;
                } else {
                    dayMax = 28;
                }
                break;
            default:
                break;
        }
        for (int i = 1; i <= dayMax; i++) {
            // A maxDay of 0 lists the whole month. Otherwise the list stops at maxDay, e.g. maxDay
            // 15 in a 31-day month yields days 1 to 15.
            if (maxDay != 0 && i > maxDay) {
                break;
            }
            GetConfigReq.DatasBean conditionModel = new GetConfigReq.DatasBean();
            conditionModel.setId(i);
            conditionModel.setCategoryName(i + "日");
            list.add(conditionModel);
        }
        return list;
    }

    /**
     * 生成全部年份
     */
    private List<GetConfigReq.DatasBean> createYearData() {
        List<GetConfigReq.DatasBean> list = new ArrayList<>();
        // The upper bound comes from the device clock at build time. Ids equal the year values, so
        // a year's position in the list is the year minus 1970.
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1970; i <= nowYear; i++) {
            GetConfigReq.DatasBean conditionModel = new GetConfigReq.DatasBean();
            conditionModel.setId(i);
            conditionModel.setCategoryName(i + "年");
            list.add(conditionModel);
        }
        return list;
    }

    /**
     * 获取当前 日 当前位置
     */
    private int getCurrentDayPosition(int day, List<GetConfigReq.DatasBean> list) {
        // Returns the index of the entry whose id equals day. It falls back to 0 when no entry
        // matches or the list is empty.
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == day) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 获取当前 月 当前位置
     */
    private int getCurrentMonthPosition(int month, List<GetConfigReq.DatasBean> list) {
        // Same lookup as for days, applied to month ids.
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == month) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 年份选择
     */
    private void onYearSelected(int year, PickerScrollView mo, List<GetConfigReq.DatasBean> moList, PickerScrollView y, int moMax, PickerScrollView d, int dayMax, GetConfigReq.DatasBean datasBean) {
        //年份改变月份数据
        if (datasBean.getId() == year) {//等于当前年
            // When the newly picked year is the current year, the capped month list is reused so
            // later months cannot be chosen. Any other year gets all twelve months.
            mo.setData(moList);
        } else {
            mo.setData(createMonData(0));
        }
        // Resets the month column before the day column below is rebuilt from the month selection.
        mo.setSelected(0);
        //年份改变,日份数据
        if (y.getSelect().getId() == year && mo.getSelect().getId() == moMax) {
            // Days are capped at today only when the year and month columns both hold the current
            // year and month. For example, if today is the 15th, the current month gives days 1 to
            // 15, while an earlier month gives its full length, such as 29 for February of a leap
            // year.
            d.setData(createDayData(y.getSelect().getId(), mo.getSelect().getId(), dayMax));
        } else {
            d.setData(createDayData(y.getSelect().getId(), mo.getSelect().getId(), 0));
        }
        // The day column also restarts at its first entry after each rebuild.
        d.setSelected(0);
    }

    /**
     * 月份选择
     */
    private void onMonthSelected(PickerScrollView y, int year, int moMax, PickerScrollView d, int dayMax, GetConfigReq.DatasBean datasBean) {
        // datasBean is the newly picked month, while the year comes from the year column's current
        // selection.
        if (y.getSelect().getId() == year && datasBean.getId() == moMax) {//等于当前年 当前月
            d.setData(createDayData(y.getSelect().getId(), datasBean.getId(), dayMax));
        } else {
            d.setData(createDayData(y.getSelect().getId(), datasBean.getId(), 0));
        }
        d.setSelected(0);
    }

    /**
     * 创建时间选择器view
     */
    public Dialog createDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.time_select_dialog_layout, null, false);
        final PickerScrollView y = contentView.findViewById(R.id.picker);
        final PickerScrollView mo = contentView.findViewById(R.id.picker_mo);
        final PickerScrollView d = contentView.findViewById(R.id.picker_day);
        List<GetConfigReq.DatasBean> list = createYearData();
        y.setData(list);
        // Starts on the last entry, which is the current year.
        y.setSelected(list.size() - 1);
        if (selectDay) {
            //选择日期
            final int nowYear = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, matching the month ids.
            final int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            final int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Capped at the current month. The year listener reuses this list whenever the current
            // year is picked again.
            final List<GetConfigReq.DatasBean> moList = createMonData(nowMonth);
            y.setOnSelectListener(datasBean -> onYearSelected(nowYear, mo, moList, y, nowMonth, d, nowDay, datasBean));
            mo.setVisibility(View.VISIBLE);
            mo.setData(moList);
            mo.setSelected(getCurrentMonthPosition(nowMonth, moList));
            mo.setOnSelectListener(datasBean -> onMonthSelected(y, nowYear, nowMonth, d, nowDay, datasBean));
            d.setVisibility(View.VISIBLE);
            // The initial selections are the current year and the current month, so the first day
            // list is capped at today.
            List<GetConfigReq.DatasBean> dayList = createDayData(y.getSelect().getId(), mo.getSelect().getId(), nowDay);
            d.setData(dayList);
            d.setSelected(getCurrentDayPosition(nowDay, dayList));
        }
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetConfigReq.DatasBean year = y.getSelect();
                if (mOnPickerSelectListener != null) {
                    if (selectDay) {
                        GetConfigReq.DatasBean month = mo.getSelect();
                        GetConfigReq.DatasBean day = d.getSelect();
                        StringBuilder moSb = new StringBuilder();
                        // Zero-pads the month and the day to two digits, e.g. year id Y with month
                        // 3 and day 7 produces Y-03-07.
                        if (month.getId() < 10) {
                            moSb.append("0");
                        } else {
                            moSb.append("");
                        }
                        moSb.append(month.getId());

                        StringBuilder dSb = new StringBuilder();
                        if (day.getId() < 10) {
                            dSb.append("0");
                        } else {
                            dSb.append("");
                        }
                        dSb.append(day.getId());
                        mOnPickerSelectListener.onSelect(year.getId() + "-" + moSb.toString() + "-" + dSb.toString());
                    } else {
                        // Year-only mode reports the year id as a string, with no month or day.
                        mOnPickerSelectListener.onSelect(String.valueOf(year.getId()));
                    }
                }
                // Dismisses whether or not a listener is set.
                dialog.dismiss();
            }
        });
        // show() stores this return value in the dialog field.
        return DialogUtils.showBottomDialog(context, contentView);
    }

    /**
     * 点击确定回调接口
     */
    public OnPickerSelectListener getOnTimePickerSelectListener() {
        return mOnPickerSelectListener;
    }

    /**
     * 点击确定回调接口
     */
    public void setOnTimePickerSelectListener(OnPickerSelectListener mOnPickerSelectListener) {
        this.mOnPickerSelectListener = mOnPickerSelectListener;
    }

    /**
     * true选择月日 false 选择年
     */
    public void setSelectDay(boolean selectDay) {
        this.selectDay = selectDay;
    }

    public void show() {
        // The first call builds the dialog through createDialog. Later calls re-show the cached
        // instance, so changing selectDay after the first show has no effect. Exceptions from
        // re-showing are printed and otherwise ignored.
        if (dialog == null) {
            dialog = createDialog();
        } else {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

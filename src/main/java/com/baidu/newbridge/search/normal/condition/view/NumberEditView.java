/*
 * A two-field minimum/maximum range input that runs in one of two modes, chosen by setEditType. In
 * typed mode (registered capital, insured count), one shared text watcher reports every edit with
 * the raw texts and restyles the frame, and losing focus checks the order of the two numbers. In
 * picker mode (year or date), the fields cannot take focus. A tap opens a shared TimePickerDialog,
 * the picked value is checked against the other field, and checkCallback reports both ends with
 * empty ones filled by defaults. Every method relies on init having bound the child views, and
 * picker setup reads the type field, so setEditType must store it first.
 */
package com.baidu.newbridge.search.normal.condition.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.search.normal.condition.dialog.TimePickerDialog;
import com.baidu.newbridge.search.normal.condition.listener.OnNumberEditChangeListener;
import com.baidu.newbridge.search.normal.condition.listener.OnNumberEditSelectListener;
import com.baidu.newbridge.search.normal.condition.listener.OnPickerSelectListener;
import com.baidu.newbridge.search.normal.model.ValueSpaceData;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.xin.aiqicha.R;

import java.util.Calendar;

/**
 * 金额 输入
 */
public class NumberEditView extends BaseView {
    /**
     * Mode codes passed to setEditType; TYPE_EDIT and any unrecognised value hide the whole view.
     */
    public static final int TYPE_EDIT = 0;
    public static final int TYPE_TIME_SELECT = 1;
    public static final int TYPE_REGIST_CAP = 2;    // 注册资本
    public static final int TYPE_INSURE_NUM = 3;    // 参保人数
    /**
     * Uses the same picker setup as TYPE_TIME_SELECT, but the dialog runs in day mode and values
     * are hyphen-separated year-month-day strings.
     */
    public static final int TYPE_DAY_SELECT = 4;
    public EditText leftEdit;
    public EditText rightEdit;
    public View centerLine;
    public ImageView leftDelete;
    public ImageView rightDelete;
    public OnNumberEditChangeListener onNumberEditChangeListener;
    public OnNumberEditSelectListener onNumberEditSelectListener;
    public View editLayout;
    /**
     * Assigned only in typed mode; reset detaches it while clearing so the clear is not reported
     * as an edit.
     */
    public TextWatcher textWatcher;
    /**
     * Message toasted when the maximum is below the minimum; chosen per mode in timeSelect or
     * registCap.
     */
    public String errorToast;
    /**
     * Decides the defaults in checkCallback and whether the lazily built dialog uses day mode.
     */
    public int type;

    /**
     * Hold the last values given to setText, including "0" or empty values that were not written
     * into the fields.
     */
    public String leftText;
    public String rightText;

    /**
     * Built on the first tap and then reused, so its day/year mode is fixed from the type at that
     * moment.
     */
    public TimePickerDialog timePickerDialog;

    public NumberEditView(@NonNull Context context) {
        super(context);
    }

    public NumberEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_number_edit;
    }

    @Override
    public void init(Context context) {
        leftEdit = findViewById(R.id.left_edit);
        rightEdit = findViewById(R.id.right_edit);
        centerLine = findViewById(R.id.center_line);
        leftDelete = findViewById(R.id.left_delete);
        rightDelete = findViewById(R.id.right_delete);
        editLayout = findViewById(R.id.edit_layout);
    }


    /**
     * Restyles after setting because in picker mode, or before a mode is set, no shared watcher
     * calls changeLineColor.
     */
    public void updateText(String leftText, String rightText) {
        setText(leftText, rightText);
        changeLineColor();
    }

    /**
     * An empty or "0" value leaves that field's current text untouched rather than clearing it;
     * for example, ("0", "100") changes only the right field.
     */
    public void setText(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
        if (!TextUtils.isEmpty(leftText) && !"0".equals(leftText)) {
            leftEdit.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText) && !"0".equals(rightText)) {
            rightEdit.setText(rightText);
        }
    }

    /**
     * In picker mode textWatcher is null, so the per-field watchers stay attached and still fire
     * for the clears below.
     */
    public void reset() {
        if (textWatcher != null) {
            leftEdit.removeTextChangedListener(textWatcher);
            rightEdit.removeTextChangedListener(textWatcher);
            // re-attach the watcher after the cleared text has been applied
            post(new Runnable() {
                @Override
                public void run() {
                    leftEdit.addTextChangedListener(textWatcher);
                    rightEdit.addTextChangedListener(textWatcher);
                }
            });
        }
        // Hides the cursors after clearing so neither field looks active.
        leftEdit.setText("");
        rightEdit.setText("");
        leftEdit.setCursorVisible(false);
        rightEdit.setCursorVisible(false);
        changeLineColor();
    }

    /**
     * Each call installs new listeners; the type is stored first because timeSelect reads it.
     */
    public void setEditType(int type) {
        this.type = type;
        if (type == TYPE_TIME_SELECT) {
            timeSelect();
        } else if (type == TYPE_REGIST_CAP || type == TYPE_INSURE_NUM) {
            registCap(type);
        } else if (type == TYPE_DAY_SELECT) {
            timeSelect();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Reports through checkCallback, so a remaining right value is sent with the left end
     * defaulted.
     */
    public void clearLeftEdit() {
        leftEdit.setText("");
        checkCallback();
    }

    /**
     * Returns null only when both fields are empty; otherwise either end may still be an empty
     * string.
     */
    public ValueSpaceData getEditText() {
        ValueSpaceData valueSpaceData = new ValueSpaceData();
        valueSpaceData.start = (leftEdit.getText().toString());
        valueSpaceData.end = (rightEdit.getText().toString());
        if (TextUtils.isEmpty(valueSpaceData.start) && TextUtils.isEmpty(valueSpaceData.end)) {
            return null;
        }
        return valueSpaceData;
    }

    /**
     * Highlighted styling applies as soon as either field has text; the neutral look needs both
     * fields empty.
     */
    private void changeLineColor() {
        if (TextUtils.isEmpty(leftEdit.getText()) && TextUtils.isEmpty(rightEdit.getText())) {
            centerLine.setBackgroundResource(R.color._848691);
            editLayout.setBackgroundResource(R.drawable.auto_list_text_view_item_bg);
        } else {
            centerLine.setBackgroundResource(R.color.customer_theme_color2);
            editLayout.setBackgroundResource(R.drawable.multi_select_list_text_view_item_checked_bg);
        }
    }

    /**
     * Sends the raw texts with no defaults; only the typed-mode watcher calls it.
     */
    private void callbackClick() {
        if (onNumberEditSelectListener != null) {
            onNumberEditSelectListener.onSelect(leftEdit.getText().toString(), rightEdit.getText().toString());
        }
    }

    /**
     * Disabling focus makes a tap reach the click listener, which opens the picker instead of a
     * keyboard.
     */
    private void timeSelect() {
        leftEdit.setCursorVisible(false);
        leftEdit.setFocusable(false);
        leftEdit.setFocusableInTouchMode(false);
        leftEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerDialog(leftEdit);
            }
        });
        leftEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    leftEdit.setCursorVisible(true);
                }
            }
        });
        leftEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each field's delete icon and cursor follow its own content; onChange reports only
            // whether this field is empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (onNumberEditChangeListener != null) {
                    onNumberEditChangeListener.onChange(TextUtils.isEmpty(s.toString()));
                }
                changeLineColor();
                if (!TextUtils.isEmpty(s.toString())) {
                    leftDelete.setVisibility(VISIBLE);
                    leftEdit.setCursorVisible(true);
                } else {
                    leftDelete.setVisibility(GONE);
                    leftEdit.setCursorVisible(false);
                }
            }
        });
        rightEdit.setCursorVisible(false);
        rightEdit.setFocusable(false);
        rightEdit.setFocusableInTouchMode(false);
        rightEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerDialog(rightEdit);
            }
        });
        rightEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rightEdit.setCursorVisible(true);
                }
            }
        });
        rightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onNumberEditChangeListener != null) {
                    onNumberEditChangeListener.onChange(TextUtils.isEmpty(s.toString()));
                }
                changeLineColor();
                if (!TextUtils.isEmpty(s.toString())) {
                    rightDelete.setVisibility(VISIBLE);
                    rightEdit.setCursorVisible(true);
                } else {
                    rightDelete.setVisibility(GONE);
                    rightEdit.setCursorVisible(false);
                }
            }
        });
        // The year-range message is the default; day mode replaces it and sets date hints, while
        // year mode keeps the layout's hints.
        errorToast = "最高年限不能小于最低年限";
        if (type == TYPE_DAY_SELECT) {
            leftEdit.setHint("开始日期");
            rightEdit.setHint("结束日期");
            errorToast = "结束日期不能小于开始日期";
        }
        // Clearing through the icon also reports the new range, so listeners never keep a stale
        // value.
        leftDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftEdit.setText("");
                checkCallback();
            }
        });
        rightDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rightEdit.setText("");
                checkCallback();
            }
        });
    }

    /**
     * If both fields are empty, two empty strings are reported unchanged; defaults apply only when
     * at least one end is set. For example, with a left date set, the right date empty and today
     * being year Y, month 3, day 7, the right end becomes "Y-03-07".
     */
    private void checkCallback() {
        if (onNumberEditSelectListener != null) {
            String leftText = leftEdit.getText().toString();
            String rightText = rightEdit.getText().toString();
            if (!TextUtils.isEmpty(leftText) || !TextUtils.isEmpty(rightText)) {
                if (type == TYPE_DAY_SELECT) {
                    // Calendar.MONTH is zero-based, hence the +1 on the next line.
                    int yearInt = Calendar.getInstance().get(Calendar.YEAR);
                    int monthInt = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    int dayInt = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    if (TextUtils.isEmpty(leftText)) {
                        leftText = "1970-01-01";
                    }
                    // Zero-padding keeps the default in the same two-digit form as picked dates,
                    // so checkTime splits it into matching parts; month 3 becomes "03".
                    String monthStr = monthInt + "";
                    if (monthInt < 10) {
                        monthStr = "0" + monthInt;
                    }
                    String dayStr = dayInt + "";
                    if (dayInt < 10) {
                        dayStr = "0" + dayInt;
                    }
                    if (TextUtils.isEmpty(rightText)) {
                        rightText = yearInt + "-" + monthStr + "-" + dayStr;
                    }
                } else {
                    // Year mode defaults the left end to a fixed earliest year and the right end
                    // to the current year.
                    int yearInt = Calendar.getInstance().get(Calendar.YEAR);
                    if (TextUtils.isEmpty(leftText)) {
                        leftText = "1970";
                    }
                    if (TextUtils.isEmpty(rightText)) {
                        rightText = yearInt + "";
                    }
                }
            }
            onNumberEditSelectListener.onSelect(leftText, rightText);
        }
    }

    /**
     * The listener is replaced on every tap so that it writes into the field that was tapped.
     */
    private void showTimePickerDialog(final EditText text) {
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerDialog(getContext());
            timePickerDialog.setSelectDay(type == TYPE_DAY_SELECT);
        }
        timePickerDialog.setOnTimePickerSelectListener(new OnPickerSelectListener() {
            @Override
            public void onSelect(String time) {
                // A rejected pick leaves the field unchanged, yet checkCallback still runs and
                // reports the current values.
                boolean isCheck = checkInput(time, (text == leftEdit));
                if (isCheck) {
                    text.setText(time);
                }
                checkCallback();
            }
        });
        timePickerDialog.show();

    }

    /**
     * Focus loss only toasts on a bad order; it neither clears nor blocks the input.
     */
    private void registCap(int type) {
        if (type == TYPE_REGIST_CAP) {
            leftEdit.setHint("最低金额(万)");
            rightEdit.setHint("最高金额(万)");
            errorToast = "最高金额不能小于最低金额";
        } else if (type == TYPE_INSURE_NUM) {
            leftEdit.setHint("最低人数(人)");
            rightEdit.setHint("最高人数(人)");
            errorToast = "最高人数不能小于最低人数";
        }
        // Validates the field that just lost focus against the other field.
        leftEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkMoneyInput(true);
                } else {
                    leftEdit.setCursorVisible(true);
                }
            }
        });
        rightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkMoneyInput(false);
                } else {
                    rightEdit.setCursorVisible(true);
                }
            }
        });
        // One watcher serves both fields, so onChange reflects the emptiness of whichever field
        // changed, not of the pair.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onNumberEditChangeListener != null) {
                    onNumberEditChangeListener.onChange(TextUtils.isEmpty(s.toString()));
                }
                callbackClick();
                changeLineColor();
            }
        };
        leftEdit.addTextChangedListener(textWatcher);
        rightEdit.addTextChangedListener(textWatcher);
    }

    /**
     * A parsed value of 0 counts as unset. Leaving the left field with left 50 and right 20 toasts
     * and returns false, while left 50 and right 0 passes. The right-field branch also needs the
     * left value to be above 0.
     */
    private boolean checkMoneyInput(boolean isLeft) {
        int leftNum = NumberUtils.parserInt(leftEdit.getText());
        int rightNum = NumberUtils.parserInt(rightEdit.getText());
        if (isLeft) {
            if (rightNum > 0 && rightNum < leftNum) {
                ToastUtil.showToastCenter(errorToast);
                return false;
            }
        } else if (leftNum > 0 && rightNum > 0 && leftNum > rightNum) {
            ToastUtil.showToastCenter(errorToast);
            return false;
        }
        return true;
    }

    /**
     * Compares the candidate with the other field's current text; an empty other field accepts any
     * value.
     */
    private boolean checkInput(String money, boolean isLeft) {
        String leftEditText = leftEdit.getText().toString();
        String rightEditText = rightEdit.getText().toString();
        if (isLeft) {
            if (!TextUtils.isEmpty(rightEditText) && checkTime(money, rightEditText)) {
                ToastUtil.showToastCenter(errorToast);
                return false;
            }
        } else {
            if (!TextUtils.isEmpty(leftEditText) && checkTime(leftEditText, money)) {
                ToastUtil.showToastCenter(errorToast);
                return false;
            }
        }


        return true;
    }

    /**
     * Returns true when the start is later than the end. Dates compare part by part, and the first
     * differing part decides: [Y, 5, 10] against [Y, 4, 30] gives true because 5 > 4. Equal dates
     * give false. Only the start is tested for "-", and the end must have at least as many parts.
     */
    private boolean checkTime(String startTime, String endTime) {
        if (startTime.contains("-")) {
            String[] startStringLists = startTime.split("-");
            String[] endStringLists = endTime.split("-");
            for (int i = 0; i < startStringLists.length; i++) {
                if (NumberUtils.parserInt(startStringLists[i]) > NumberUtils.parserInt(endStringLists[i])) {
                    return true;
                } else if (NumberUtils.parserInt(startStringLists[i]) < NumberUtils.parserInt(endStringLists[i])) {
                    return false;
                }
            }
            return false;
        } else {
            // Plain years compare as integers; for example, "2015" against "2010" gives true.
            return NumberUtils.parserInt(startTime) > NumberUtils.parserInt(endTime);
        }
    }

    /**
     * Changes the existing layout params in place, making the frame wrap its content and giving
     * both fields the given height.
     */
    public void setEditHeight(int width, int height) {
        ViewGroup.LayoutParams editLayoutParams = editLayout.getLayoutParams();
        editLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        rightEdit.getLayoutParams().height = height;
        leftEdit.getLayoutParams().height = height;
    }

    public void setOnNumberEditChangeListener(OnNumberEditChangeListener onNumberEditChangeListener) {
        this.onNumberEditChangeListener = onNumberEditChangeListener;
    }

    public OnNumberEditChangeListener getOnNumberEditChangeListener() {
        return onNumberEditChangeListener;
    }

    public OnNumberEditSelectListener getOnNumberEditSelectListener() {
        return onNumberEditSelectListener;
    }

    /**
     * Read at each report, so it can be set or replaced at any time after construction.
     */
    public void setOnNumberEditSelectListener(OnNumberEditSelectListener onNumberEditSelectListener) {
        this.onNumberEditSelectListener = onNumberEditSelectListener;
    }
}

/*
 * Provides a two-field start/end range input whose behaviour is chosen by setEditType: year mode
 * fills the fields from a NumberPickerDialog, and amount mode lets the user type. Any other type
 * hides the whole view. In both modes, edits go to the change listener with an emptiness flag and
 * to the select listener with the start and end strings, and updateCenterLine recolors the
 * divider. init must have cached the child views before setEditType runs, and each setEditType
 * call attaches new listeners to the fields.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.commonkit.toast.ToastUtil;
import com.baidu.newbridge.search.normal.condition.dialog.NumberPickerDialog;
import com.baidu.newbridge.search.normal.condition.listener.NumberEditChangeListener;
import com.baidu.newbridge.search.normal.condition.listener.NumberEditSelectListener;
import com.baidu.newbridge.search.normal.model.ValueSpaceData;
import com.baidu.newbridge.utils.function.NumberParser;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.xin.aiqicha.R;

import java.util.Calendar;

public class NumberEditView extends BaseView {

    private EditText leftEdit, rightEdit;
    private NumberEditSelectListener selectListener;
    private NumberEditChangeListener changeListener;
    /**
     * Only created in amount mode; reset uses a non-null value to know that a shared watcher must
     * be detached and re-attached.
     */
    private TextWatcher textWatcher;
    private View centerLine;
    /**
     * Set by the chosen mode and shown as a toast whenever a range check fails.
     */
    private String errorMessage;
    private ImageView leftDelete, rightDelete;
    /**
     * Created lazily on the first picker tap and shared by both fields.
     */
    private NumberPickerDialog numberPickerDialog;

    public NumberEditView(@NonNull Context context) {
        super(context);
    }

    public NumberEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NumberEditSelectListener getOnNumberEditSelectListener() {
        return selectListener;
    }

    public void setOnNumberEditSelectListener(NumberEditSelectListener listener) {
        this.selectListener = listener;
    }

    public NumberEditChangeListener getOnNumberEditChangeListener() {
        return changeListener;
    }

    public void setOnNumberEditChangeListener(NumberEditChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Every other method dereferences these cached children, so they must all exist in
     * view_number_edit.
     */
    @Override
    protected void init(Context context) {
        leftEdit = findViewById(R.id.left_edit);
        rightEdit = findViewById(R.id.right_edit);
        centerLine = findViewById(R.id.center_line);
        leftDelete = findViewById(R.id.left_delete);
        rightDelete = findViewById(R.id.right_delete);
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.view_number_edit;
    }

    /**
     * Returns null only when both sides are empty, so callers can treat that as no condition. If
     * one side is filled, the other stays an empty string: start "2000" gives end "". There is no
     * year fallback here, unlike notifyValueChanged.
     */
    public ValueSpaceData getEditText() {
        ValueSpaceData valueSpace = new ValueSpaceData();
        valueSpace.start = leftEdit.getText().toString();
        valueSpace.end = rightEdit.getText().toString();
        if (TextUtils.isEmpty(valueSpace.start) && TextUtils.isEmpty(valueSpace.end)) {
            return null;
        }
        return valueSpace;
    }

    public void setEditType(int type) {
        if (type == 1) {
            setupYearMode();
        } else if (type == 2) {
            setupAmountMode();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Clearing the fields in amount mode would otherwise fire the shared watcher and report an
     * empty range to both listeners. The year-mode watchers are anonymous and stay attached, so
     * there they still run on the clear.
     */
    public void reset() {
        if (textWatcher != null) {
            // Detach the watcher while clearing, re-attach afterwards
            leftEdit.removeTextChangedListener(textWatcher);
            rightEdit.removeTextChangedListener(textWatcher);
            // The re-attach is posted, so it runs on a later main-thread pass after this method
            // has finished clearing.
            post(this::addTextWatchers);
        }
        leftEdit.setText("");
        rightEdit.setText("");
        // The cursors are hidden and the divider is refreshed by hand, because the detached
        // watcher will not do it.
        leftEdit.setCursorVisible(false);
        rightEdit.setCursorVisible(false);
        updateCenterLine();
    }

    private void addTextWatchers() {
        leftEdit.addTextChangedListener(textWatcher);
        rightEdit.addTextChangedListener(textWatcher);
    }

    private void setupAmountMode() {
        leftEdit.setHint("最低金额");
        rightEdit.setHint("最高金额");
        errorMessage = "最高金额不能小于最低金额";
        findViewById(R.id.last_text).setVisibility(VISIBLE);
        // Losing focus only runs the range check, which toasts on a bad pair but leaves both typed
        // values in place.
        leftEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkRange(true);
                } else {
                    leftEdit.setCursorVisible(true);
                }
            }
        });
        rightEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkRange(false);
                } else {
                    rightEdit.setCursorVisible(true);
                }
            }
        });
        // One watcher serves both fields, so the change listener learns only whether the field
        // just edited is empty. It does not learn whether the whole range is empty.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changeListener != null) {
                    changeListener.onEditChange(TextUtils.isEmpty(s.toString()));
                }
                // Raw text is passed on, so an empty side arrives as an empty string, with no
                // default filled in.
                notifySelectListener();
                updateCenterLine();
            }
        };
        leftEdit.addTextChangedListener(textWatcher);
        rightEdit.addTextChangedListener(textWatcher);
    }

    private void notifySelectListener() {
        if (selectListener != null) {
            selectListener.onNumberSelect(leftEdit.getText().toString(),
                    rightEdit.getText().toString());
        }
    }

    /**
     * With focus disabled, tapping does not open a keyboard and instead reaches the click listener
     * that opens the picker. Text changes only through the picker or the delete icons.
     */
    private void setupYearMode() {
        leftEdit.setCursorVisible(false);
        leftEdit.setFocusable(false);
        leftEdit.setFocusableInTouchMode(false);
        leftEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker(leftEdit);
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

        // This watcher does not notify the select listener. In year mode that happens only through
        // notifyValueChanged, from a pick or a delete.
        leftEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changeListener != null) {
                    changeListener.onEditChange(TextUtils.isEmpty(s.toString()));
                }

                updateCenterLine();
                // The delete icon and cursor follow whether the field has text, so an empty field
                // shows no delete control.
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
                showPicker(rightEdit);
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
                if (changeListener != null) {
                    changeListener.onEditChange(TextUtils.isEmpty(s.toString()));
                }

                updateCenterLine();
                if (!TextUtils.isEmpty(s.toString())) {
                    rightDelete.setVisibility(VISIBLE);
                    rightEdit.setCursorVisible(true);
                } else {
                    rightDelete.setVisibility(GONE);
                    rightEdit.setCursorVisible(false);
                }
            }
        });

        errorMessage = "最高年限不能小于最低年限";
        findViewById(R.id.last_text).setVisibility(GONE);

        // Clearing a bound reports the range again, so an emptied side falls back to its default
        // year.
        leftDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftEdit.setText("");
                notifyValueChanged();
            }
        });

        rightDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rightEdit.setText("");
                notifyValueChanged();
            }
        });

    }

    /**
     * The select listener is replaced on every call, so a pick is applied to the field tapped most
     * recently, even though the dialog instance is shared.
     */
    private void showPicker(final EditText editText) {
        if (numberPickerDialog == null) {
            numberPickerDialog = new NumberPickerDialog(getContext());
        }
        numberPickerDialog.setOnSelectListener(option -> applyPickedValue(editText, option));
        numberPickerDialog.show();
    }

    /**
     * A pick rejected by the range check leaves the field unchanged, but the listener is still
     * told the current range.
     */
    private void applyPickedValue(EditText editText, int num) {
        boolean isLeft = editText == leftEdit;
        if (checkNumberRange(num, isLeft)) {
            editText.setText(String.valueOf(num));
        }
        notifyValueChanged();
    }

    /**
     * If one side is set, the missing side is filled in: start "2005" with an empty end reports
     * "2005" and the current calendar year, and an empty start becomes "1970". If both are empty,
     * two empty strings are reported.
     */
    private void notifyValueChanged() {
        if (selectListener != null) {
            String start = leftEdit.getText().toString();
            String end = rightEdit.getText().toString();

            // An empty bound falls back to 1970 or the current year
            if (!TextUtils.isEmpty(start) || !TextUtils.isEmpty(end)) {
                int endYear = Calendar.getInstance().get(Calendar.YEAR);
                start = TextUtils.isEmpty(start) ? "1970" : start;
                end = TextUtils.isEmpty(end) ? endYear + "" : end;
            }

            selectListener.onNumberSelect(start, end);
        }
    }

    /**
     * Checks a candidate value against the other field before it is written. A parsed bound of 0
     * or less counts as unset, and equal values pass. Example: end is 2010 and the user picks 2015
     * for the start; 2010 < 2015, so the toast shows and false is returned.
     */
    private boolean checkNumberRange(int num, boolean isLeft) {
        int startNum = NumberParser.toInt(leftEdit.getText());
        int endNum = NumberParser.toInt(rightEdit.getText());
        if (isLeft) {
            if (endNum > 0 && endNum < num) {
                ToastUtil.showToast(errorMessage);
                return false;
            }
        } else {
            if (startNum > 0 && startNum > num) {
                ToastUtil.showToast(errorMessage);
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the two values already entered, not a candidate. Both branches fail only when end
     * is above 0 and below start, so for start 500 and end 100 either branch toasts and returns
     * false. An empty end never fails.
     */
    private boolean checkRange(boolean isLeft) {
        int startNum = NumberParser.toInt(leftEdit.getText());
        int endNum = NumberParser.toInt(rightEdit.getText());
        if (isLeft) {
            if (endNum > 0 && endNum < startNum) {
                ToastUtil.showToast(errorMessage);
                return false;
            }
        } else {
            if (endNum > 0 && startNum > endNum) {
                ToastUtil.showToast(errorMessage);
                return false;
            }
        }
        return true;
    }

    /**
     * The divider is grey only while both fields are empty; text in either field switches it to
     * the theme color.
     */
    private void updateCenterLine() {
        if (TextUtils.isEmpty(leftEdit.getText()) && TextUtils.isEmpty(rightEdit.getText())) {
            centerLine.setBackgroundResource(R.color._FF999999);
        } else {
            centerLine.setBackgroundResource(R.color.customer_theme_color);
        }
    }
}

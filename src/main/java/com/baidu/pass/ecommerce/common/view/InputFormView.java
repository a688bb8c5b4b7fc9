/*
 * A text-input row whose constructor reads styled XML attributes into public fields, after which
 * initViews inflates the layout and applies them to the edit text, icon and bottom line. The view
 * listens to its own children: focus changes on the edit text toggle the clear icon and send begin
 * or end statistics events chosen by inputType, and a click on the clear icon empties the text.
 * setDarkMode recolors hint, text and line and stores a flag that the updateCleanBtnStatus
 * overloads read to show the clear icon's dark overlay.
 */
package com.baidu.pass.ecommerce.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.newbridge.StatisticsHelper;
import com.baidu.pass.ecommerce.view.LengthLimitEditText;
import com.baidu.sapi2.ecommerce.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 文本输入视图
 *
 */
public class InputFormView extends RelativeLayout implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * 最大字符长度
     */
    public int maxLength;

    /**
     * 最小行数
     */
    public int minLines;

    /**
     * 底部分割线
     */
    public boolean showBottomLine;

    /**
     * 左侧图标资源，为0时不显示图标
     */
    public int iconResId;

    /**
     * 单行显示
     */
    public boolean singleLine;

    /**
     * 提示文字
     */
    public String hint;

    /**
     * 电话输入控制
     */
    public boolean phoneInput;

    /**
     * 输入框类型
     */
    public InputType inputType;

    /**
     * 输入框
     */
    public LengthLimitEditText editText;

    /**
     * 叉
     */
    public ImageView cleanIcon;

    /**
     * 清除icon夜间遮罩
     */
    public View cleanIconDarkShape;

    /**
     * 左侧小图标
     */
    public ImageView icon;

    /**
     * 底部分割线
     */
    public View bottomLine;

    /**
     * Layout holding the clear icon, found in initViews.
     */
    public FrameLayout mCleanEtLayout;

    /**
     * Set by setDarkMode and read by both updateCleanBtnStatus overloads to decide whether the
     * clear icon's dark overlay is shown.
     */
    public boolean darkMode = false;


    /**
     * Selects which pair of statistics event names trackEditEvent sends.
     */
    public enum InputType {
        PHONE,  //电话
        NAME,   //姓名
        DETAIL  //详细地址
    }


    /**
     * Inflation constructor; passing 0 means no default style attribute is applied.
     */
    public InputFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 获取TypedArray对象, 固定写法
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SapiSDKInputFormView
                , defStyle, 0);
        // Defaults when an attribute is absent: bottom line shown, no icon (0), one minimum line,
        // multi-line, max length 1000, no phone keypad; hint may be null.
        showBottomLine = typedArray.getBoolean(R.styleable.SapiSDKInputFormView_SapiSdkShowInputBottomLine, true);
        iconResId = typedArray.getResourceId(R.styleable.SapiSDKInputFormView_SapiSdkInputIcon, 0);
        minLines = typedArray.getInt(R.styleable.SapiSDKInputFormView_SapiSdkMinLines, 1);
        singleLine = typedArray.getBoolean(R.styleable.SapiSDKInputFormView_SapiSdkSingleLine, false);
        hint = typedArray.getString(R.styleable.SapiSDKInputFormView_SapiSdkHint);
        maxLength = typedArray.getInt(R.styleable.SapiSDKInputFormView_SapiSdkMaxLength, 1000);
        phoneInput = typedArray.getBoolean(R.styleable.SapiSDKInputFormView_SapiSdkInputPhone, false);
        // Returns the array to the shared pool, so it must come after the last read.
        typedArray.recycle();
        // Must run after the fields are read, because initViews applies them to the inflated
        // children.
        initViews();
    }


    /**
     * 初始化界面视图
     */
    public final void initViews() {
        // With attachToRoot true the layout's children are added to this view and the return value
        // is this view, so the lookups below search among them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sapi_sdk_common_input_form, this, true);

        editText = view.findViewById(R.id.sapi_sdk_input_et);
        icon = view.findViewById(R.id.sapi_sdk_input_icon);
        bottomLine = view.findViewById(R.id.sapi_sdk_input_line);
        cleanIcon = view.findViewById(R.id.sapi_sdk_input_clean_icon);
        mCleanEtLayout = view.findViewById(R.id.sapi_sdk_input_clean_layout);
        cleanIconDarkShape = view.findViewById(R.id.sapi_sdk_input_clean_icon_dark_shape);
        // This view handles both the clear icon's clicks and the edit text's focus changes through
        // onClick and onFocusChange below.
        cleanIcon.setOnClickListener(this);
        editText.setOnFocusChangeListener(this);
        editText.setLengthLimit(maxLength);
        editText.setMinLines(minLines);
        editText.setSingleLine(singleLine);
        // Only switches to the phone keypad when set; otherwise the layout's input type is kept.
        if (phoneInput) {
            editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        }
        // INVISIBLE rather than GONE keeps the line's space in the layout while hidden.
        bottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.INVISIBLE);
        // 0 is the getResourceId default for a missing icon attribute; GONE then removes the
        // icon's space entirely.
        if (iconResId == 0) {
            icon.setVisibility(GONE);
        } else {
            icon.setVisibility(VISIBLE);
            icon.setImageResource(iconResId);
        }
        editText.setHint(hint);
    }

    /**
     * 统计事件
     *
     * @param isBegin 是否开始编辑
     */
    public final void trackEditEvent(boolean isBegin) {
        // Stays null until setInputType is called, in which case no event is sent.
        if (inputType == null) {
            return;
        }
        // For example NAME with isBegin true sends "editaddr-begin-name", and with false
        // "editaddr-end-name".
        if (inputType == InputType.NAME) {
            if (isBegin) {
                StatisticsHelper.onEvent("editaddr-begin-name");
            } else {
                StatisticsHelper.onEvent("editaddr-end-name");
            }
        } else if (inputType == InputType.PHONE) {
            if (isBegin) {
                StatisticsHelper.onEvent("editaddr-begin-phone");
            } else {
                StatisticsHelper.onEvent("editaddr-end-phone");
            }
        } else if (inputType == InputType.DETAIL) {
            if (isBegin) {
                StatisticsHelper.onEvent("editaddr-begin-address");
            } else {
                StatisticsHelper.onEvent("editaddr-end-address");
            }
        }
    }


    public LengthLimitEditText getEditText() {
        return editText;
    }

    public ImageView getImg() {
        return icon;
    }

    public ImageView getCleanImg() {
        return cleanIcon;
    }

    /**
     * 清空输入框焦点
     */
    @Override
    public void clearFocus() {
        // Delegates to the edit text, so if it held focus onFocusChange runs with hasFocus false
        // and hides the clear icon.
        editText.clearFocus();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The id check limits clearing to the clear icon, while the tracking call below runs for
        // any clicked view.
        if (v.getId() == R.id.sapi_sdk_input_clean_icon) {
            // Empties the input and hides the icon, since there is nothing left to clear.
            editText.setText("");
            cleanIcon.setVisibility(View.GONE);
        }
        // Reports the click to the Sensors Data analytics library, which the annotation above also
        // targets.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the clear icon only when text exists, e.g. "abc" shows it and ""
        // hides it; losing focus always hides it. The dark overlay is not changed here.
        if (hasFocus) {
            String text = editText.getText().toString();
            cleanIcon.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
        } else {
            cleanIcon.setVisibility(View.GONE);
        }
        // hasFocus true sends the begin event and false the end event.
        trackEditEvent(hasFocus);
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        // Only true applies the dark colors; false just stores the flag and leaves the current
        // colors unchanged.
        if (darkMode) {
            editText.setHintTextColor(getResources().getColor(R.color.sapi_sdk_addr_edit_input_hint_text_dark_color));
            editText.setTextColor(getResources().getColor(R.color.sapi_sdk_addr_edit_input_text_dark_color));
            bottomLine.setBackgroundColor(getResources().getColor(R.color
                    .sapi_sdk_addr_edit_input_bottom_line_bg_dark_color));
        }
    }

    /**
     * Leaves the clear icon as it is; updateCleanBtnStatus recomputes it from the new text.
     */
    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Must be called for trackEditEvent to send any events.
     */
    public void setInputType(InputType inputType) {
        this.inputType = inputType;
    }

    public String getContent() {
        // Trims surrounding whitespace, so "  Li " gives "Li" and all-space input gives an empty
        // string.
        return editText.getText().toString().trim();
    }

    public int getLineCount() {
        int lineCount = 0;
        // Yields 0 when the edit text is absent.
        if (editText != null) {
            lineCount = editText.getLineCount();
        }
        return lineCount;
    }

    /**
     * 更新清除按钮显示
     *
     */
    public void updateCleanBtnStatus(boolean hasFocus) {
        // Shows the clear icon only with focus and non-empty text, and the overlay only when
        // darkMode is also set; e.g. focus with "a" in dark mode shows both, while no focus hides
        // both.
        String content = editText.getText().toString();
        if (hasFocus && !TextUtils.isEmpty(content)) {
            cleanIcon.setVisibility(View.VISIBLE);
            if (darkMode) {
                cleanIconDarkShape.setVisibility(View.VISIBLE);
            } else {
                cleanIconDarkShape.setVisibility(View.GONE);
            }
        } else {
            cleanIcon.setVisibility(View.GONE);
            cleanIconDarkShape.setVisibility(View.GONE);
        }
    }

    /**
     * 更新清除按钮显示
     *
     */
    public void updateCleanBtnStatus() {
        // Same rule as the overload above but ignoring focus: non-empty text shows the icon,
        // adding the overlay only in dark mode.
        boolean isTextEmpty = TextUtils.isEmpty(editText.getText().toString());
        if (isTextEmpty) {
            cleanIcon.setVisibility(View.GONE);
            cleanIconDarkShape.setVisibility(View.GONE);
        } else {
            cleanIcon.setVisibility(View.VISIBLE);
            if (darkMode) {
                cleanIconDarkShape.setVisibility(View.VISIBLE);
            } else {
                cleanIconDarkShape.setVisibility(View.GONE);
            }
        }
    }
}

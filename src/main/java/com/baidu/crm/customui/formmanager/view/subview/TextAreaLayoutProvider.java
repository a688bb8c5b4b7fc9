/*
 * Builds and drives a multi-line text row of a form. layoutId records the style and may pick up a
 * line limit; initView looks up the child views and wires the text watcher and speech button;
 * bindData fills in the title, required marker, hint, text and tip from a row model. Every text
 * change updates the character counter, clears any error and publishes the text through the result
 * watcher. Validation failures come back through validatorFailed, which colours the error line,
 * shows a message and scrolls the row into view. The order layoutId, then initView, then bindData
 * matters, because each step reads fields the one before it sets.
 */
package com.baidu.crm.customui.formmanager.view.subview;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.formmanager.manager.FormParseManager;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel;
import com.baidu.crm.customui.formmanager.manager.RowPlaceInfo;
import com.baidu.crm.customui.formmanager.manager.RowResultWatcher;
import com.baidu.crm.customui.formmanager.manager.RowValidator;
import com.baidu.crm.customui.formmanager.view.RowLayoutProvider;
import com.baidu.crm.customui.formmanager.view.style.LayoutProviderStyle;
import com.baidu.crm.customui.formmanager.view.style.TextareaStyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多行文本布局管理器
 */
public class TextAreaLayoutProvider implements RowLayoutProvider, Serializable {

    /**
     * Taken from the row model in bindData; updateResult uses only the first key of each list.
     */
    public List<String> displayKeys;
    public List<String> saveKeys;
    //原始布局变量
    public LinearLayout mContentLayout;
    public TextView mTitleTextView;
    public TextView mEssentialTextView;    //是否必填
    public EditText mContentEditText;
    public TextView mTextViewNum;  //200字限制的显示
    public TextView mTextViewSpeech;   //语音识别按钮
    public View mErrorLineView;
    public TextView mErrorTextView;
    /**
     * Set from a TextareaStyle in layoutId; zero or less leaves the layout's own line setting
     * unchanged.
     */
    public int lineMax = 0; //控制最大行数，默认0

    public LayoutProviderStyle mLayoutProviderStyle;
    public final static String COLOR_ERROR_RED = "#ff5b5b";
    public final static String COLOR_NO_ERROR_GRAY = "#dbdbdb";
    /**
     * Caps input through an InputFilter and is the denominator of the counter, e.g. 37 characters
     * shows "37/200".
     */
    public final static int MAX_LENGTH = 200;
    public final static String TEXT_NULL_ERROR = "表单项不能为空";
    public final static String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";

    /**
     * 点击查看上次的内容的view
     **/
    public TextView mTVTip;


    /**
     * 控制当前布局是否已经初始化过了
     */
    public boolean initFlag = false;

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }

    public FormParseManager.RowEventListener mRowEventListener;


    public RowPlaceInfo mRowPlaceInfo;

    @Override
    public void setRowEventListener(FormParseManager.RowEventListener rowEventListener) {
        mRowEventListener = rowEventListener;
    }

    /**
     * Replaces the click listener that initView installs, so it only works after initView has set
     * mTextViewSpeech.
     */
    public void setSpeechListener(View.OnClickListener speechSlistener) {
        mTextViewSpeech.setOnClickListener(speechSlistener);
    }


    public RowResultWatcher mWatcher;

    public NativeFormRowModel mModel;

    public RelativeLayout mOuterLayout;

    @Override
    public void initView(View layout) {
        mOuterLayout = layout.findViewById(R.id.ll_outer);
        mTitleTextView = layout.findViewById(R.id.tv_title);
        mContentLayout = layout.findViewById(R.id.ll_content);
        mEssentialTextView = layout.findViewById(R.id.tv_essential);
        mContentEditText = layout.findViewById(R.id.et_content);

        // Applies only when layoutId read a positive limit from a TextareaStyle, so layoutId has
        // to run before this.
        if (lineMax > 0) {
            mContentEditText.setLines(lineMax);
        }

        InputFilter[] filters = {new InputFilter.LengthFilter(MAX_LENGTH)};
        mContentEditText.setFilters(filters);
        // The watcher also fires on the setText calls in bindData, so binding a new value
        // refreshes the counter and publishes that value too.
        mContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the UTF-16 chars of the current text, which the length filter keeps at or
                // below 200.
                mTextViewNum.setText("" + s.toString().length() + "/" + MAX_LENGTH);
                clearErrorInfo();
                updateResult(s.toString());
            }
        });
        mTextViewNum = layout.findViewById(R.id.text_num);
        mTextViewSpeech = layout.findViewById(R.id.text_speech);
        // The default action forwards this row's place info to the row event listener. Any
        // exception, including one from a listener that was never set, is caught and printed.
        mTextViewSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mRowEventListener.onRowClick(mRowPlaceInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mErrorLineView = layout.findViewById(R.id.view_error_line);
        mErrorTextView = layout.findViewById(R.id.tv_error_info);
        mErrorTextView.setVisibility(View.GONE);

        mTVTip = layout.findViewById(R.id.tv_tip);
        initFlag = true;


        // A separator style or no style shows the error line. A non-separator style makes it
        // INVISIBLE, so it still takes up space.
        if (mLayoutProviderStyle != null && !mLayoutProviderStyle.isSeparator()) {
            mErrorLineView.setVisibility(View.INVISIBLE);
        } else if (mLayoutProviderStyle != null && mLayoutProviderStyle.isSeparator()) {
            mErrorLineView.setVisibility(View.VISIBLE);
        } else {
            mErrorLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId(LayoutProviderStyle style) {
        // Kept even when null, because initView's separator check reads it.
        this.mLayoutProviderStyle = style;
        if (style == null) {
            return R.layout.form_item_textarea;
        }
        // Only a TextareaStyle supplies lineMax; any other style keeps the current value.
        if (style instanceof TextareaStyle) {
            TextareaStyle textareaStyle = (TextareaStyle)style;
            lineMax = textareaStyle.getLineMax();
        }
        return R.layout.form_item_textarea;
    }

    @Override
    public void bindData(NativeFormRowModel rowModel) {
        mModel = rowModel;
        // Caches the keys, tip text and toast listener; updateResult and the tip click read them
        // later.
        displayKeys = mModel.getDisplayRuleKey();
        saveKeys = mModel.getSaveRuleKey();
        mTipStr = mModel.getmTipValue();
        mToastListener = mModel.getmFormUiToastListener();
        mLabel = mModel.getLabel();

        // A null label takes the else branch and keeps the title visible. Only a non-null label
        // that is blank after trimming hides it.
        if (mLabel!=null&&TextUtils.isEmpty(mLabel.trim())) {
            mTitleTextView.setVisibility(View.GONE);
        } else {
            mTitleTextView.setText(mModel.getLabel());
            mTitleTextView.setVisibility(View.VISIBLE);
        }
        if (mModel.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }
        SpannableString ss = new SpannableString(mModel.getHint());
        // The true flag makes 16 a dip size, so the hint size does not follow the edit text's own
        // text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mContentEditText.setHint(ss);
        List<String> datas = mModel.getDisplayMapValue();
        // Display values are joined with no separator, e.g. ["ab","cd"] becomes "abcd". setText
        // runs only when the result differs from the current text, so an unchanged value triggers
        // no watcher call.
        if (datas != null && datas.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder("");
            for (String str : datas) {
                stringBuilder.append(str);
            }
            if (!mContentEditText.getText().toString().equals(stringBuilder.toString())) {
                clearErrorInfo();
                mContentEditText.setText(stringBuilder.toString());
            }
        } else {
            if (!mContentEditText.getText().toString().equals("")) {
                clearErrorInfo();
                mContentEditText.setText("");
            }
        }

        refreshTipView();
        setEditable(mModel.isEnabled());
    }

    /**
     * 同时刷新保存值和展示值
     */
    private void updateResult(String content) {
        // Builds one-entry maps under the first display and save keys. With no keys, the watcher
        // still gets a list holding one empty map.
        Map<String, String> displayMaps = new HashMap<>();
        Map<String, String> saveMaps = new HashMap<>();
        if (displayKeys != null && displayKeys.size() > 0) {
            displayMaps.put(displayKeys.get(0), content);
        }
        if (saveKeys != null && saveKeys.size() > 0) {
            saveMaps.put(saveKeys.get(0), content);
        }

        List<Map<String, Object>> saveLists = new ArrayList<>();
        // The raw Map cast lets a String-valued map go into a list typed for Object values.
        saveLists.add(((Map)saveMaps));
        List<Map<String, Object>> displayLists = new ArrayList<>();
        displayLists.add(((Map)displayMaps));

        // resultWatcher must have set mWatcher before the first text change, including the one
        // bindData can cause.
        mWatcher.updateSaveAndDisplayValue(saveLists, displayLists);
    }

    /**
     * 处理字符串为空的情况
     */
    private String processStr(String str) {
        // Turns a null label into "", so the tip text never ends in the word "null".
        return TextUtils.isEmpty(str)?"":str;
    }


    /**
     * 查看上次内容的提示文本
     */
    public  String mTipStr;

    public String mLabel;

    public FormParseManager.FormUiToastListener mToastListener;

    /**
     * The tip link shows only when the model supplies tip text. Its click reads the fields at
     * click time, so a later bind changes what is shown, and it does nothing without a toast
     * listener.
     */
    private void refreshTipView() {
        if (!TextUtils.isEmpty(mTipStr)) {
            mTVTip.setVisibility(View.VISIBLE);
            mTVTip.setText("查看上次"+processStr(mLabel));
        } else {
            mTVTip.setVisibility(View.GONE);
        }
        mTVTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mToastListener!=null) {
                    if (!TextUtils.isEmpty(mTipStr)) {
                        mToastListener.showTipDialog(mTipStr);
                    }

                }
            }
        });
    }

    @Override
    public void setRowVisibility(boolean isVisible) {
        if (isVisible) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Disabling also hides the speech button and the counter, as well as blocking input.
     */
    private void setEditable(boolean isEditable) {
        mContentEditText.setEnabled(isEditable);
        mTextViewSpeech.setEnabled(isEditable);
        if (isEditable) {
            mTextViewSpeech.setVisibility(View.VISIBLE);
            mTextViewNum.setVisibility(View.VISIBLE);
        } else {
            mTextViewSpeech.setVisibility(View.GONE);
            mTextViewNum.setVisibility(View.GONE);
        }
    }

    private void clearErrorInfo() {
        // Called on every edit and before bindData replaces the text, so a stale error never
        // outlives a value change.
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_NO_ERROR_GRAY));
        mErrorTextView.setText("");
        mErrorTextView.setVisibility(View.GONE);
    }

    private void showErrorInfo(String errorInfo) {
        mErrorLineView.setBackgroundColor(Color.parseColor(COLOR_ERROR_RED));
        mErrorTextView.setText(errorInfo);
        mErrorTextView.setVisibility(View.VISIBLE);
        //需要滚动，让这个error在屏幕内.
        mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);//代码里面将这个控件滚到可见
    }

    @Override
    public void resultWatcher(RowResultWatcher watcher) {
        mWatcher = watcher;
    }

    @Override
    public void validatorFailed(RowValidator.ValidatorFailedType validatorFailedType) {
        // NOT_NULL gets the fixed empty-field message. Any other failure uses the model's
        // constraint message when it is non-null and non-empty, and the default format message
        // otherwise.
        if (validatorFailedType == RowValidator.ValidatorFailedType.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else {
            if (mModel.getConstraintFailedToast() != null && !mModel.getConstraintFailedToast().equals("")) {
                showErrorInfo(mModel.getConstraintFailedToast());
            } else {
                showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
            }
        }
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        this.mRowPlaceInfo = rowPlaceInfo;
    }

    /**
     * This row ignores the call.
     */
    @Override
    public void setSwipeDeleteEnable(boolean b) {

    }

}

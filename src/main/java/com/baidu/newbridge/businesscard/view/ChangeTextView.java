/*
 * A labelled multi-line input row that can also show a recognised new value beneath it, with a
 * button to fill or swap it into the field. XML attributes read in getAttributeSet configure the
 * EditText in init. setTitle followed by setRepeatData(content) decides whether the suggestion row
 * appears and labels its button "填充" or "替换". exchangeText reads that label back to choose between
 * filling once and swapping back and forth. A delete icon clears the field and is shown only while
 * input is enabled, the text is non-empty and the field has focus.
 */
package com.baidu.newbridge.businesscard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.function.InputUtils;
import com.baidu.xin.aiqicha.R;

/**
 * @Description: 换行的输入框
 */
public class ChangeTextView extends BaseLinearView {

    public ImageView deleteIv;
    public TextView leftTv, newLeftTv, newRightTv, exchangeTv;
    public EditText rightEdt;
    public ImageView mustIv;
    public View line;

    public boolean mEnableInput; // 是否可以输入
    public String leftText;      //左侧内容
    public int inputType;        //输入类型
    public String hint;           //输入提示
    public int inputLimit;
    public String tipToast;       //超出长度时的提示
    public int textColor;          //设置字体颜色
    public boolean mustInput;     //是否必填
    public String content;         //初始内容
    public String title;           //标题

    public ChangeTextView(@NonNull Context context) {
        super(context);
    }

    public ChangeTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取xml中设置的属性值
     */
    @Override
    public void getAttributeSet(Context context, AttributeSet attrs) {
        super.getAttributeSet(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.changeTextView);
        // Attributes are read by index into R.styleable.changeTextView, so each number must match
        // that array's attribute order. Missing attributes fall back to input disabled, a
        // multi-line input type, a limit of -1, null strings and a dark default colour.
        mEnableInput = mTypedArray.getBoolean(1, false);
        inputType = mTypedArray.getInt(2, InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        hint = mTypedArray.getString(5);
        tipToast = mTypedArray.getString(8);
        inputLimit = mTypedArray.getInt(6, -1);
        mustInput = mTypedArray.getBoolean(7, false);
        content = mTypedArray.getString(3);
        leftText = mTypedArray.getString(4);
        textColor = mTypedArray.getColor(0, context.getResources().getColor(R.color._FF1F1F1F));
        mTypedArray.recycle();
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_describe_textview;
    }

    @Override
    public void init(Context context) {
        newLeftTv = (TextView) findViewById(R.id.new_title_tv);
        newRightTv = (TextView) findViewById(R.id.new_content_tv);
        exchangeTv = (TextView) findViewById(R.id.change_tv);
        line = (View) findViewById(R.id.line);
        //左侧标题
        leftTv = findViewById(R.id.title_tv);
        mustIv = findViewById(R.id.must_iv);
        rightEdt = findViewById(R.id.contents_edt);
        deleteIv = findViewById(R.id.delete_iv);
        // These calls use the fields filled in getAttributeSet, so those values must already be
        // read when init runs.
        rightEdt.setEnabled(mEnableInput);
        rightEdt.setInputType(inputType);
        rightEdt.setHint(hint);
        leftTv.setText(leftText);
        if (!TextUtils.isEmpty(content)) {
            rightEdt.setText(content);
        }
        // Turning off single-line mode and horizontal scrolling makes long text wrap onto new
        // lines instead of scrolling sideways.
        rightEdt.setSingleLine(false);
        rightEdt.setHorizontallyScrolling(false);
        if (mustInput) {
            mustIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space in the layout when the field is
            // optional.
            mustIv.setVisibility(View.INVISIBLE);
        }
        InputUtils.setMaxLength(inputLimit, tipToast, rightEdt);
        initListener();
    }

    public String getData() {
        return rightEdt.getText().toString();
    }

    public void setData(String content) {
        rightEdt.setText(content);
    }

    private void initListener() {
        deleteIv.setOnClickListener(v -> clearRightEdt(v));
        exchangeTv.setOnClickListener(v -> exchangeTextSafely(v));
        // The focus listener and the text watcher apply the same visibility rule for the delete
        // icon, so it follows both focus moves and edits.
        rightEdt.setOnFocusChangeListener((v, hasFocus) -> handleRightFocusChange(v, hasFocus));
        rightEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit re-checks the rule, so typing into an empty focused field shows the
                // icon and deleting the last character hides it.
                if (mEnableInput && !TextUtils.isEmpty(rightEdt.getText().toString())
                        && rightEdt.hasFocus()) {
                    deleteIv.setVisibility(View.VISIBLE);
                } else {
                    deleteIv.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void clearRightEdt(View v) {
        // Setting empty text fires afterTextChanged, which then hides the delete icon because the
        // text is empty.
        rightEdt.setText("");
    }

    public void setRepeatData(String title, String content) {
        // The title comes from setTitle; if that was never called, Java string concatenation makes
        // the label read "识别到新null".
        newLeftTv.setText("识别到新" + title);
        newRightTv.setText(content);
    }

    public void setRepeatData(String content) {
        String rightData = getData();
        // A field that is empty or starts with "暂无" counts as unfilled, so any non-empty content
        // is offered with a "填充" button. Otherwise content is offered with "替换" only when it
        // differs; for example, field "ABC" with content "ABC" hides the row.
        if (TextUtils.isEmpty(rightData) || rightData.startsWith("暂无")) {
            if (!TextUtils.isEmpty(content)) {
                exchangeTv.setText("填充");
                setRepeatData(title, content);
                setRepeatViewVisibility(View.VISIBLE);
            } else {
                setRepeatViewVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(content) && !TextUtils.equals(rightData, content)) {
                setRepeatData(title, content);
                exchangeTv.setText("替换");
                setRepeatViewVisibility(View.VISIBLE);
            } else {
                setRepeatViewVisibility(View.GONE);
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 处理右侧输入框焦点变化
     */
    private void handleRightFocusChange(View v, boolean hasFocus) {
        if (hasFocus && mEnableInput && !TextUtils.isEmpty(rightEdt.getText().toString())) {
            deleteIv.setVisibility(VISIBLE);
            try {
                // Moves the cursor to the end of the existing text; any exception from
                // setSelection is caught and printed.
                rightEdt.setSelection(rightEdt.getText().toString().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            deleteIv.setVisibility(INVISIBLE);
        }
    }

    /**
     * 处理替换按钮点击
     */
    private void exchangeTextSafely(View v) {
        try {
            // Exceptions from exchangeText are caught here so a failed click does not propagate
            // out of the listener.
            exchangeText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exchangeText() {
        String oldData = rightEdt.getText().toString();
        String newData = newRightTv.getText().toString();
        // The button's current label picks the mode. "填充" copies the suggestion in and hides the
        // row for good.
        if (TextUtils.equals("填充", exchangeTv.getText().toString())) {
            rightEdt.setText(newData);
            // For empty text the length is already 0, so both branches pass the same cursor
            // position.
            rightEdt.setSelection(TextUtils.isEmpty(newData) ? 0 : newData.length());
            setRepeatViewVisibility(View.GONE);
        } else {
            // Replace swaps the two texts and toggles the button's selected state. With field "A",
            // suggestion "B": the first click gives field "B", suggestion "A" and the label
            // "已替换旧"; the second click restores "A" and "识别到新".
            rightEdt.setText(newData);
            rightEdt.setSelection(newData.length());
            newRightTv.setText(oldData);
            exchangeTv.setSelected(!exchangeTv.isSelected());
            if (exchangeTv.isSelected()) {
                newLeftTv.setText("已替换旧" + title);
            } else {
                newLeftTv.setText("识别到新" + title);
            }
            if (TextUtils.isEmpty(oldData)) {
                // When the old value was empty there is nothing to swap back, so the row is
                // hidden.
                setRepeatViewVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置repeat是否显示
     */
    private void setRepeatViewVisibility(int visibility) {
        // The two labels, the button and the divider line always share one visibility.
        newLeftTv.setVisibility(visibility);
        newRightTv.setVisibility(visibility);
        exchangeTv.setVisibility(visibility);
        line.setVisibility(visibility);
    }
}

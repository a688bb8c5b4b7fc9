/*
 * A compound input field: a LinearLayout that inflates a layout holding an EditText and a
 * clear-button ImageView. XML attributes are read once at construction to set the hint, input
 * type, enabled state, background and hint colour. Text and focus listeners on the EditText show
 * the clear icon only while the field has text and focus and the button is allowed, and they pass
 * text and focus changes on to optional callbacks. Length and pattern limits are appended to the
 * EditText's input filters, and each shows a centred toast when it trims or rejects typed text.
 */
package com.baidu.newbridge.main.claim.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.xin.aiqicha.R;

import java.util.regex.Pattern;

public class InputEditText extends LinearLayout {
    public EditText input;
    public ImageView delete;
    public String hint;
    public boolean showDeleteBtn;
    public FocusChangeListener focusChangeListener;
    public TextChangeListener textChangeListener;
    public int inputType;
    public boolean enable;
    public View.OnClickListener inputOnClickListener;
    public int editBgRes;
    public int editHintColorRes;

    public InputEditText(Context context) {
        // Passing null attrs skips the attribute reads, so the fields keep Java defaults:
        // inputType 0, showDeleteBtn false and enable false, which leaves the EditText disabled
        // and the clear button never shown.
        this(context, null);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Values are read by fixed index into the styleable array, so the indices must stay in
            // step with the order of R.styleable.inputEditText.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.inputEditText);
            hint = typedArray.getString(3);
            // Defaults apply only when attrs exist but omit an attribute: plain text type, clear
            // button shown, field enabled, and resource id 0 meaning no override.
            inputType = typedArray.getInteger(4, InputType.TYPE_CLASS_TEXT);
            showDeleteBtn = typedArray.getBoolean(5, true);
            enable = typedArray.getBoolean(2, true);
            editBgRes = typedArray.getResourceId(0, 0);
            editHintColorRes = typedArray.getResourceId(1, 0);
            typedArray.recycle();
        }
        // Runs after the attribute reads because init applies those fields to the EditText.
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with no parent, so its root's layout_ attributes are dropped and
        // addView below gives it default LinearLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_input, null, false);
        input = view.findViewById(R.id.input_edit);
        delete = view.findViewById(R.id.delete_iv);
        input.setHint(hint);
        input.setInputType(inputType);
        input.setEnabled(enable);
        // The cursor stays hidden until the first touch-down in onInputTouch turns it on.
        input.setCursorVisible(false);
        if (editBgRes != 0) {
            input.setBackgroundResource(editBgRes);
        }
        if (editHintColorRes != 0) {
            input.setHintTextColor(getResources().getColor(editHintColorRes));
        }
        delete.setOnClickListener(v -> onDeleteClick(v));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the icon when the text is empty or the field lacks focus; when
                // showDeleteBtn is false and there is text with focus, the visibility is left as
                // it was.
                if (!(editable.toString().length() > 0) || !input.hasFocus()) {
                    delete.setVisibility(GONE);
                } else {
                    if (showDeleteBtn) {
                        delete.setVisibility(VISIBLE);
                    }
                }
            }
        });
        input.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChange(v, hasFocus));
        input.setOnTouchListener((v, event) -> onInputTouch(v, event));
        addView(view);
    }

    private void onDeleteClick(View v) {
        input.setText("");
    }

    private void onInputFocusChange(View v, boolean hasFocus) {
        // Repeats the afterTextChanged rule on focus change, so the icon also hides when focus
        // leaves a field that still has text.
        if (hasFocus && showDeleteBtn && input.getText().toString().length() > 0) {
            delete.setVisibility(VISIBLE);
        } else {
            delete.setVisibility(GONE);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChanged(hasFocus);
        }
    }

    private boolean onInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            input.setCursorVisible(true);
            ViewUtils.showInputMethod(v);
            if (inputOnClickListener != null) {
                inputOnClickListener.onClick(v);
            }
        }
        // Returning false lets the EditText still handle the touch itself, for focus and cursor
        // placement.
        return false;
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * Also stores the flag, though init has already applied the constructor-time value.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        input.setEnabled(enable);
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setInputType(int intputType) {
        input.setInputType(intputType);
    }

    public void setKeyListener(KeyListener keyListener) {
        input.setKeyListener(keyListener);
    }

    public void setImeOptions(int options) {
        input.setImeOptions(options);
    }

    public void setSelection(int length) {
        input.setSelection(length);
    }

    public void setDeleteImageVisibility(int visibility) {
        delete.setVisibility(visibility);
    }

    public void setInputOnClickListener(OnClickListener inputOnClickListener) {
        this.inputOnClickListener = inputOnClickListener;
    }

    /**
     * New filters go at the end of the chain, so each one sees text already changed by the filters
     * added before it.
     */
    private void addFilter(InputFilter filter) {
        InputFilter[] oldFilters = input.getFilters();
        InputFilter[] newFilters;
        if (oldFilters == null) {
            newFilters = new InputFilter[]{filter};
        } else {
            newFilters = new InputFilter[oldFilters.length + 1];
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
            newFilters[newFilters.length - 1] = filter;
        }
        input.setFilters(newFilters);
    }

    public void setMaxLength(final int maxLength, final String lengthOutTips) {
        addFilter(new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Example: maxLength 5, dest "abcd", "xy" typed at the end: 4 + 2 > 5 with no
                // selection replaced, so the toast shows and LengthFilter keeps only "x". The
                // toast also shows whenever the source alone is longer than maxLength.
                if ((dest.length() + (end - start) > maxLength && dstart == dend && !TextUtils.isEmpty(lengthOutTips))
                        || source.length() > maxLength) {
                    ToastUtil.showToastCenter(lengthOutTips);
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        });
    }

    public void setInputRule(String pattern, String patternErrorTips) {
        addFilter((source, start, end, dest, dstart, dend) ->
                filterInput(pattern, patternErrorTips, source, start, end, dest, dstart, dend));
    }

    private CharSequence filterInput(String pattern, String patternErrorTips, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rejecting returns an empty string, which drops the whole inserted chunk, not only the
        // characters that fail.
        if (!matchStr(source.toString(), pattern)) {
            ToastUtil.showToastCenter(patternErrorTips);
            return "";
        }
        return source;
    }

    // Requires the pattern to repeat once for each character of str.
    private boolean matchStr(String str, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return true;
        }
        // Example: pattern "[0-9]" and str "12" give "[0-9]{2}", which matches, while "1a" fails.
        // A deletion passes an empty source, giving "{0}", which matches the empty string, so
        // deletions are never blocked.
        return Pattern.compile(pattern + "{" + str.length() + "}").matcher(str).find();
    }

    public interface FocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    public interface TextChangeListener {
        void onTextChanged(String text);
    }
}

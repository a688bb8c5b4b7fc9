/*
 * A titled single-line text field that takes part in an ObserveManger group by reporting each text
 * change to it and by exposing its current text as the observed value. init looks up the title and
 * edit views and wires the change callback, and the setters and getData dereference those views,
 * so they assume init has already run. initObserve can come later, since the callback skips
 * notification while no manager is set.
 */
package com.baidu.newbridge.interest.view;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.observe.IObserveable;
import com.baidu.crm.utils.observe.IVerifyRule;
import com.baidu.crm.utils.observe.ObserveManger;
import com.baidu.newbridge.main.claim.view.InputEditText;

public class InterestInputView extends BaseLinearView implements IObserveable<String> {
    public TextView textView;
    public InputEditText editText;
    /**
     * Stays null until initObserve is called; the text callback checks for null, so edits made
     * before then notify no one.
     */
    public ObserveManger observeManger;

    public InterestInputView(@NonNull Context context) {
        super(context);
    }

    public InterestInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterestInputView(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public IVerifyRule getIVerifyRule() {
        // Returns null, so this field supplies no verify rule of its own.
        return null;
    }

    @Override
    public String getObserveValue() {
        // The observed value is the live edit text, the same string getData returns.
        return getData();
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_insterest_edit_info_layout;
    }

    @Override
    public void init(Context context) {
        textView = findViewById(R.id.title);
        editText = findViewById(com.baidu.crm.splash.R.id.edit);
        // The keyboard action defaults to Next so focus can move on to a following field;
        // setImeDone replaces it for a last field.
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setTextChangeListener(new InputEditText.TextChangeListener() {
            @Override
            public void onTextChanged(String str) {
                if (null != observeManger) {
                    // Fires on every text change, so the manager hears about each keystroke rather
                    // than only a finished value.
                    observeManger.onChange();
                }
            }
        });
    }

    @Override
    public void initObserve(ObserveManger observeManger) {
        this.observeManger = observeManger;
    }

    public void setTitle(String title) {
        textView.setText(title);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setMaxLength(int max, String text) {
        // Both arguments pass unchanged to InputEditText.setMaxLength.
        editText.setMaxLength(max, text);
    }

    public void setData(String str) {
        editText.setText(str);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public String getData() {
        return editText.getText();
    }

    public void setIn() {

    }

    public void setImeDone() {
        // Overrides the Next action that init sets, so it only takes effect when called after
        // init.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public void setInputDigits(String digits) {
        // Limits accepted characters to those in digits; for example "0123456789" lets only
        // decimal digits through.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }
}

/*
 * Shows a subclass-supplied content layout with a row of copy, like and dislike buttons beneath
 * it. init looks up the shared views, inflates getLayoutResId() into the content frame and wires
 * the three buttons. Like and dislike ask the listener first and change their selected state only
 * when it returns true, so with no listener neither button changes. A dislike click also opens a
 * bottom dialog whose chosen reasons and typed text go back to the listener with getDialogId().
 */
package com.baidu.newbridge.company.aibot.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.view.listener.OnOptionsClickListener;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAiBotOptionsView extends BaseView {

    public FrameLayout content;
    public ImageView copy;
    public ImageView zan;
    public ImageView cai;
    public View optionsLayput;
    public OnOptionsClickListener onOptionsClickListener;

    public BaseAiBotOptionsView(@NonNull Context context) {
        super(context);
    }

    public BaseAiBotOptionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAiBotOptionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_options_layout;
    }

    /**
     * The subclass layout is added as a child of content, so content must be looked up before the
     * inflate call.
     */
    @Override
    public void init(Context context) {
        content = findViewById(R.id.content);
        copy = findViewById(R.id.copy);
        zan = findViewById(R.id.zan_button);
        cai = findViewById(R.id.cai_button);
        optionsLayput = findViewById(R.id.options_layout);
        LayoutInflater.from(context).inflate(getLayoutResId(), content);
        zan.setOnClickListener(this::handleZanClick);
        cai.setOnClickListener(this::handleCaiClick);
        copy.setOnClickListener(this::handleCopyClick);
    }

    public void setOnOptionsClickListener(OnOptionsClickListener onOptionsClickListener) {
        this.onOptionsClickListener = onOptionsClickListener;
    }

    /**
     * One button both likes and undoes: unselected sends a like, selected sends a cancel. On
     * success dislike is always cleared, so at most one of the two buttons stays selected.
     */
    private void handleZanClick(View view) {
        if (!this.zan.isSelected()) {
            boolean success = false;
            if (onOptionsClickListener != null) {
                success = onOptionsClickListener.onZanClick(getDialogId());
            }
            if (success) {
                this.cai.setSelected(false);
                this.zan.setSelected(true);
            }
        } else {
            boolean success = false;
            if (onOptionsClickListener != null) {
                success = onOptionsClickListener.onCancelZanCai(getDialogId());
            }
            if (success) {
                this.cai.setSelected(false);
                this.zan.setSelected(false);
            }
        }
    }

    /**
     * The feedback dialog opens after any new dislike, whatever the listener returned and even
     * with no listener. Cancelling an existing dislike opens no dialog.
     */
    private void handleCaiClick(View view) {
        if (!cai.isSelected()) {
            boolean success = false;
            if (onOptionsClickListener != null) {
                success = onOptionsClickListener.onCaiClick(getDialogId());
            }
            if (success) {
                this.cai.setSelected(true);
                this.zan.setSelected(false);
            }
            showCaiDialog();
        } else {
            boolean success = false;
            if (onOptionsClickListener != null) {
                success = onOptionsClickListener.onCancelZanCai(getDialogId());
            }
            if (success) {
                this.cai.setSelected(false);
                this.zan.setSelected(false);
            }
        }

    }

    /**
     * The six reason labels use their selected state as independent checkboxes, so any mix of them
     * can be on at once.
     */
    private static void toggleSelected(View view) {
        view.setSelected(!view.isSelected());
    }

    private void handleCopyClick(View view) {
        ActivityUtils.copyTextToSystem(getContext(), getCopyText());
        ToastUtil.showToastCenter("复制成功");
    }

    /**
     * Holds the latest dislike dialog; both the close button and a successful submit dismiss it
     * through this field.
     */
    public Dialog dialog;

    private void showCaiDialog() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_bot_cai_layout,
                null);
        view.findViewById(R.id.close).setOnClickListener(this::dismissCaiDialog);
        final List<TextView> options = new ArrayList<>();
        options.add(view.findViewById(R.id.text1));
        options.add(view.findViewById(R.id.text2));
        options.add(view.findViewById(R.id.text3));
        options.add(view.findViewById(R.id.text4));
        options.add(view.findViewById(R.id.text5));
        options.add(view.findViewById(R.id.text6));
        for (final TextView option : options) {
            option.setOnClickListener(BaseAiBotOptionsView::toggleSelected);
        }

        final TextView count = view.findViewById(R.id.count);
        final EditText input = view.findViewById(R.id.input);
        // Caps typed feedback at 500 characters, the same limit the counter text shows.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the current length, e.g. 12 characters typed shows "12/500".
                count.setText(s.length() + "/500");
            }
        });
        view.findViewById(R.id.commit).setOnClickListener(v -> submitCaiDialog(options, input, v));
        dialog = DialogUtils.showBottomDialog(getContext(), view);
    }

    /**
     * Collects the text of each selected label in display order and joins them with commas, so two
     * selected labels "A" and "C" give "A,C".
     */
    private void submitCaiDialog(List<TextView> options, EditText input, View view) {
        List<String> selectList = new ArrayList<>();
        for (TextView option : options) {
            if (!option.isSelected()) {
                continue;
            }
            selectList.add(option.getText().toString());
        }
        String selectStr = ListUtil.appendText(selectList, ",");
        // nothing chosen and nothing typed: keep the dialog open
        if (TextUtils.isEmpty(selectStr) && TextUtils.isEmpty(input.getText())) {
            return;
        }
        // The dialog still closes when no listener is set, and the feedback is then dropped.
        if (onOptionsClickListener != null) {
            onOptionsClickListener.onCaiDialogCommit(selectStr,
                    input.getText().toString(), getDialogId());
        }
        dialog.dismiss();
    }

    private void dismissCaiDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Hides only the button row; the subclass content stays visible.
     */
    public void setOptionsGone() {
        optionsLayput.setVisibility(GONE);
    }

    public void setOptionsShow() {
        optionsLayput.setVisibility(VISIBLE);
    }

    /**
     * Layout inflated into the content frame during init.
     */
    public abstract int getLayoutResId();

    /**
     * Text placed on the system clipboard when the copy button is tapped.
     */
    public abstract String getCopyText();

    /**
     * Passed to every listener callback so it knows which answer the action applies to.
     */
    public abstract String getDialogId();

}

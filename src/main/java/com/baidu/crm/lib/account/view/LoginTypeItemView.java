/*
 * A selectable row for the login type chooser: a text label with a divider line under it. The
 * checked state is stored only in the label's enabled flag, and the divider is shown only when the
 * row is checked. setChecked writes that flag and isChecked reads it back, so any other change to
 * the label's enabled flag also changes what isChecked reports.
 */
package com.baidu.crm.lib.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.lib.account.R;

/**
 * @ClassName LoginTypeItemView
 * @Description 登录类型的选择item
 */
public class LoginTypeItemView extends FrameLayout {
    private TextView label;
    private View divider;

    public LoginTypeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginTypeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot true adds the inflated children directly into this FrameLayout, which is
        // why the findViewById calls on this view find them right after.
        LayoutInflater.from(context).inflate(R.layout.login_type_item, this, true);
        label = findViewById(R.id.text);
        divider = findViewById(R.id.line);
    }

    /**
     * 设置文案
     * @param text
     */
    public void setText(String text) {
        label.setText(text);
    }

    /**
     * 设置选项是否被选中
     * @param checked 是否被选中
     */
    public void setChecked(boolean checked) {
        // Checked is stored as a disabled label. INVISIBLE rather than GONE keeps the divider's
        // space, so the row height stays the same in both states.
        if (checked) {
            label.setEnabled(false);
            divider.setVisibility(View.VISIBLE);
        } else {
            label.setEnabled(true);
            divider.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isChecked() {
        // Inverted read: a disabled label means the row is checked, an enabled one means it is
        // not.
        return !label.isEnabled();
    }
}

/*
 * A small view that inflates the boss risk summary item layout and exposes its one text view, so
 * callers can set the label shown in each summary item.
 */
package com.baidu.newbridge.boss.risk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.baidu.crm.customui.baseview.BaseView;

public class BossSummaryItemView extends BaseView {

    public TextView text;

    public BossSummaryItemView(@NonNull Context context) {
        super(context);
    }

    public BossSummaryItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossSummaryItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_boss_risk_summary_item;
    }

    @Override
    public void init(Context context) {
        // The text view must be found here before setText is called, since setText writes straight
        // to this field.
        text = findViewById(R.id.text);
    }

    /**
     * Sets the label on the inflated text view.
     */
    public void setText(CharSequence text) {
        this.text.setText(text);
    }
}

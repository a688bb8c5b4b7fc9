/*
 * Renders one procedure card from a websocket result: a question line above a wrapping grid of
 * option chips, followed by a chip for typing other content. setData clears the grid, reads the
 * card's question and options, builds one chip per option and then appends the custom-input chip.
 * Every chip forwards taps to the single listener held in itemClickListener. Option taps carry
 * their model as the clicked view's tag, so the listener can tell options apart from the
 * custom-input chip.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.websocket.model.WSProcedureCardItemModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSProcedureCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.main.chat.view.AutoWrapLinerLayout;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class AiBotProcedureCardView extends BaseView implements IAiBotItemView {
    /**
     * Wrapping container that holds the chips; its gaps are set once in init.
     */
    public AutoWrapLinerLayout contentLayout;
    public TextView tipTv;
    /**
     * Shared receiver for both option and custom-input taps; while null, taps do nothing.
     */
    public View.OnClickListener itemClickListener;

    public AiBotProcedureCardView(@NonNull Context context) {
        super(context);
    }

    public AiBotProcedureCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotProcedureCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_procedure_card;
    }

    @Override
    public void init(Context context) {
        tipTv = findViewById(R.id.tip_tv);
        contentLayout = findViewById(R.id.content_layout);
        // Spacing between chips, applied both across a row and between rows.
        contentLayout.setHorizontalGap(ScreenUtil.dip2px(7));
        contentLayout.setVerticalGap(ScreenUtil.dip2px(7));
    }

    @Override
    public void setData(WSResultData wsResultData) {
        // Cleared first so a reused view never shows chips from a previous result, even when the
        // new result has no card or no options.
        contentLayout.removeAllViews();
        WSProcedureCardModel procedureCard = wsResultData.getProcedureCard();
        // With no card nothing more is built, and the question text is left as it was.
        if (procedureCard == null) {
            return;
        }
        tipTv.setText(procedureCard.getQuestion());
        List<WSProcedureCardItemModel> options = procedureCard.getOptions();
        // Null or empty options also skip the custom-input chip, so that chip only appears after
        // at least one option.
        if (ListUtil.isEmpty(options)) {
            return;
        }
        for (WSProcedureCardItemModel item : options) {
            View itemView = createItemView(item);
            contentLayout.addView(itemView);
        }
        // The custom-input chip is always added last, after every option chip.
        contentLayout.addView(createItemView());
    }

    private View createItemView(WSProcedureCardItemModel item) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Fits two chips per row: screen width minus 28dp on each side and 8dp between, halved.
        // For example, if the screen is 1080px, dip2px(28) is 84 and dip2px(8) is 24, then (1080 -
        // 168 - 24) / 2 = 444px.
        int width = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(16 + 12) * 2 - ScreenUtil.dip2px(8)) / 2;
        ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(width, ScreenUtil.dip2px(30));
        layout.setLayoutParams(itemParams);
        layout.setBackgroundResource(R.drawable.bg_ai_bot_welcom_item);
        layout.setGravity(Gravity.CENTER);

        TextView itemTv = new TextView(getContext());
        itemTv.setTextSize(12);
        itemTv.setTextColor(Color.parseColor("#1F1F1F"));
        itemTv.setGravity(Gravity.CENTER);
        itemTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The text view reuses the chip's own size, so the whole chip area is the tap target.
        itemTv.setLayoutParams(itemParams);
        // The lambda captures this option's model, so each tap reports its own item.
        itemTv.setOnClickListener(v -> onProcedureItemClick(item, v));
        itemTv.setText(item.getName());
        layout.addView(itemTv);
        return layout;
    }

    /**
     * 自定义输入
     */
    private View createItemView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Uses the same half-row width as the option chips, so the custom chip lines up in the
        // grid.
        int width = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(16 + 12) * 2 - ScreenUtil.dip2px(8)) / 2;
        ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(width, ScreenUtil.dip2px(30));
        layout.setLayoutParams(itemParams);
        layout.setBackgroundResource(R.drawable.bg_ai_bot_welcom_item);
        layout.setGravity(Gravity.CENTER);
        LinearLayout itemTv = new LinearLayout(getContext());
        // The inner row wraps its width, so the icon and label stay centred together inside the
        // chip.
        ViewGroup.LayoutParams itemParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(30));
        itemTv.setOrientation(LinearLayout.HORIZONTAL);
        itemTv.setGravity(Gravity.CENTER);
        itemTv.setLayoutParams(itemParams2);
        ImageView imageView = new ImageView(getContext());
        ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(ScreenUtil.dip2px(12), ScreenUtil.dip2px(12));
        imageView.setImageResource(R.drawable.icon_ai_bot_edit);
        imageView.setLayoutParams(imageParams);
        itemTv.addView(imageView);
        LinearLayout.MarginLayoutParams textParams = new LinearLayout.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves a small gap between the edit icon and the label.
        textParams.leftMargin = ScreenUtil.dip2px(3);
        TextView textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setLayoutParams(textParams);
        textView.setTextColor(Color.parseColor("#1F1F1F"));
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Only the label is clickable here, unlike option chips, whose text fills the whole chip.
        textView.setOnClickListener(v -> onCustomInputClick(v));
        textView.setText("输入其他内容");
        itemTv.addView(textView);
        layout.addView(itemTv);
        return layout;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The tag is set on the tapped view just before the listener runs, so the listener can read
     * the selected option from v.getTag().
     */
    private void onProcedureItemClick(WSProcedureCardItemModel item, View v) {
        if (itemClickListener != null) {
            v.setTag(item);
            itemClickListener.onClick(v);
        }
    }
    /**
     * No tag is set here, so the listener receives the label view with its default null tag, which
     * marks a custom-input tap.
     */
    private void onCustomInputClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(v);
        }
    }
}

/*
 * Renders a chat card that shows a question and a wrapping grid of option chips built from the
 * requirement-details card of a websocket result, with a trailing "输入其他内容" chip appended. setData
 * stores the card model and setCaiGouData rebuilds every chip from it. Tapping a normal chip
 * remembers it as selected, shows its description as the input hint, reveals the input row and
 * redraws so the chip is highlighted. Submit sends "name：text" through the commit listener and
 * hides the grid and input row when the listener returns true. Tapping the other-content chip
 * hides the input row and calls the listener with null content.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.company.aibot.view.listener.OnCommitClickListener;
import com.baidu.newbridge.company.aibot.websocket.model.WSCaiGouCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.main.chat.view.AutoWrapLinerLayout;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 采购卡片
 * @ClassName AiBotCaiGouCardView
 */
public class AiBotCaiGouCardView extends BaseView implements IAiBotItemView {
    private TextView tipTv;
    private AiBotEditText inputEdt;
    private TextView countTv;
    private TextView submitTv;
    private AutoWrapLinerLayout contentLayout;
    /**
     * Set by setData; while null, setCaiGouData draws nothing.
     */
    private WSCaiGouCardModel caiGouCardModel;
    /**
     * Stays null until the first draw of a non-empty option list; each new list that lacks it gets
     * a fresh instance that replaces this field.
     */
    private WSCaiGouCardModel.OptionsModel otherOptionsModel;
    /**
     * Compared to options by name on every redraw, so after setData a new list's option with the
     * same name is highlighted too.
     */
    private WSCaiGouCardModel.OptionsModel selectedOptionsModel;
    private OnCommitClickListener commitClickListener;

    public AiBotCaiGouCardView(@NonNull Context context) {
        super(context);
    }

    public AiBotCaiGouCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotCaiGouCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_cai_gou_card;
    }

    /**
     * Looks up the child views, sets 7dp gaps between chips, and keeps the input row hidden until
     * a normal chip is tapped.
     */
    @Override
    public void init(Context context) {
        tipTv = findViewById(R.id.tip_tv);
        inputEdt = findViewById(R.id.input_edt);
        countTv = findViewById(R.id.input_count_tv);
        submitTv = findViewById(R.id.submit_tv);
        contentLayout = findViewById(R.id.content_layout);
        contentLayout.setHorizontalGap(ScreenUtil.dip2px(7));
        contentLayout.setVerticalGap(ScreenUtil.dip2px(7));
        showOrHideInputView(View.GONE);
        submitTv.setOnClickListener(v -> {
            onSubmitClick(v);
        });
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the counter label, e.g. 12 characters shows "12/100".
                countTv.setText(s.length() + "/100");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Sets the selection before redrawing so setCaiGouData marks this chip; the hint comes from
     * the option's description.
     */
    private void onItemOptionClick(WSCaiGouCardModel.OptionsModel item, View view) {
        this.selectedOptionsModel = item;
        inputEdt.setHint(item.getDesc());
        showOrHideInputView(View.VISIBLE);
        setCaiGouData();
    }

    /**
     * An empty input only shows a toast. Nothing is sent when there is no listener, no selection,
     * or the selection is the other-content chip. Choosing "预算" and typing "10万" sends "预算：10万".
     */
    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(inputEdt.getText())) {
            ToastUtil.showToastCenter("请输入内容");
            return;
        }
        String content;
        if (commitClickListener != null
                && selectedOptionsModel != null && !"输入其他内容".equals(selectedOptionsModel.getName())) {
            content = selectedOptionsModel.getName() + "：" + inputEdt.getText().toString();
            // The card collapses only when the listener reports true, so on false the user can
            // edit and submit again.
            if (commitClickListener.onCommit(content, null, false)) {
                removeContentView();
            }
        }
    }

    /**
     * Runs the redraw before notifying the listener, and ignores the listener's return value, so
     * the card stays visible.
     */
    private void onOtherOptionClick(WSCaiGouCardModel.OptionsModel item, View view) {
        this.selectedOptionsModel = item;
        showOrHideInputView(View.GONE);
        setCaiGouData();
        if (commitClickListener != null) {
            commitClickListener.onCommit(null, null, false);
        }
    }

    private void setCaiGouData() {
        if (caiGouCardModel == null) {
            return;
        }
        tipTv.setText(caiGouCardModel.getQuestion());
        // Clears the old chips first; without it each redraw would add a second full set.
        contentLayout.removeAllViews();
        List<WSCaiGouCardModel.OptionsModel> options = caiGouCardModel.getOptions();
        if (ListUtil.isEmpty(options)) {
            return;
        }
        if (!options.contains(otherOptionsModel)) {
            // Appends the "输入其他内容" entry to the list getOptions returns. The contains check
            // keeps later redraws of the same list from appending it again.
            options.add(createOtherOptionModel());
        }
        // Every option's selected flag is rewritten here, so at most the options whose name
        // matches the current selection end up selected.
        for (WSCaiGouCardModel.OptionsModel item : options) {
            if (selectedOptionsModel != null && TextUtils.equals(selectedOptionsModel.getName(), item.getName())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            if ("输入其他内容".equals(item.getName())) {
                contentLayout.addView(createOtherItemView(item));
            } else {
                contentLayout.addView(createItemView(item));
            }
        }
    }

    /**
     * Replaces the stored instance each time, so the contains check in setCaiGouData only
     * recognises the most recently created one.
     */
    private WSCaiGouCardModel.OptionsModel createOtherOptionModel() {
        otherOptionsModel = new WSCaiGouCardModel.OptionsModel();
        otherOptionsModel.setName("输入其他内容");
        return otherOptionsModel;
    }

    private View createItemView(WSCaiGouCardModel.OptionsModel itemModel) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Half the width left after subtracting 28dp twice and 8dp. On a 1080px screen where 1dp
        // is 3px: (1080 - 168 - 24) / 2 = 444px.
        int width = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(28) * 2 - ScreenUtil.dip2px(8)) / 2;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ScreenUtil.dip2px(30));
        linearLayout.setLayoutParams(params);
        linearLayout.setBackgroundResource(R.drawable.bg_ai_bot_cai_gou_item);
        linearLayout.setGravity(Gravity.CENTER);
        // The selected state drives the background drawable and the text color state list, so a
        // selected chip changes look without a separate style.
        linearLayout.setSelected(itemModel.isSelected());
        TextView textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setTextColor(getContext().getResources().getColorStateList(R.color.color_ai_bot_cai_gou_card_item));
        textView.setGravity(Gravity.CENTER);
        if (itemModel.isSelected()) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Reuses the container's size so the text fills the whole chip and the entire chip area is
        // clickable.
        textView.setLayoutParams(params);
        textView.setSelected(itemModel.isSelected());
        textView.setOnClickListener(v -> onItemOptionClick(itemModel, v));
        textView.setText(itemModel.getName());
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     * Builds the other-content chip as an edit icon plus label. Its background is always
     * unselected whatever the model's flag says, and only the label receives clicks.
     */
    private View createOtherItemView(WSCaiGouCardModel.OptionsModel itemModel) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int width = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(28) * 2 - ScreenUtil.dip2px(8)) / 2;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ScreenUtil.dip2px(30));
        linearLayout.setLayoutParams(params);
        linearLayout.setBackgroundResource(R.drawable.bg_ai_bot_cai_gou_item);
        linearLayout.setSelected(false);
        linearLayout.setGravity(Gravity.CENTER);

        // This local variable shadows the field of the same name; it is the inner icon-and-text
        // row, not the chip grid.
        LinearLayout contentLayout = new LinearLayout(getContext());
        ViewGroup.LayoutParams contentParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(30));
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setLayoutParams(contentParam);

        ImageView iconImg = new ImageView(getContext());
        ViewGroup.LayoutParams iconParam = new ViewGroup.LayoutParams(ScreenUtil.dip2px(12), ScreenUtil.dip2px(12));
        iconImg.setImageResource(R.drawable.icon_ai_bot_edit);
        iconImg.setLayoutParams(iconParam);
        contentLayout.addView(iconImg);
        // The 3dp left margin separates the label from the 12dp icon.
        ViewGroup.MarginLayoutParams params2 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.leftMargin = ScreenUtil.dip2px(3);
        TextView textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setLayoutParams(params2);
        textView.setTextColor(Color.parseColor("#1F1F1F"));
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(v -> onOtherOptionClick(itemModel, v));
        textView.setText(itemModel.getName());
        contentLayout.addView(textView);

        linearLayout.addView(contentLayout);
        return linearLayout;
    }

    /**
     * Changes the edit box, counter and submit button together, so they always share one
     * visibility.
     */
    private void showOrHideInputView(int visibility) {
        inputEdt.setVisibility(visibility);
        countTv.setVisibility(visibility);
        submitTv.setVisibility(visibility);
    }

    /**
     * Hides the chip grid and the input row but leaves the question text showing.
     */
    public void removeContentView() {
        try {
            contentLayout.setVisibility(GONE);
            inputEdt.setVisibility(GONE);
            countTv.setVisibility(GONE);
            submitTv.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCommitClickListener(OnCommitClickListener commitClickListener) {
        this.commitClickListener = commitClickListener;
    }

    /**
     * The previous selection is kept, so a matching name in the new card is drawn highlighted.
     */
    @Override
    public void setData(WSResultData resultData) {
        caiGouCardModel = resultData.getRequirementDetailsCard();
        setCaiGouData();
    }
}

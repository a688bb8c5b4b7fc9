/*
 * Input field for a connect dialog that shows a title, an error tip and an optional row of
 * suggested tags for one chosen type. setSelectType configures all of it from one
 * AiBotTypesItemModel, or hides the whole view when the model has no sub-label. Suggestions are
 * drawn as ConnectTypeDrawable chips inside image spans. Tapping one calls addText and then the
 * listener given to setItemClickListener. Tags entered in the field are drawn with
 * ConnectInputDrawable, and checkInput reports an empty visible field by showing the error tip.
 */
package com.baidu.newbridge.company.dialog.connect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.company.aibot.view.input.AiBotClickSpan;
import com.baidu.newbridge.company.aibot.view.input.BaseTagInputEdit;
import com.baidu.newbridge.company.aibot.view.input.LinkArrowKeyMovementMethod;
import com.baidu.newbridge.utils.span.ImageSpanAlignCenter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ConnectDialogTagEdit extends BaseTagInputEdit {
    /**
     * Optional listener. It is called after a suggested tag has been added, and the view's tag
     * holds that tag's text.
     */
    public View.OnClickListener onClickListener;
    public TextView textTitle;
    public View tuiJianLayout;
    public TextView tuiJianTitle;
    public TextView errorTip;
    public TextView tuiJianContent;

    public ConnectDialogTagEdit(@NonNull Context context) {
        super(context);
    }

    public ConnectDialogTagEdit(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectDialogTagEdit(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A hidden field always passes, so a type without a sub-label never blocks. A visible field
     * with empty input shows the tip and fails. The tip stays up until onEditAfterChanged sees
     * non-empty text.
     */
    public boolean checkInput() {
        if (getVisibility() == VISIBLE && ListUtil.isEmpty(getInputText())) {
            errorTip.setVisibility(VISIBLE);
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_connect_tab_input_layout;
    }

    @Override
    public Drawable createNawTagDrawable(Context context, String text) {
        // Each new tag in the field becomes a ConnectInputDrawable. It is built with the view's
        // own context, not the argument.
        return new ConnectInputDrawable(getContext(), text);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        textTitle = findViewById(R.id.c_text);
        tuiJianLayout = findViewById(R.id.layout_tuijian);
        tuiJianTitle = findViewById(R.id.text4);
        errorTip = findViewById(R.id.error_tip);
        tuiJianContent = findViewById(R.id.text_type);
        // movement method so the clickable tag spans receive clicks
        LinkArrowKeyMovementMethod method = new LinkArrowKeyMovementMethod();
        method.setPaddingLeft(tuiJianContent.getPaddingLeft());
        method.setPaddingTop(tuiJianContent.getPaddingTop());
        tuiJianContent.setMovementMethod(method);
        // The tip starts hidden; only checkInput shows it.
        errorTip.setVisibility(GONE);
        setOverLengthMsgTip("单个意向请勿过长");
    }

    @Override
    public void onEditAfterChanged(String s) {
        // Hides the tip as soon as any text is present, so the error does not stay up while the
        // user types.
        if (errorTip.getVisibility() == VISIBLE && !TextUtils.isEmpty(s)) {
            errorTip.setVisibility(GONE);
        }
    }


    public void setItemClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setSelectType(AiBotTypesItemModel typeModel) {
        // A type without a sub-label hides the whole field. The other widgets are then left as
        // they were.
        if (TextUtils.isEmpty(typeModel.getPlaceholderSubLabel())) {
            setVisibility(GONE);
        } else {
            // The tip text is rebuilt for each type and hidden again, so an error raised for an
            // earlier type does not carry over.
            errorTip.setText("请填写" + typeModel.getPurchaseLabel());
            errorTip.setVisibility(GONE);
            setVisibility(VISIBLE);
            setHitText(typeModel.getH5purchasePlaceholder());
            setKey(typeModel.getKey());
            textTitle.setText(typeModel.getPlaceholderSubLabel());
            // The suggestion row needs both a label and a non-empty list; if either is missing,
            // the row is hidden.
            if (TextUtils.isEmpty(typeModel.getChooseLabel()) || ListUtil.isEmpty(typeModel.getChooselistv2())) {
                tuiJianLayout.setVisibility(GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                tuiJianLayout.setVisibility(VISIBLE);
                tuiJianTitle.setText(typeModel.getChooseLabel());
                List<AiBotTypesItemModel.ChooseModel> models = typeModel.getChooselistv2();
                // Empty names are skipped. A single space is appended only once something is
                // already in the builder, so names "A", "", "B" give "A B" with no leading or
                // trailing space.
                for (AiBotTypesItemModel.ChooseModel model : models) {
                    if (!TextUtils.isEmpty(model.getName())) {
                        if (builder.length() > 0) {
                            builder.append(" ");
                        }
                        builder.append(createTabImg(model.getName()));
                    }
                }
                tuiJianContent.setText(builder);
            }
        }
    }

    /**
     * Both spans cover the same range, the whole text. The image span paints the text as a
     * ConnectTypeDrawable chip sized from that drawable's width and height. The click span sends
     * taps to onTagClicked with this text.
     */
    private SpannableString createTabImg(String text) {
        SpannableString span = new SpannableString(text);
        ConnectTypeDrawable drawable = new ConnectTypeDrawable(getContext(), text);
        ImageSpanAlignCenter imageSpan = new ImageSpanAlignCenter(drawable, drawable.getWidth(), drawable.getHeight());
        imageSpan.setLeft(0);
        int length = text.length();
        span.setSpan(imageSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AiBotClickSpan(view -> onTagClicked(text, view)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private void onTagClicked(String text, View view) {
        // The tag is added even when no listener is set. The text is put on the view's tag so the
        // listener can tell which suggestion was tapped.
        addText(text, true);
        if (onClickListener != null) {
            view.setTag(text);
            onClickListener.onClick(view);
        }
    }
}

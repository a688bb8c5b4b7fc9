/*
 * Shows a list of strings as one tappable line of text, or an empty-state view when there is
 * nothing to show. init looks up both views and wires the restart button. setContent and showEmpty
 * then switch which of the two views is visible. The restart button forwards taps to a listener
 * the host supplies through setOnEmptyClick.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class AiResultTextView extends BaseView {


    //显示内容

    public TextView content;
    /**
     * The empty-state view. After setContent or showEmpty, exactly one of this view and content is
     * visible.
     */
    public View emptyView;

    public AiResultTextView(@NonNull Context context) {
        super(context);
    }

    public AiResultTextView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public AiResultTextView(@NonNull Context context, @Nullable AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_text;
    }

    @Override
    public void init(Context context) {
        content = findViewById(R.id.content_text);
        emptyView = findViewById(R.id.ai_empty);

        findViewById(com.baidu.ufosdk.R.id.restart).setOnClickListener(this::handleEmptyClick);

    }

    /**
     * A null or empty list leads to the empty state. Otherwise the items are joined with "、", so
     * ["A", "B"] shows "A、B". A tap copies that same joined string to the clipboard and shows a
     * centered toast. Each call replaces the previous click listener.
     */
    public void setContent(List<String> textList) {

        if (ListUtil.isEmpty(textList)) {
            content.setVisibility(GONE);
            showEmpty();
        } else {
            final String s = ListUtil.appendText(textList, "、");
            content.setVisibility(VISIBLE);
            content.setText(s);
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.copyTextToSystem(getContext(), s);
                    ToastUtil.showToastCenter("复制成功");

                }
            });
            emptyView.setVisibility(GONE);

        }
    }

    public OnClickListener onEmptyClick;

    public void setOnEmptyClick(OnClickListener onEmptyClick) {
        this.onEmptyClick = onEmptyClick;
    }

    /**
     * Forwards restart taps to the host listener if one is set. The listener receives null rather
     * than the tapped view.
     */
    private void handleEmptyClick(View v) {
        if (onEmptyClick != null)
            onEmptyClick.onClick(null);
    }


    public void showEmpty() {
        content.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

}

/*
 * Chat item view that shows an answer as a title, an agree button and a follow-up message. init
 * finds the three text views and wires the agree click; setData fills the title from the answer's
 * HTML and the message from beforeOptionsText, so it relies on the views init found. The agree
 * button acts once: it switches to selected with the text "已同意", makes the message visible and
 * forwards the click to the listener given through setAgreeClickListener. getLayoutId supplies the
 * layout id, and each method first offers its call to $ic, skipping the body when that returns a
 * result.
 */
package com.baidu.newbridge.company.aibot.view.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.te.scan.R;
import com.baidu.newbridge.company.aibot.view.IAiBotItemView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class AiBotBusinessFenFaView extends BaseView implements IAiBotItemView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Optional outer callback, run only on the first agree click.
     */
    public View.OnClickListener agreeClickListener;
    public TextView agreeTv;
    public TextView messageTv;
    public TextView titleTv;

    public AiBotBusinessFenFaView(@NonNull Context context) {
        super(context);
    }

    public AiBotBusinessFenFaView(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AiBotBusinessFenFaView(@NonNull Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, context)) != null) {
            return invokeL.intValue;
        }
        return com.baidu.xin.aiqicha.R.layout.view_aibot_business_fen_fa_layout;
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            // title_tv comes from com.baidu.crm.te.scan.R while the other ids come from
            // com.baidu.xin.aiqicha.R; all must exist in the layout or the fields are null.
            this.titleTv = (TextView) findViewById(R.id.title_tv);
            this.agreeTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.agree_tv);
            this.messageTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.message_tv);
            this.agreeTv.setOnClickListener(new View.OnClickListener() {
                public static Interceptable $ic;

                // Only the first click marks as agreed and shows the message.
                @Override
                public void onClick(View view) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
                        // The selected state is the only record of agreement; once set, later
                        // clicks do nothing, and setData does not reset it.
                        if (!AiBotBusinessFenFaView.this.agreeTv.isSelected()) {
                            AiBotBusinessFenFaView.this.agreeTv.setText("已同意");
                            AiBotBusinessFenFaView.this.agreeTv.setSelected(true);
                            // Nothing in this class hides the message again after this.
                            AiBotBusinessFenFaView.this.messageTv.setVisibility(View.VISIBLE);
                            if (AiBotBusinessFenFaView.this.agreeClickListener != null) {
                                AiBotBusinessFenFaView.this.agreeClickListener.onClick(view);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setData(WSResultData wSResultData) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, wSResultData) == null) {
            // Null data or an empty answer leaves the previous texts in place rather than clearing
            // them.
            if (wSResultData != null && !TextUtils.isEmpty(wSResultData.getAnswer())) {
                // The answer is converted through HTMLParserUtils before display, while
                // beforeOptionsText is set as given.
                this.titleTv.setText(HTMLParserUtils.getHTMLText(wSResultData.getAnswer()));
                this.messageTv.setText(wSResultData.getBeforeOptionsText());
            }
        }
    }

    public void setAgreeClickListener(View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, onClickListener) == null) {
            // Assigned only when $ic is absent or returns null; the click handler reads this field
            // at click time, so it may be set before or after init.
            this.agreeClickListener = onClickListener;
        }
    }
}

/*
 * Single-line status view that rewrites its text according to the type of a WebSocket result.
 */
package com.baidu.newbridge.company.aibot.view.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;

public class AdPiPeiView extends BaseView {
    public AdPiPeiView(@NonNull Context context) {
        super(context);
    }

    public AdPiPeiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPiPeiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_ai_bot_pi_pei;
    }

    public TextView textView;

    @Override
    public void init(Context context) {
        textView = findViewById(R.id.text);
    }

    /**
     * 更新匹配内容
     */
    public void setData(WSResultData data) {
        if (data == null) {
            return;
        }
        // Only types 34, 36 and 40 change the text. Any other type, or type 34 without consult
        // data, leaves the previous text in place.
        if (data.getType() == 34) {
            if (data.getConsultData() != null) {
                // The countdown value is inserted as it is between a fixed prefix and suffix, so
                // any unit must already be part of the value itself.
                textView.setText("预计" + data.getConsultData().getCountdown() + "内为您找到优质企业...");
            }
        } else if (data.getType() == 36) {
            textView.setText("无更优匹配，将加急联系原企业响应");
        } else if (data.getType() == 40) {
            textView.setText("已与企业断开连接，您可以继续与企业客服对话");
        }
    }

}

/*
 * A chat item view that shows an answer's HTML text as a title and opens the answer's job URL as
 * an H5 page when the jump label is tapped. getLayoutId names the layout, and init finds the two
 * TextViews in it. setData writes to those views, so init must have run before setData is called.
 * Data with no answer leaves the view as it was, including any tap handler from an earlier call.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.te.scan.R;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.html.HTMLParserUtils;

/**
 * @ClassName: AiBotJobJumpView
 * @Description: 招聘信息跳转
 */
public class AiBotJobJumpView extends BaseView implements IAiBotItemView {

    public TextView titleTv;
    public TextView jumpTv;
    public View.OnClickListener jumpClickListener;

    public AiBotJobJumpView(@NonNull Context context) {
        super(context);
    }

    public AiBotJobJumpView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotJobJumpView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_aibot_job_jump;
    }

    @Override
    public void init(Context context) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        jumpTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.jump_tv);
    }

    @Override
    public void setData(WSResultData data) {
        // Null data or an empty answer returns early, so the previous title and tap handler stay
        // in place.
        if (data == null || TextUtils.isEmpty(data.getAnswer())) {
            return;
        }
        String answer = data.getAnswer();
        titleTv.setText(HTMLParserUtils.getHTMLText(answer));
        // The lambda captures this data object, so each call replaces the handler with one for the
        // latest item.
        jumpTv.setOnClickListener(view -> openJobJump(data, view));
    }

    public void setJumpClickListener(final View.OnClickListener jumpClickListener) {
        this.jumpClickListener = jumpClickListener;
    }

    private void openJobJump(WSResultData data, View view) {
        ClickConfig clickConfig = new ClickConfig();
        // Turning off go-back is passed to ClickUtils.openH5 along with the job URL, which is read
        // from data only when the label is tapped.
        clickConfig.setCanGoBack(false);
        ClickUtils.openH5(getContext(), data.getJobJumpUrl(), clickConfig);
    }
}

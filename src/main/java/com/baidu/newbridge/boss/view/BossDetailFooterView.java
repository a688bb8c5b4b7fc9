/*
 * Footer disclaimer text that changes its wording during screenshots. All three constructors call
 * init, which sets grey 10sp text with 15dp padding on the top and sides and 19dp at the bottom.
 * onScreenStart switches to the wording that names the app in the feedback path, and onScreenEnd
 * restores the in-app wording.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.view.screenshot.IScreenShotView;

public class BossDetailFooterView extends AppCompatTextView implements IScreenShotView {

    public BossDetailFooterView(Context context) {
        super(context);
        init(context);
    }

    public BossDetailFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BossDetailFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setText(false);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(10);
        int padding = ScreenUtil.dip2px(context, 15);
        setPadding(padding, padding, padding, ScreenUtil.dip2px(context, 19));
    }

    @Override
    public void onScreenStart() {
        setText(true);
    }

    @Override
    public void onScreenEnd() {
        setText(false);
    }

    /**
     * The screenshot wording adds the app name before the 我的 and 意见反馈 path. The in-app wording
     * omits it.
     */
    private void setText(boolean isShot) {
        if (isShot) {
            setText("    上述信息根据互联网公开信息整合而成，可能存在一定滞后或偏差的情况，若您认为该信息侵犯了您的合法权益，您可以前往爱企查APP-【我的】-【意见反馈】，将完整、合法的书面权利证明提交，谢谢。");
        } else {
            setText("    上述信息根据互联网公开信息整合而成，可能存在一定滞后或偏差的情况，若您认为该信息侵犯了您的合法权益，您可以前往【我的】-【意见反馈】，将完整、合法的书面权利证明提交，谢谢。");
        }
    }
}

/*
 * Shows the header background image of a pay dialog, sized from the screen width and switched
 * between two image URLs by style. setHeadBgRes only stores the URLs. The image changes only when
 * onChangeStyle runs afterwards, and only if both URLs are non-empty.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageViewV2;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.order.pay.view.listener.IPayStyleView;
import com.baidu.xin.aiqicha.R;

public class HomePayHeadBgView extends BaseView implements IPayStyleView {

    public String sVipUrl;
    public String sVipProUrl;
    public CornerImageViewV2 headBgIv;

    public HomePayHeadBgView(Context context) {
        super(context);
    }

    public HomePayHeadBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePayHeadBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_pay_head_bg;
    }

    @Override
    public void init(Context context) {
        headBgIv = (CornerImageViewV2) findViewById(R.id.head_bg_iv);
        // Only the first two corner radii are 10dp and the other two are zero.
        headBgIv.setCorner(ScreenUtil.dip2px(10.0f), ScreenUtil.dip2px(10.0f), 0, 0);
        // The width is the display width minus 50dp. The height is 0.2705 of that width,
        // truncated, so a 1000px width gives a 270px height.
        int headBgW = ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(50.0f);
        int hBgH = (int) (headBgW * 0.2705f);
        headBgIv.setLayoutParams(new ConstraintLayout.LayoutParams(headBgW, hBgH));
    }

    @Override
    public void onChangeStyle(boolean isPro) {
        if (TextUtils.isEmpty(sVipUrl) || TextUtils.isEmpty(sVipProUrl)) {
            return;
        }
        if (isPro) {
            headBgIv.setImageURI(sVipProUrl);
        } else {
            headBgIv.setImageURI(sVipUrl);
        }

    }

    /**
     * Stores both URLs without loading either one. A following onChangeStyle call is needed to
     * display one.
     */
    public void setHeadBgRes(String sVipUrl, String sVipProUrl) {
        this.sVipUrl = sVipUrl;
        this.sVipProUrl = sVipProUrl;
    }
}

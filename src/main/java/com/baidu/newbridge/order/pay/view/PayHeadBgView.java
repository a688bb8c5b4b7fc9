/*
 * Background image that swaps between two drawables according to the pro flag passed to
 * onChangeStyle, and every constructor starts it with the non-pro image.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.order.pay.view.listener.IPayStyleView;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.imageview.ShapeableImageView;

public class PayHeadBgView extends ShapeableImageView implements IPayStyleView {
    public PayHeadBgView(Context context) {
        super(context);
        onChangeStyle(false);
    }

    public PayHeadBgView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        onChangeStyle(false);
    }

    public PayHeadBgView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        onChangeStyle(false);
    }

    @Override
    public void onChangeStyle(boolean isPro) {
        if (isPro) {
            setImageResource(R.drawable.bg_pay_dialog_svip_pro);
        } else {
            setImageResource(R.drawable.bg_pay_dialog_svip);
        }
    }

    /**
     * Rounds only the two top corners to 10dp converted to pixels, keeping the rest of the current
     * shape model.
     */
    public void changeCorner() {
        setShapeAppearanceModel(getShapeAppearanceModel().toBuilder().setTopLeftCornerSize(ScreenUtil.dip2px(10.0f)).setTopRightCornerSize(ScreenUtil.dip2px(10.0f)).build());
    }
}

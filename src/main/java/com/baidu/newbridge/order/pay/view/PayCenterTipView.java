/*
 * Renders a four-slot rights summary for one membership tier. setData chooses the pvip or svip
 * item by its boolean flag and hides the view when data is missing. Otherwise it sizes the content
 * block from the screen width and fills the title, the count, the count label and up to four title
 * and description pairs. setSvipPro is a separate call that toggles the selected state of those
 * text views and swaps the content background, so data and styling are applied independently.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.order.pay.model.CentralDescModel;
import com.baidu.newbridge.order.pay.model.CentralItemModel;
import com.baidu.newbridge.order.pay.model.PayRightsItemModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class PayCenterTipView extends BaseView {
    public TextView num;
    public TextView numTip;
    public TextView title1, tip1;
    public TextView title2, tip2;
    public TextView title3, tip3;
    public TextView title4, tip4;
    public TextView title;
    public View clContent;

    public PayCenterTipView(@NonNull Context context) {
        super(context);
    }

    public PayCenterTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PayCenterTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_pay_dialog_center_tip;
    }

    @Override
    public void init(Context context) {
        num = (TextView) findViewById(R.id.num);
        numTip = (TextView) findViewById(R.id.num_tip);
        title1 = (TextView) findViewById(R.id.title1);
        tip1 = (TextView) findViewById(R.id.tip1);
        title2 = (TextView) findViewById(R.id.title2);
        tip2 = (TextView) findViewById(R.id.tip2);
        title3 = (TextView) findViewById(R.id.title3);
        tip3 = (TextView) findViewById(R.id.tip3);
        title4 = (TextView) findViewById(R.id.title4);
        tip4 = (TextView) findViewById(R.id.tip4);
        title = (TextView) findViewById(R.id.center_title);
        clContent = findViewById(R.id.cl_content);
    }

    /**
     * The flag means pvip when true and svip when false. A null model, a missing item or an empty
     * rights list all hide the view and leave the content unchanged.
     */
    public void setData(CentralDescModel rightsModel, boolean index) {
        if (rightsModel == null) {
            setVisibility(GONE);
            return;
        }
        CentralItemModel centralItemModel;
        if (index) {
            centralItemModel = rightsModel.getPvip();
        } else {
            centralItemModel = rightsModel.getSvip();
        }
        if (centralItemModel == null || ListUtil.isEmpty(centralItemModel.getRightsList())) {
            setVisibility(GONE);
            return;
        }
        // The content height is derived from the width: the display width minus twice the iOS17px
        // dimension, times 0.4583 and truncated. For example, a 1080px display and a 34px
        // dimension give 1080 - 68 = 1012, and 1012 * 0.4583 = 463.8, so the height is 463px.
        int contentHeight = (int) (ScreenUtil.getDisplayWidth(getContext()) - getResources().getDimension(R.dimen.iOS17px) * 2);
        clContent.getLayoutParams().height = (int) (contentHeight * 0.4583f);
        title.setText(centralItemModel.getTitle());
        // The view is made visible before the slots are filled, reversing a GONE set by an earlier
        // call with empty data.
        setVisibility(VISIBLE);
        setItemData(0, centralItemModel.getRightsList(), title1, tip1);
        setItemData(1, centralItemModel.getRightsList(), title2, tip2);
        setItemData(2, centralItemModel.getRightsList(), title3, tip3);
        setItemData(3, centralItemModel.getRightsList(), title4, tip4);
        num.setText(centralItemModel.getRightsCount());
        numTip.setText(centralItemModel.getRightsName());
    }

    /**
     * Fills one title and description pair from the rights entry at index. Callers pass 0 to 3,
     * one index per slot.
     */
    private void setItemData(int index, List<PayRightsItemModel> list, TextView titleTv, TextView tipTv) {
        if (index >= list.size()) {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining slots stay
            // in their positions.
            titleTv.setVisibility(INVISIBLE);
            tipTv.setVisibility(INVISIBLE);
            return;
        }
        // Both views are shown again here because an earlier call with a shorter list may have
        // hidden this slot.
        titleTv.setVisibility(VISIBLE);
        tipTv.setVisibility(VISIBLE);
        PayRightsItemModel payRightsItemModel = list.get(index);
        tipTv.setText(payRightsItemModel.getDesc());
        titleTv.setText(payRightsItemModel.getTitle());
    }

    private void setNumColor(boolean index) {
        int[] colors;
        if (index) {
            colors = new int[]{0xFF4F43CD, 0xFF0D0470};
        } else {
            colors = new int[]{0xFFA56522, 0xFF703B04};
        }
        LinearGradient linearGradient = new LinearGradient(0, 0, num.getMeasuredWidth(), 0, colors, null, Shader.TileMode.CLAMP);
        num.getPaint().setShader(linearGradient);
        num.invalidate();
    }

    /**
     * Sets the selected state on every text view and on the count views, so any state-dependent
     * colors or drawables in the layout switch together. It also picks the pro or plain background
     * for the content block.
     */
    public void setSvipPro(boolean index) {
        title1.setSelected(index);
        tip1.setSelected(index);
        title2.setSelected(index);
        tip2.setSelected(index);
        title3.setSelected(index);
        tip3.setSelected(index);
        title4.setSelected(index);
        tip4.setSelected(index);
        numTip.setSelected(index);
        num.setSelected(index);
        if (index) {
            clContent.setBackgroundResource(R.drawable.bg_pay_dialog_center_tip_svip_pro);
        } else {
            clContent.setBackgroundResource(R.drawable.bg_pay_dialog_center_tip_svip);
        }
    }
}

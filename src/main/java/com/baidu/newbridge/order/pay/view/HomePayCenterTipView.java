/*
 * Shows a membership rights card for one of two tiers taken from a CentralDescModel. setData picks
 * the pvip item when its boolean flag is true and the svip item otherwise. It then fills a title,
 * a rights count line and up to three icon-plus-text slots, relying on the fields that init binds
 * from the layout named by getLayoutId. Both tiers share the same fill steps and differ only in
 * title text, colors, background drawable and default title icon.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.newbridge.order.pay.model.CentralDescModel;
import com.baidu.newbridge.order.pay.model.CentralItemModel;
import com.baidu.newbridge.order.pay.model.PayRightsItemModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.payment.R;

import java.util.List;

public class HomePayCenterTipView extends BaseView {
    public CornerImageView titleIconIv;
    public TextView titleIv;
    public TextView rightsCountTv;
    public CornerImageView image1;
    public TextView text1;
    public CornerImageView image2;
    public TextView text2;
    public CornerImageView image3;
    public TextView text3;
    /**
     * Root container whose background drawable setData swaps per tier, so it must be bound before
     * setData runs.
     */
    public ConstraintLayout layout;

    public HomePayCenterTipView(@NonNull Context context) {
        super(context);
    }

    public HomePayCenterTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePayCenterTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_home_pay_dialog_center_tip;
    }

    @Override
    public void init(Context context) {
        layout = (ConstraintLayout) findViewById(R.id.root_layout);
        titleIconIv = (CornerImageView) findViewById(com.baidu.xin.aiqicha.R.id.title_icon_iv);
        titleIv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.title_iv);
        rightsCountTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.rights_count_tv);
        image1 = (CornerImageView) findViewById(com.baidu.xin.aiqicha.R.id.image1);
        text1 = (TextView) findViewById(com.baidu.walletsdk.R.id.text1);
        image2 = (CornerImageView) findViewById(com.baidu.xin.aiqicha.R.id.image2);
        text2 = (TextView) findViewById(androidx.media.R.id.text2);
        image3 = (CornerImageView) findViewById(com.baidu.xin.aiqicha.R.id.image3);
        text3 = (TextView) findViewById(com.baidu.walletsdk.R.id.text3);
    }

    /**
     * The flag selects the tier: true reads getPvip and uses the pro styling, false reads getSvip
     * and uses the plain styling. The view hides itself and returns on the first missing piece of
     * data.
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
        // A present item with a null or empty rights list is treated like a missing item, so a
        // card never shows with all three slots blank.
        if (centralItemModel == null || ListUtil.isEmpty(centralItemModel.getRightsList())) {
            setVisibility(GONE);
            return;
        }
        if (index) {
            titleIv.setText("专业会员");
            titleIv.setTextColor(Color.parseColor("#171773"));
            // Like the svip branch below, the pvip branch fills the three slots from rights 0 to 2.
            setItemData(0, centralItemModel.getRightsList(), text1, image1);
            setItemData(1, centralItemModel.getRightsList(), text2, image2);
            setItemData(2, centralItemModel.getRightsList(), text3, image3);
            layout.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_home_pay_dialog_center_tip_pro);
            rightsCountTv.setTextColor(Color.parseColor("#171773"));
            text1.setTextColor(Color.parseColor("#7373BF"));
            text2.setTextColor(Color.parseColor("#7373BF"));
            text3.setTextColor(Color.parseColor("#7373BF"));
            titleIconIv.setDefaultImg(com.baidu.xin.aiqicha.R.drawable.icon_svip_pro);
        } else {
            titleIv.setText("超级会员");
            titleIv.setTextColor(Color.parseColor("#4C2F13"));
            setItemData(0, centralItemModel.getRightsList(), text1, image1);
            setItemData(1, centralItemModel.getRightsList(), text2, image2);
            setItemData(2, centralItemModel.getRightsList(), text3, image3);
            layout.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_home_pay_dialog_center_tip);
            rightsCountTv.setTextColor(Color.parseColor("#4C2F13"));
            text1.setTextColor(Color.parseColor("#997C5C"));
            text2.setTextColor(Color.parseColor("#997C5C"));
            text3.setTextColor(Color.parseColor("#997C5C"));
            titleIconIv.setDefaultImg(com.baidu.xin.aiqicha.R.drawable.icon_svip);
        }
        // Each branch above sets the tier's default title image before this URL is applied.
        titleIconIv.setImageURI(centralItemModel.getTitleImg());
        // The count line joins a fixed prefix, the rights count and the rights name with no
        // separators. For example, a count of 12 and a name N give the prefix, then 12, then N.
        rightsCountTv.setText("享" + centralItemModel.getRightsCount() + centralItemModel.getRightsName());
        // Visibility is restored only after all fields are filled, which undoes a GONE left by an
        // earlier call with empty data.
        setVisibility(VISIBLE);
    }

    /**
     * Fills one slot from the rights entry at index. Callers pass 0 to 2, pairing each index with
     * its matching text and image views.
     */
    private void setItemData(int index, List<PayRightsItemModel> list, TextView titleTv, CornerImageView iconIv) {
        // When the list is shorter than the slot index, the slot is left untouched and keeps
        // whatever it showed before. For example, a list of two rights leaves slot 2 unchanged.
        if (index >= list.size()) {
            return;
        }
        PayRightsItemModel payRightsItemModel = list.get(index);
        // A null entry is skipped the same way, without clearing the slot's old text or image.
        if (payRightsItemModel != null) {
            titleTv.setText(payRightsItemModel.getTitle());
            iconIv.setImageURI(payRightsItemModel.getIcon());
        }
    }
}

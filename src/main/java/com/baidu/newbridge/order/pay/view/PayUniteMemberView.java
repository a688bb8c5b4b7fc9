/*
 * Shows a member portal strip: setData hides the view for a null model, or else fills an optional
 * title and a row of small rounded icons, logs a view event and makes the whole view open a given
 * url on tap. Both tracking calls read the pageId field, so set it before setData to tag the view
 * event; the click event reads it at tap time.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.newbridge.order.pay.model.PayUnitedMemberPortalModel;
import com.baidu.newbridge.PageRouter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

/**
 * 联合会员
 */
public final class PayUniteMemberView extends BaseView {

    public String pageId;

    public PayUniteMemberView(Context context) {
        super(context);
    }

    public PayUniteMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayUniteMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494423;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Calling this again does not duplicate icons, because the row is cleared first. An empty
     * title leaves the earlier text in place, and each call logs one more view event and replaces
     * the click handler.
     */
    public void setData(PayUnitedMemberPortalModel model, final String url) {
        if (model == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.getTitle())) {
            ((TextView) findViewById(R.id.text1)).setText(model.getTitle());
        }
        ((LinearLayout)findViewById(R.id.layout1)).removeAllViews();
        if (!ListUtil.isEmpty(model.getList())) {
            for (PayUnitedMemberPortalModel.ListModel item : model.getList()) {
                View iconView = createIconView(item);
                ((LinearLayout)findViewById(R.id.layout1)).addView(iconView);
            }
        }
        StatisticsUtil.trackView(pageId,"联合会员展现");
        setOnClickListener(v -> {
            PageRouter.openUrl(getContext(), url,"");
            StatisticsUtil.trackClick(pageId,"联合会员点击");
        });
    }

    public View createIconView(PayUnitedMemberPortalModel.ListModel item) {
        CornerImageView image = new CornerImageView(getContext());
        image.setCorner(ScreenUtil.dip2px(2.89f));
        // Each icon is a 17.4 dp square with 2.89 dp corners and a 7 dp gap on its right, so the
        // icons sit in an evenly spaced row.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.dip2px(17.4f), ScreenUtil.dip2px(17.4f));
        params.rightMargin = ScreenUtil.dip2px(7);
        image.setLayoutParams(params);
        image.setImageURI(item.getIcon());
        return image;
    }
}

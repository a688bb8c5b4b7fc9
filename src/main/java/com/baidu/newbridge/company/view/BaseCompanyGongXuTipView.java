/*
 * Shows a company-detail card with the number of communication intents a company has received and
 * the avatars of some senders, filled from a network response. The base class's setPid calls
 * buildRequest, whose callback sends a successful model to setData and hides the card on failure.
 * setData stores the model and, only when the intent count is nonzero, fills the avatar row and
 * the count text and shows the card. It also shows or hides an optional community view that is
 * supplied from outside, based on the post count. The click handler reads the stored model to pick
 * which page to open, and init hides the card until data arrives.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.company.model.CompanyGongXuTipModel;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public abstract class BaseCompanyGongXuTipView extends BaseCompanyView {

    public View gongXuLayout;
    public View sheQuView;
    public RelativeLayout gongXuHeadLayout;
    public TextView gouTongCountTv;
    public View titleView;
    public boolean showSheQu;
    /**
     * Assigned in setData; the click handler reads it to choose a branch.
     */
    public CompanyGongXuTipModel model;

    public BaseCompanyGongXuTipView(@NonNull Context context) {
        super(context);
    }

    public BaseCompanyGongXuTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCompanyGongXuTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        gongXuHeadLayout = (RelativeLayout) findViewById(R.id.gong_xu_head_layout);
        gouTongCountTv = (TextView) findViewById(R.id.gou_tong_count_tv);
        gongXuLayout = findViewById(R.id.gong_xu_layout);
        titleView = findViewById(com.baidu.walletsdk.R.id.text1);
        // The card is clickable from init onward, but the handler reads the model that setData
        // stores.
        gongXuLayout.setOnClickListener(v -> onGongXuClick(context));

        if (titleView instanceof HorizontalTitleView) {
            ((HorizontalTitleView) titleView).setTitleText("商机");
        }
        // Hidden until a successful response with a nonzero intent count makes it visible.
        setVisibility(GONE);
    }

    @Override
    public BridgeRequest buildRequest() {
        // The request field and pid are set by setPid just before it calls this method.
        return request.gongXuTip(pid, new NetworkRequestCallBack<CompanyGongXuTipModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // A failed request keeps the card hidden.
                setVisibility(GONE);
            }

            @Override
            public void onSuccess(CompanyGongXuTipModel model) {
                setData(model);
            }
        });
    }

    private void onGongXuClick(Context context) {
        // With zero intents, a toast is shown and the recommended-business page opens instead of
        // the intent list.
        if (model.getOpportunityCnt() == 0) {
            ToastUtil.showToastCenter("企业暂未收到沟通意向，将为您展示推荐商机");
            SwanPageUtils.openBusiness(getContext(), false, "010G");
        } else {
            // 企业沟通意向列表
            ClickUtils.openH5(context, BridgeGatewayApi.getB2BHost() + "/m/intentionalList?pid=" + pid + "&fr=Detail_Company", "");
        }
        // The click is tracked on both branches.
        UBCTrackUtils.traceClick(getContext(), "business");
    }

    private void setData(CompanyGongXuTipModel model) {
        if (model == null) {
            return;
        }
        this.model = model;
        // When both counts are zero, it returns before touching any view, so the card stays as it
        // was and showSheQu keeps its previous value.
        if (model.getOpportunityCnt() == 0 && model.getCommunityPostCnt() == 0) {
            return;
        }

        // Only a nonzero intent count fills and shows the card, while the community flag below is
        // updated either way.
        if (model.getOpportunityCnt() != 0) {
            setGongXuData(model);
            setVisibility(VISIBLE);
        }
        setSheQuData(model);
    }

    private void setGongXuData(CompanyGongXuTipModel model) {
        // 沟通者的头像
        gongXuHeadLayout.removeAllViews();
        // The loop index, not a count of added views, sets each avatar's offset, so a null entry
        // leaves a gap. With entries 0 and 2 non-null, the left margins are 0 and 36dp.
        if (!ListUtil.isEmpty(model.getTopDataList())) {
            for (int i = 0; i < model.getTopDataList().size(); i++) {
                CompanyGongXuTipModel.InnerModel data = model.getTopDataList().get(i);
                if (data != null) {
                    View view = createCircleImageView(data.getAvatar(), i);
                    gongXuHeadLayout.addView(view);
                }
            }
        }

        // 沟通意向数量
        if (model.getOpportunityCnt() > 0) {
            // The count is passed to NumberUtils.maxNumber with a limit of 999.
            gouTongCountTv.setText("收到" + NumberUtils.maxNumber(model.getOpportunityCnt(), 999) + "个沟通意向");
        } else {
            gongXuLayout.setVisibility(GONE);
        }
    }


    private void setSheQuData(CompanyGongXuTipModel model) {
        // True only for a positive post count.
        showSheQu = model.getCommunityPostCnt() > 0;
        // The community view is optional. If it was not set before data arrived, only isShowSheQu
        // reflects the result.
        if (sheQuView != null) {
            sheQuView.setVisibility(showSheQu ? VISIBLE : GONE);
        }
    }

    public boolean isShowSheQu() {
        return showSheQu;
    }

    /**
     * Builds a 26dp avatar with a 1dp white border. Each avatar is shifted 18dp more than the one
     * before, so neighbours overlap by 8dp. For example, i = 2 gives a margin of 36dp.
     */
    private View createCircleImageView(String data, int i) {
        CircleImageView view = new CircleImageView(getContext());
        view.setBorder(Color.parseColor("#ffffff"), ScreenUtil.dip2px(1.0f));
        int size = ScreenUtil.dip2px(26.0f);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.leftMargin = ScreenUtil.dip2px(18.0f) * i;
        view.setLayoutParams(params);
        // The oval outline combined with setClipToOutline clips the image to a circle matching the
        // view's size.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        view.setClipToOutline(true);
        view.setImageURI(data);
        return view;
    }

    public void setSheQuView(View sheQuView) {
        this.sheQuView = sheQuView;
    }
}

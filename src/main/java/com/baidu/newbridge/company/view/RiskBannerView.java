/*
 * Loads a list of risk items through the request inherited from BaseCompanyView and feeds it to a
 * NewVerticalView marquee. The view hides itself on failure, a null response or an empty list, and
 * shows itself when items exist. dynamicCount records the item count, or 0 on failure. init must
 * have run before a response arrives, because the callbacks use the dynamic field that init looks
 * up.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.model.RiskBannerModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 风险动态
 *
 */
public class RiskBannerView extends BaseCompanyView {

    public NewVerticalView dynamic;
    public int dynamicCount = 0;

    public RiskBannerView(@NonNull Context context) {
        super(context);
    }

    public RiskBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RiskBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_company_dynamic;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        dynamic = findViewById(R.id.dynamic_view);
        // Title width and marquee height go through dp2px after scaling by baseTextScale, while
        // setTitleHeight gets the scaled value truncated to int without dp2px.
        dynamic.getTitleView().getLayoutParams().width = SmartUtil.dp2px(20.880001f * BaseFragActivity.baseTextScale);
        dynamic.getMarqueeView().getLayoutParams().height = SmartUtil.dp2px(44.37f * BaseFragActivity.baseTextScale);
        dynamic.getTitleView().setTitleHeight((int) (44.37f * BaseFragActivity.baseTextScale));
    }

    @Override
    public BridgeRequest buildRequest() {
        return request.buildRiskBanner(new NetworkRequestCallBack<List<RiskBannerModel>>() {
            @Override
            public void onSuccess(List<RiskBannerModel> riskResponse) {
                // A null list is routed through onFail, so the count becomes 0 and the view is
                // hidden; an empty list is not null and takes the setBannerData path.
                if (riskResponse == null) {
                    onFail("");
                    return;
                }
                // Set from the raw size before display, so 3 items give 3 and an empty list gives
                // 0.
                setDynamicCount(riskResponse.size());
                setBannerData(riskResponse);
                // Logged for every non-null response, including an empty one that leaves the view
                // hidden.
                UBCTrackUtils.traceShow(getContext(), "dynamic");
            }


            @Override
            public void onFail(String errno) {
                setDynamicCount(0);
                setVisibility(GONE);
            }
        });
    }

    private void setBannerData(List<RiskBannerModel> riskBannerModels) {
        if (ListUtil.isEmpty(riskBannerModels)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            dynamic.setVisibility(VISIBLE);
            // Tags each model in place with the request pid, pay entry 1201 and the risk pay type,
            // mutating the list the callback received.
            for (RiskBannerModel model : riskBannerModels) {
                model.setPid(request.getPid());
                model.setPayEnter(1201);
                model.setPayType(PayType.RISK_DYNAMIC);
            }
        }
        // Runs in both branches, so the marquee also receives an empty list while the view is
        // gone.
        dynamic.setRiskBannerData(riskBannerModels);
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }
}

/*
 * Shows a company's risk summary as a horizontal row of cards. buildRequest hands a RiskCallBack
 * to the shared request, and on success the callback passes the model through callSetData to
 * setData. setData turns up to four risk entries into cards with addRiskItem and binds them to a
 * HorizontalRiskAdapter. When risk index text is present, it also puts a clickable header row from
 * createHead above the cards. setData writes into the HorizontalView that init creates, so init
 * (or setRisk) must have supplied it first; a failed or empty response hides the view.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.RiskHeadClickListener;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.adapter.HorizontalRiskAdapter;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class RiskView extends BaseCompanyView {
    /**
     * When non-null, most methods first offer the call to this hook; a non-null result replaces
     * the method's own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned only when setData produces at least one card; otherwise it keeps whatever value it
     * had before.
     */
    public HorizontalRiskAdapter adapter;
    public HorizontalView risk;
    /**
     * Last model handed to setData; null until the first successful load.
     */
    public RiskModel riskModel;

    public RiskView(@NonNull Context context) {
        super(context);
    }

    /**
     * Mutates the given entry in place and appends it; a null entry is skipped, so a missing risk
     * category leaves no empty card. The tab number goes into the URL twice, e.g. tab 1 gives host
     * + "/m/risk/index?from=1&pid=" + pid + "&tab=1".
     */
    private void addRiskItem(List<RiskModel.RiskItemModel> list, RiskModel.RiskItemModel riskItemModel, String title, int showType, int tab, int bgResId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65540, this, new Object[]{list, riskItemModel, title, Integer.valueOf(showType), Integer.valueOf(tab), Integer.valueOf(bgResId)}) == null) {
            if (riskItemModel == null) {
                return;
            }
            riskItemModel.setTitle(title);
            riskItemModel.setShowType(showType);
            riskItemModel.setUrl(BridgeGatewayApi.getB2BHost() + "/m/risk/index?from=" + tab + "&pid=" + this.pid + "&tab=" + tab);
            riskItemModel.setPid(this.pid);
            riskItemModel.setBgResId(bgResId);
            list.add(riskItemModel);
        }
    }

    /**
     * Builds a horizontal, vertically centred row holding one single-line text, with the view
     * itself passed to RiskHeadClickListener for clicks.
     */
    private AddLinearLayout createHead(RiskModel riskModel) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65542, this, riskModel)) != null) {
            return (AddLinearLayout) invokeL.objValue;
        }
        AddLinearLayout addLinearLayout = new AddLinearLayout(getContext());
        addLinearLayout.setOrientation(0);
        addLinearLayout.setGravity(16);
        addLinearLayout.setBackgroundResource(R.drawable.bg_horizontal_item3);
        addLinearLayout.setPadding(0, 0, ScreenUtil.dip2px(3.48f), 0);
        TextView textView = new TextView(getContext());
        textView.setPadding(ScreenUtil.dip2px(8.0f), ScreenUtil.dip2px(5.0f), ScreenUtil.dip2px(8.0f), ScreenUtil.dip2px(5.0f));
        textView.setText(HTMLParserUtils.getHTMLText(riskModel.getRiskIndex()));
        textView.setTextSize(12.0f);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#000311"));
        // Zero width with weight 1 makes the text fill the row's leftover width, so long text ends
        // in an ellipsis instead of widening the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
        layoutParams.weight = 1.0f;
        textView.setLayoutParams(layoutParams);
        addLinearLayout.setOnClickListener(new RiskHeadClickListener(this));
        addLinearLayout.addViewInLayout(textView, (LinearLayout.LayoutParams) textView.getLayoutParams());
        return addLinearLayout;
    }

    private void openRiskDetail(View view) {
        // Always opens tab 0 of the risk page, asks for login first, and then records a
        // "risk_exposed" click event.
        String str = BridgeGatewayApi.getB2BHost() + "/m/risk/index?from=0&pid=" + this.pid + "&tab=0&entry=252705";
        ClickConfig clickConfig = new ClickConfig();
        clickConfig.setTitle("企业风险");
        clickConfig.setCanGoBack(true);
        clickConfig.setCheckLogin(true);
        ClickUtils.openH5AutoB2BUrl(getContext(), str, clickConfig);
        UBCTrackUtils.traceClick(getContext(), "risk_exposed");
    }

    /**
     * Cards are added in the order self, related, history, hint, with tabs 0, 1, 3 and 2, so a
     * card's position differs from its tab number when history is shown.
     */
    private void setData(RiskModel riskModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65544, this, riskModel) == null) {
            this.riskModel = riskModel;
            ArrayList<RiskModel.RiskItemModel> arrayList = new ArrayList<>();
            addRiskItem(arrayList, riskModel.getSelfRisk(), "自身风险", riskModel.getShowType(), 0, R.drawable.bg_risk_self);
            addRiskItem(arrayList, riskModel.getUnionRisk(), "关联风险", riskModel.getShowType(), 1, R.drawable.bg_risk_related);
            // History appears only when the model's flag allows it, and the entry is marked as
            // history before addRiskItem copies in the shared fields.
            if (riskModel.isShowHistoryRisk()) {
                RiskModel.RiskItemModel historyRisk = riskModel.getHistoryRisk();
                if (historyRisk != null) {
                    historyRisk.setHistoryRisk(true);
                }
                addRiskItem(arrayList, historyRisk, "历史风险", riskModel.getShowType(), 3, R.drawable.bg_risk_history);
            }
            addRiskItem(arrayList, riskModel.getChangeRisk(), "提示信息", riskModel.getShowType(), 2, R.drawable.bg_risk_hint);
            // With no cards the whole view collapses.
            if (!ListUtil.isEmpty(arrayList)) {
                HorizontalRiskAdapter horizontalRiskAdapter = new HorizontalRiskAdapter(getContext(), arrayList);
                this.adapter = horizontalRiskAdapter;
                this.risk.setAdapter("企业风险", horizontalRiskAdapter);
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
            // The header is added only for non-empty index text, and the title area grows from
            // init's 73.08 factor to 104.4, e.g. 104 at scale 1.0 because the cast truncates.
            if (!TextUtils.isEmpty(riskModel.getRiskIndex())) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                layoutParams.bottomMargin = ScreenUtil.dip2px(4.0f);
                layoutParams.rightMargin = ScreenUtil.dip2px(14.79f);
                this.risk.addTopView(createHead(riskModel), layoutParams);
                this.risk.setTitleHeight((int) (BaseFragActivity.baseTextScale * 104.4d));
            }
        }
    }

    @Override
    public BridgeRequest buildRequest() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (BridgeRequest) invokeV.objValue;
        }
        // The callback keeps a reference to this view so the response can update or hide it.
        return this.request.buildRisk(new RiskCallBack(this));
    }

    /** Shows the loaded risk data, or hides the view when the request fails or returns nothing. */
    public static class RiskCallBack extends NetworkRequestCallBack<RiskModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public final RiskView riskView;

        public RiskCallBack(RiskView riskView) {
            this.riskView = riskView;
        }

        @Override
        public void onFail(String str) {
            Interceptable interceptable2 = $ic;
            if (interceptable2 == null || interceptable2.invokeL(1048576, this, str) == null) {
                this.riskView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess(RiskModel riskModel) {
            Interceptable interceptable2 = $ic;
            if (interceptable2 == null || interceptable2.invokeL(1048577, this, riskModel) == null) {
                // A null model is treated like a failure and hides the view.
                if (riskModel != null) {
                    RiskView.callSetData(this.riskView, riskModel);
                } else {
                    this.riskView.setVisibility(View.GONE);
                }
            }
        }
    }

    public HorizontalRiskAdapter getAdapter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (HorizontalRiskAdapter) invokeV.objValue;
        }
        return this.adapter;
    }

    public HorizontalView getRisk() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (HorizontalView) invokeV.objValue;
        }
        return this.risk;
    }

    public RiskModel getRiskModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return (RiskModel) invokeV.objValue;
        }
        return this.riskModel;
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, context) == null) {
            super.init(context);
            HorizontalView horizontalView = new HorizontalView(context);
            this.risk = horizontalView;
            // A blank spacer view of 14.79 dp at the end of the row, the same width as the
            // header's right margin.
            horizontalView.addFooterView(new View(context), ScreenUtil.dip2px(14.79f));
            // Any exception while styling the title is swallowed, so the HorizontalView is still
            // added below.
            try {
                this.risk.setTitleColor(context.getResources().getColor(R.color.company_risk_text_color2), R.drawable.bg_horizontal_red_title2);
                this.risk.setTitleHeight((int) (BaseFragActivity.baseTextScale * 73.08d));
                this.risk.getTitleView().getTitle().setTextSize(12.18f);
            } catch (Exception e) {
            }
            // Appended after any children already present, at full width and wrap-content height.
            addViewInLayout(this.risk, getChildCount(), new LinearLayout.LayoutParams(-1, -2));
        }
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Returns 0 unless $ic supplies a value.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048578, this, context)) == null) ? 0 : invokeL.intValue;
    }

    public RiskView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Only swaps the reference; the new view is not added to this layout here, and no adapter is
     * moved onto it.
     */
    public void setRisk(HorizontalView horizontalView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, horizontalView) == null) {
            this.risk = horizontalView;
        }
    }

    public RiskView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Static entry point for code outside this class to reach the private openRiskDetail.
     */
    public static void callOpenRiskDetail(RiskView riskView, View view) {
        riskView.openRiskDetail(view);
    }

    /**
     * Static entry point used by RiskCallBack to reach the private setData.
     */
    public static void callSetData(RiskView riskView, RiskModel riskModel) {
        riskView.setData(riskModel);
    }
}

/*
 * Shows a risk-dynamic banner on the boss detail screen, built around a vertical scrolling widget
 * that init creates in code and keeps hidden until data arrives. buildRequest stores the person id
 * and returns a request whose callback hides the view on failure and passes any non-empty result
 * to setBannerData. setBannerData caps the list at 20 entries, stamps each entry with the stored
 * id and payment fields, flattens HTML content to plain text, then hands the list to the widget
 * and shows the view. buildRequest must run first so personId is set before entries are stamped.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.request.BossDetailRequest;
import com.baidu.newbridge.company.model.RiskBannerModel;
import com.baidu.newbridge.company.view.NewVerticalView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.html.HTMLData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 老板详情--风险提示
 *
 */
public class BossRiskBannerView extends BaseLinearView {

    public NewVerticalView dynamic;
    public String personId;

    public BossRiskBannerView(@NonNull Context context) {
        super(context);
    }

    public BossRiskBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossRiskBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // No layout resource is given; the only child is the widget built in init.
        return 0;
    }

    @Override
    public void init(Context context) {
        dynamic = new NewVerticalView(context);
        dynamic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dynamic.setTitleColor(getResources().getColor(R.color.customer_theme_color2),
                R.drawable.bg_horizontal_atlas_title2);
        // Title and marquee sizes scale with the app's text scale, so at scale 1.0 the marquee is
        // 44.37dp tall and the title 20.88dp wide.
        dynamic.getTitleView().setTitleHeight((int) (44.37f * BaseFragActivity.baseTextScale));
        dynamic.getTitleView().getLayoutParams().width =
                SmartUtil.dp2px(20.880001f * BaseFragActivity.baseTextScale);
        dynamic.getMarqueeView().getLayoutParams().height =
                SmartUtil.dp2px(44.37f * BaseFragActivity.baseTextScale);
        addView(dynamic);
        // 默认不展示
        setVisibility(GONE);
    }

    public BridgeRequest buildRequest(String pid) {
        // Kept so setBannerData can attach the same id to every entry.
        this.personId = pid;
        BossDetailRequest request = new BossDetailRequest(getContext(), pid);
        return request.buildDynamic(pid, new NetworkRequestCallBack<List<RiskBannerModel>>() {

            @Override
            public void onFail(String errorMsg) {
                setVisibility(GONE);
            }

            @Override
            public void onSuccess(List<RiskBannerModel> data) {
                // An empty success leaves visibility unchanged, so a banner never shown stays
                // hidden.
                if (!ListUtil.isEmpty(data)) {
                    setBannerData(data);
                }
            }
        });
    }

    private void setBannerData(List<RiskBannerModel> data) {
        if (ListUtil.isEmpty(data)) {
            setVisibility(GONE);
        } else {
            int maxCount = 20;
            // With 35 entries only the first 20 are kept, through a subList view of the same list.
            if (data.size() > maxCount) {
                data = data.subList(0, maxCount);
            }
            dynamic.setVisibility(VISIBLE);
            for (RiskBannerModel item : data) {
                item.setPid(personId);
                item.setCompany(false);
                item.setPayEnter(2118); // 入口
                item.setPayType(PayType.BOSS_DETAIL_DYNAMIC);
                List<HTMLData> htmlData;
                // Union intel entries take their text from the data type field; all others from
                // the change content.
                if ("unionIntel".equals(item.getIntelType())) {
                    htmlData = HTMLParserUtils.parser(item.getDataType());
                } else {
                    htmlData = HTMLParserUtils.parser(item.getChangeContent());
                }
                // When parsing yields pieces, the change content becomes their joined text with
                // markup dropped; otherwise it is left as it was.
                if (!ListUtil.isEmpty(htmlData)) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (HTMLData data1 : htmlData) {
                        stringBuffer.append(data1.getText());
                    }
                    item.setChangeContent(stringBuffer.toString());
                }
            }
        }
        dynamic.setRiskBannerData(data);
        setVisibility(VISIBLE);
    }
}

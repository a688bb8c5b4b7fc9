/*
 * Builds horizontal risk cards for RiskModel items, each showing a title, a total, one highlighted
 * sub-item and a second line taken from the important risk or the else item. The constructor fixes
 * card width to a third of the screen minus 52dp, and createView fixes each card's height scaled
 * by baseTextScale. Tapping a card whose total is above zero hands off to
 * BossRiskCheckManger.openBossRisk with a pay code chosen by whether the item is a history risk,
 * then logs the click.
 */
package com.baidu.newbridge.boss.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.risk.utils.BossRiskCheckManger;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.company.util.ItemSizeUtil;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HorizontalBossRiskAdapter extends HorizontalItemAdapter<RiskModel.RiskItemModel> {

    public HorizontalBossRiskAdapter(Context context, List<RiskModel.RiskItemModel> list) {
        super(context, list);
        // Integer division of the remaining pixels; e.g. a 1080px screen at density 3 loses 156px,
        // leaving 924/3 = 308px, about 102dp per card.
        setWidth(ScreenUtil.px2dip(context, (ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(52.0f)) / 3));
    }

    private void onRiskClick(RiskModel.RiskItemModel model, View view) {
        // Cards with a zero or negative total still receive this listener but do nothing when
        // tapped.
        if (model.getTotal() > 0) {
            BossRiskCheckManger mangner = new BossRiskCheckManger();
            mangner.setUbcType("risk");
            // Default pay code, replaced only when the item is a history risk.
            int payCode = 2108;
            // 查看历史风险支付码
            if (model.isHistoryRisk()) {
                payCode = 2561109;
            }
            mangner.openBossRisk(context, model.getPid(), model.getUrl(), payCode, PayType.BOSS_RISK);
            UBCTrackUtils.traceClick(context, "boss_risk", "name", model.getTitle());
        }
    }

    @Override
    public View createView(RiskModel.RiskItemModel model, int position) {
        View view = inflateView(R.layout.item_company_risk_view2);
        // 设置固定高度
        ConstraintLayout rootView = (ConstraintLayout) view.findViewById(R.id.root_view);

        // Equal min and max pin the height; the (int) cast truncates before dip2px, so at scale
        // 1.0 the height is 73dp.
        rootView.setMinHeight(ScreenUtil.dip2px((int) (BaseFragActivity.baseTextScale * 73.08)));
        rootView.setMaxHeight(ScreenUtil.dip2px((int) (BaseFragActivity.baseTextScale * 73.08)));
        // Width is pinned the same way, one pixel narrower than ItemSizeUtil's item width.
        rootView.setMaxWidth(ItemSizeUtil.getWidth(context, true) - 1);
        rootView.setMinWidth(ItemSizeUtil.getWidth(context, true) - 1);
        // A bgResId of 0 means the model has no background of its own, so the default drawable is
        // used.
        if (model.getBgResId() != 0) {
            rootView.setBackgroundResource(model.getBgResId());
        } else {
            rootView.setBackgroundResource(R.drawable.bg_horizontal_item2);
        }
        View redLine = view.findViewById(R.id.red_line);
        if (model.isShowRedLine()) {
            redLine.setVisibility(View.VISIBLE);
        } else {
            redLine.setVisibility(View.GONE);
        }
        TextView titleTv = (TextView) view.findViewById(R.id.title);
        titleTv.setText(model.getTitle());
        TextView numTv = (TextView) view.findViewById(R.id.num);
        // Totals above 9999 show as "9999+"; e.g. 12000 becomes "9999+", 250 stays "250".
        numTv.setText(model.getTotal() > 9999 ? "9999+" : String.valueOf(model.getTotal()));
        TextView contentTv = (TextView) view.findViewById(R.id.content);
        TextView otherTv = (TextView) view.findViewById(R.id.other);
        TextView otherNumTv = (TextView) view.findViewById(R.id.other_num);
        // 风险个数为0时，只展示暂无文案
        if (model.getTotal() != 0) {
            contentTv.setGravity(Gravity.LEFT);
            if (model.getShowItem() != null) {
                String text = model.getShowItem().getTitle();
                // Titles longer than 12 characters keep their first 12 plus "..."; a 15-character
                // title shows 12 characters and the ellipsis.
                if (!TextUtils.isEmpty(text) && text.length() > 12) {
                    text = text.substring(0, 12) + "...";
                }
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(text + "(" + (model.getShowItem().getNum() > 9999 ? "9999+" : String.valueOf(model.getShowItem().getNum())) + ")");
            } else {
                contentTv.setVisibility(View.INVISIBLE);
            }
            // The important risk wins only when its num is above 0; otherwise the else item fills
            // the line, and with neither the line is hidden but keeps its space.
            if (model.getImportantRisk() != null && model.getImportantRisk().getNum() > 0) {
                otherTv.setVisibility(View.VISIBLE);
                otherNumTv.setVisibility(View.VISIBLE);
                otherTv.setText(model.getImportantRisk().getTitle());
                otherNumTv.setText("(" + (model.getImportantRisk().getNum() > 9999 ? "9999+" : String.valueOf(model.getImportantRisk().getNum())) + ")");
            } else if (model.getElseItem() != null) {
                otherTv.setVisibility(View.VISIBLE);
                otherNumTv.setVisibility(View.VISIBLE);
                otherTv.setText(model.getElseItem().getTitle());
                otherNumTv.setText("(" + (model.getElseItem().getNum() > 9999 ? "9999+" : String.valueOf(model.getElseItem().getNum())) + ")");
            } else {
                otherTv.setVisibility(View.INVISIBLE);
                otherNumTv.setVisibility(View.INVISIBLE);
            }
        } else {
            // With a zero total the content shows "暂无" plus the title, and the second line is
            // removed with GONE rather than INVISIBLE.
            contentTv.setGravity(Gravity.CENTER_VERTICAL);
            contentTv.setText("暂无" + model.getTitle());
            otherTv.setVisibility(View.GONE);
            otherNumTv.setVisibility(View.GONE);
        }
        view.setOnClickListener(v -> onRiskClick(model, v));
        return view;
    }
}

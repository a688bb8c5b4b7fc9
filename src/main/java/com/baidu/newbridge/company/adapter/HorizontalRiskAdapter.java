/*
 * Builds one card per risk category for a horizontal strip. Each card shows a title, a count
 * capped at "9999+", a preview line for one entry and a second line for an important or other
 * entry, or a "暂无" message when the count is zero. The constructor gives the base adapter an item
 * width of one third of the screen minus 52dp, converted to dp. Each card's root is also pinned to
 * ItemSizeUtil's width and to a height scaled by the app's text scale. A tap opens either a
 * login-checked H5 page or RiskCheckManger's risk page, then records a click with the category
 * title.
 */
package com.baidu.newbridge.company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.company.util.ItemSizeUtil;
import com.baidu.newbridge.company.utils.RiskCheckManger;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalRiskAdapter extends HorizontalItemAdapter<RiskModel.RiskItemModel> {
    /**
     * 构造方法
     *
     * @param context  上下文
     * @param dataList 数据源
     */
    public HorizontalRiskAdapter(Context context, List<RiskModel.RiskItemModel> dataList) {
        super(context, dataList);
        // Worked example: on a 1080px-wide screen at density 3, space is 156px and (1080 − 156) /
        // 3 = 308px, which px2dip turns into about 102dp; the integer division drops any remainder
        // before conversion.
        int w = ScreenUtil.getDisplayWidth(context);
        int space = ScreenUtil.dip2px(26 * 2f);
        setWidth(ScreenUtil.px2dip(context, (w - space) / 3));
    }

    @Override
    public View createView(final RiskModel.RiskItemModel model, int position) {
        View view = inflateView(R.layout.item_company_risk_view2);
        ConstraintLayout rootView = view.findViewById(R.id.root_view);
        // Min and max are set to the same value to fix the height; the text scale multiplies 73.08
        // and is truncated to whole dp, so a scale of 1.2 gives 87.696 and then 87dp.
        rootView.setMinHeight(ScreenUtil.dip2px((int) (BaseFragActivity.baseTextScale * 73.08)));
        rootView.setMaxHeight(ScreenUtil.dip2px((int) (BaseFragActivity.baseTextScale * 73.08)));
        // Width is fixed the same way, by giving min and max the same ItemSizeUtil value.
        rootView.setMaxWidth(ItemSizeUtil.getWidth(context, true));
        rootView.setMinWidth(ItemSizeUtil.getWidth(context, true));
        // A zero background id means none was given, so the default card background is used.
        if (model.getBgResId() != 0) {
            rootView.setBackgroundResource(model.getBgResId());
        } else {
            rootView.setBackgroundResource(R.drawable.bg_horizontal_item2);
        }
        // 标题
        TextView titleTv = (TextView) view.findViewById(R.id.title);
        titleTv.setText(model.getTitle());

        // 数量
        TextView numTv = (TextView) view.findViewById(R.id.num);
        // Counts above 9999 display as "9999+", so 10000 shows "9999+" and 9999 shows itself; the
        // preview and secondary lines below use the same cap.
        numTv.setText(model.getTotal() > 9999 ? "9999+" : String.valueOf(model.getTotal()));
        // 描述
        TextView descTv = (TextView) view.findViewById(R.id.content);
        // 预览条目1
        TextView otherView = (TextView) view.findViewById(R.id.other);
        // 预览条目2
        TextView otherNumView = (TextView) view.findViewById(R.id.other_num);
        // 首项标识
        View redLine = view.findViewById(R.id.red_line);
        // Only the first card shows the red marker line.
        if (position == 0) {
            redLine.setVisibility(View.VISIBLE);
        } else {
            redLine.setVisibility(View.GONE);
        }
        //设置预览数据
        if (model.getTotal() != 0) {
            String content;
            // Each branch sets its own gravity: left for a preview and centred vertically for the
            // empty message.
            descTv.setGravity(Gravity.LEFT);
            // 预览内容
            if (model.getShowItem() != null) {
                content = model.getShowItem().getTitle();
                // 控制长度
                if (!TextUtils.isEmpty(content) && content.length() > 12) {
                    content = content.substring(0, 12) + "...";
                }
                descTv.setVisibility(View.VISIBLE);
                descTv.setText(content + "(" + (model.getShowItem().getNum() > 9999 ? "9999+" : model.getShowItem().getNum()) + ")");
            } else {
                descTv.setVisibility(View.INVISIBLE);
            }
            // 重要风险
            if (model.getImportantRisk() != null && model.getImportantRisk().getNum() > 0) {
                otherView.setVisibility(View.VISIBLE);
                otherNumView.setVisibility(View.VISIBLE);
                otherView.setText(model.getImportantRisk().getTitle());
                otherNumView.setText("(" + (model.getImportantRisk().getNum() > 9999 ? "9999+" : model.getImportantRisk().getNum()) + ")");
            } else if (model.getElseItem() != null) {
                otherView.setVisibility(View.VISIBLE);
                otherNumView.setVisibility(View.VISIBLE);
                otherView.setText(model.getElseItem().getTitle());
                otherNumView.setText("(" + (model.getElseItem().getNum() > 9999 ? "9999+" : model.getElseItem().getNum()) + ")");
            } else {
                // INVISIBLE keeps the line's space so cards with and without a secondary line stay
                // aligned; the zero-total branch uses GONE instead.
                otherView.setVisibility(View.INVISIBLE);
                otherNumView.setVisibility(View.INVISIBLE);
            }
        } else {
            // 否则展示暂无
            descTv.setGravity(Gravity.CENTER_VERTICAL);
            // With a zero total the description shows "暂无" joined to the title with no count, and
            // its visibility is left as inflated.
            descTv.setText("暂无" + model.getTitle());
            otherView.setVisibility(View.GONE);
            otherNumView.setVisibility(View.GONE);
        }
        view.setOnClickListener(v -> openRiskDetail(model, v));
        return view;
    }

    private void openRiskDetail(RiskModel.RiskItemModel model, View view) {
        // Show type 2 opens the entry's URL directly as an H5 page that checks login and allows
        // going back; any other type goes through RiskCheckManger with the pid and URL.
        if (model.getShowType() == 2) {
            ClickConfig clickConfig = new ClickConfig();
            clickConfig.setTitle("企业风险");
            clickConfig.setCanGoBack(true);
            clickConfig.setCheckLogin(true);
            ClickUtils.openH5AutoB2BUrl(context, model.getUrl(), clickConfig);
        } else {
            RiskCheckManger riskCheckManger = new RiskCheckManger();
            // History risks pass 2561101 as the form value and others pass 3; the value goes
            // unchanged to openRiskH5 together with PayType.RISK.
            int riskForm = model.isHistoryRisk() ? 2561101 : 3;
            riskCheckManger.openRiskH5(context, model.getPid(), model.getUrl(), riskForm, PayType.RISK);
        }
        Map<String, String> ubcExt = new HashMap<>();
        ubcExt.put("pid", model.getPid());
        ubcExt.put("title", model.getTitle());

        // The click is tracked after navigation starts, tagged with the category title under
        // "name".
        UBCTrackUtils.traceClick(context, "risk", "name", model.getTitle());
    }

}

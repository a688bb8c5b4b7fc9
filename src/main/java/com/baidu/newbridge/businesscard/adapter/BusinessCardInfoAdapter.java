/*
 * Binds each CardEntInfoModel of the list to one row of a single layout. createViewHolder looks up
 * the row's child views once, and adapterView fills them for a position. A row shows either a
 * title or a divider line, then a logo, company name, legal person, registered capital, start date
 * and one tag view per label. Tapping the row opens the company detail page for the model's pid.
 */
package com.baidu.newbridge.businesscard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.AutoLinerLayout;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.businesscard.model.CardEntInfoModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 名片适配器
 */

public class BusinessCardInfoAdapter extends BridgeBaseAdapter<CardEntInfoModel> {

    public final static String TYPE_EDIT = "edit";    //编辑列表
    public final static String TYPE_DETAIL = "detail";    //详情列表
    public String listType;

    public BusinessCardInfoAdapter(Context context, List<CardEntInfoModel> list) {
        super(context, list);
    }

    /**
     * Builds one tag view from a label. A label with style "red" is disabled, so the
     * state-dependent text color and background show their disabled look.
     */
    private TextView createTag(CardEntInfoModel.LabelBean labelBean) {
        TextView textView = new TextView(mContext);
        textView.setText(labelBean.getText());
        textView.setTextSize(10);
        textView.setTextColor(mContext.getResources().getColorStateList(R.color.boss_company_state_text_color));
        textView.setBackgroundResource(R.drawable.bg_boss_comnpany_state);
        if ("red".equals(labelBean.getStyle())) {
            textView.setEnabled(false);
        }
        // Uses 5dp horizontal and 1dp vertical padding, and a 7dp right margin so that tags in a
        // row do not touch.
        textView.setPadding(ScreenUtil.dip2px(mContext, 5), ScreenUtil.dip2px(mContext, 1), ScreenUtil.dip2px(mContext, 5), ScreenUtil.dip2px(mContext, 1));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ScreenUtil.dip2px(mContext, 7);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int type) {
        return new ViewHolder(view);
    }

    private void openCompanyDetail(final CardEntInfoModel boss, View v) {
        String pid = boss.getPid();
        // A row whose pid is null or empty does nothing when tapped.
        if (!TextUtils.isEmpty(pid)) {
            ModuleHandler.openCompanyDetail(mContext, pid);
        }
    }

    @Override
    public void adapterView(Object object, int position, View view, ViewGroup parent, int type) {
        final ViewHolder viewHolder = (ViewHolder) object;
        // Fills the row only when the list and the item at this position are both non-null;
        // otherwise the recycled row keeps its old content.
        if (getData() != null) {
            final CardEntInfoModel boss = getData().get(position);
            if (boss != null) {
                // The title and the divider line are exclusive: an empty title hides the title and
                // shows the line, and a non-empty title does the reverse.
                if (TextUtils.isEmpty(boss.getTitle())) {
                    viewHolder.titleTv.setVisibility(View.GONE);
                    viewHolder.line.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.titleTv.setVisibility(View.VISIBLE);
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.titleTv.setText(boss.getTitle());
                }
                viewHolder.headIv.showHeadImg(boss.getEntLogo(), boss.getEntLogoWord());
                viewHolder.companyNameTv.setText(boss.getEntName());
                viewHolder.nameTv.setText(boss.getLegalPerson());
                viewHolder.capitalTv.setText(boss.getRegCapital());
                viewHolder.dateTv.setText(boss.getStartDate());
                LinkedHashMap<String, CardEntInfoModel.LabelBean> labels = boss.getLabels();
                // Recycled rows still hold the previous item's tags, so they are cleared first;
                // without this, tags would pile up on every bind.
                viewHolder.tagLayout.removeAllViews();
                // The label map is a LinkedHashMap, so tags appear in insertion order; its keys
                // are not used.
                if (!ListUtil.isEmpty(labels)) {
                    CardEntInfoModel.LabelBean labelBean;
                    Set<Map.Entry<String, CardEntInfoModel.LabelBean>> entrys = labels.entrySet();
                    for (Map.Entry<String, CardEntInfoModel.LabelBean> entry : entrys) {
                        labelBean = entry.getValue();
                        viewHolder.tagLayout.addView(createTag(labelBean));
                    }
                }
                // The listener is set again on every bind so that a recycled row opens the company
                // of its current item, not an earlier one.
                view.setOnClickListener(v -> openCompanyDetail(boss, v));
            }
        }
    }

    /**
     * 设置列表类型
     */
    public void setType(String type) {
        this.listType = type;
    }

    @Override
    public int getViewLayoutId(int type, int position) {
        // Every type and position uses the same layout, so all rows share one ViewHolder shape.
        return R.layout.item_business_card_company_info;
    }

    public class ViewHolder {

        public TextView titleTv;
        public TextHeadImage headIv;
        public TextView companyNameTv;
        public AutoLinerLayout tagLayout;
        public TextView nameTv;
        public TextView capitalTv;
        public TextView dateTv;
        public View line;

        public ViewHolder(View view) {
            titleTv = view.findViewById(R.id.title_tv);
            headIv = view.findViewById(R.id.head_iv);
            companyNameTv = view.findViewById(R.id.company_name_tv);
            tagLayout = view.findViewById(R.id.tag_layout);
            nameTv = view.findViewById(R.id.name_tv);
            capitalTv = view.findViewById(R.id.capital_tv);
            dateTv = view.findViewById(R.id.date_tv);
            line = view.findViewById(R.id.line);
            // Gives wrapped lines of tags a 5dp gap from the line above.
            tagLayout.setTopGap(ScreenUtil.dip2px( 5));
        }

    }
}

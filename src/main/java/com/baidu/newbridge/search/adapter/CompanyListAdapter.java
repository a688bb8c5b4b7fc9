/*
 * Binds company search results into item_company_list rows: logo, highlighted name and legal
 * person, set-up time, registered capital, a line of hit reasons with an icon, and status badges
 * built as TextViews. A tap on the root view passes pid to ModuleHandler and records the click.
 */
package com.baidu.newbridge.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.newbridge.common.BridgeBaseAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.model.SearchCompanyInfoModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.data.StringUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 功能：公司列表
 */
public class CompanyListAdapter extends BridgeBaseAdapter<SearchCompanyInfoModel.ResultListBean> {
    public CompanyListAdapter(Context context, List<SearchCompanyInfoModel.ResultListBean> data) {
        super(context, data);
    }

    @Override
    public Object a(int position, View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void a(Object holder, int position, View view, ViewGroup parent, int viewType) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final SearchCompanyInfoModel.ResultListBean item = a.get(position);
        // A null item returns before bindData, so nothing in the row is changed.
        if (item == null) {
            return;
        }
        bindData(viewHolder, item);
    }

    @Override
    public int a(int position, int viewType) {
        return R.layout.item_company_list;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses one type and one layout.
        return 1;
    }

    private class ViewHolder {
        TextHeadImage headImage;
        TextView titleView;
        LinearLayout statusLayout;
        TextView legalPersonView;
        TextView setUpTimeView;
        TextView registerMoneyView;
        TextView webAddressView;
        ImageView infoIcon;
        LinearLayout rootView;

        public ViewHolder(View view) {
            headImage = view.findViewById(R.id.item_company_head);
            titleView = view.findViewById(R.id.item_company_title);
            statusLayout = view.findViewById(R.id.item_company_status);
            legalPersonView = view.findViewById(R.id.item_company_legal_person);
            setUpTimeView = view.findViewById(R.id.item_company_set_up_time);
            registerMoneyView = view.findViewById(R.id.item_company_register_money);
            webAddressView = view.findViewById(R.id.item_company_web_address);
            infoIcon = view.findViewById(R.id.item_text4);
            rootView = view.findViewById(R.id.item_company_root_view);
            // The default logo is set once per created row, not on each bind.
            headImage.setDefaultAvatar(R.drawable.company_default_logo);
        }
    }

    public void bindData(ViewHolder viewHolder, final SearchCompanyInfoModel.ResultListBean item) {
        viewHolder.headImage.showHeadImg(item.getEntLogo(),
                TextUtils.isEmpty(item.getLogoWord()) ? null : item.getLogoWord().substring(0, 1));
        viewHolder.titleView.setText(Html.fromHtml(StringUtil.b(item.getEntName())));
        viewHolder.legalPersonView.setText(Html.fromHtml(StringUtil.b(item.getLegalPerson())));
        viewHolder.setUpTimeView.setText(item.getValidityFrom());
        viewHolder.registerMoneyView.setText(item.getRegCap());
        List<SearchCompanyInfoModel.ResultListBean.HitReasonBean> hitRes = item.getHitReason();
        // Each reason is appended as "name：value ｜ ", then the text is cut before the last "｜".
        // For example, A/1 and B/2 give "A：1 ｜ B：2 ｜ ", which becomes "A：1 ｜ B：2 ".
        if (!ListUtil.isEmpty(hitRes)) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < hitRes.size(); i++) {
                SearchCompanyInfoModel.ResultListBean.HitReasonBean tmp = hitRes.get(i);
                sb.append(tmp.getName());
                sb.append("：");
                sb.append(tmp.getValue());
                sb.append(" ｜ ");
            }
            // The reason line and its icon are always shown or hidden together.
            viewHolder.webAddressView.setVisibility(View.VISIBLE);
            viewHolder.infoIcon.setVisibility(View.VISIBLE);
            viewHolder.webAddressView
                    .setText(Html.fromHtml(StringUtil.b(sb.toString().substring(0, sb.toString().lastIndexOf("｜")))));
        } else {
            viewHolder.webAddressView.setVisibility(View.GONE);
            viewHolder.infoIcon.setVisibility(View.GONE);
        }
        SearchCompanyInfoModel.ResultListBean.LabelsBean labels = item.getLabels();
        // Badges are cleared before adding, also for an item without labels, so a recycled row
        // shows no badges from earlier items.
        viewHolder.statusLayout.removeAllViews();
        // Badges are added in a fixed order: opening, closed, revoked, abnormal, discredited,
        // executed. Only the non-null ones are added.
        if (labels != null) {
            if (item.getLabels().getOpening() != null) {
                viewHolder.statusLayout.addView(createLabelView(labels.getOpening()));
            }
            if (labels.getClosed() != null) {
                viewHolder.statusLayout.addView(createLabelView(labels.getClosed()));
            }
            if (labels.getRevoked() != null) {
                viewHolder.statusLayout.addView(createLabelView(labels.getRevoked()));
            }
            if (labels.getAbnormal() != null) {
                viewHolder.statusLayout.addView(createLabelView(labels.getAbnormal()));
            }
            if (labels.getDiscredited() != null) {
                viewHolder.statusLayout.addView(createLabelView(labels.getDiscredited()));
            }
            if (labels.getExecuted() != null) {
                viewHolder.statusLayout.addView(createLabelView(labels.getExecuted()));
            }
        }
        // Replaced on every bind, so the tap uses the pid of the item now shown.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleHandler.b(b, item.getPid());
                TrackUtil.a("app_50005", "company_item_click", "pid", item.getPid());
            }
        });
    }

    /**
     * Builds one badge at 12sp. The text color comes from a color state list, and the background
     * is a drawable resource.
     */
    private TextView createLabelView(SearchCompanyInfoModel.ResultListBean.LabelsBean.OpeningBean openingBean) {
        TextView textView = new TextView(b);
        textView.setText(openingBean.getText());
        textView.setTextSize(12);
        textView.setTextColor(b.getResources().getColorStateList(R.color.boss_company_state_text_color));
        textView.setBackgroundResource(R.drawable.bg_boss_comnpany_state);
        // A "red" style disables the view, so any state-dependent color or background switches to
        // its disabled state. Other styles keep it enabled only as long as nothing disabled it
        // earlier, and this method always builds a new view.
        if ("red".equals(openingBean.getStyle())) {
            textView.setEnabled(false);
        }
        // Gives 5dp of horizontal and 1dp of vertical padding. The 7dp right margin below spaces
        // badges in the row.
        textView.setPadding(ScreenUtil.dip2px(b, 5.0F), ScreenUtil.dip2px(b, 1.0F),
                ScreenUtil.dip2px(b, 5.0F), ScreenUtil.dip2px(b, 1.0F));
        // LinearLayout params, because the badges go into statusLayout, which is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ScreenUtil.dip2px(b, 7.0F);
        textView.setLayoutParams(params);
        return textView;
    }
}

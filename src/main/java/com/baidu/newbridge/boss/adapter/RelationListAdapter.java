/*
 * Turns a list of BossCompanyModel rows into three kinds of card: related company, shareholding
 * and partner colleague. getItemViewType picks the kind from which nested model is set.
 * createViewHolder, getItemLayout and bindView all switch on the same codes 0, 1 and 2, so they
 * must stay in step with each other and with getViewTypeCount. Binding stores a model on the
 * clickable view under R.id.tag_first. The holders' click listeners read that model back to open a
 * company or person page and send a tracking event.
 */
package com.baidu.newbridge.boss.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.boss.model.BossPartnerModel;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.boss.view.BossStockPathView;
import com.baidu.newbridge.common.BridgeBaseAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 关联图谱列表
 */

public class RelationListAdapter extends BridgeBaseAdapter<BossCompanyModel> {


    public RelationListAdapter(Context context, List<BossCompanyModel> data) {
        super(context, data);
    }

    @Override
    public Object createViewHolder(int position, View abstractView, ViewGroup parent, int viewType) {
        // Type 0 is a related company and 1 a holding. Any other value, in practice 2, falls
        // through to the partner holder.
        if (viewType == 0) {
            return new RelationViewHolder(abstractView);
        } else if (viewType == 1) {
            return new StockViewHolder(abstractView);
        }
        return new PartnerViewHolder(abstractView);
    }

    @Override
    public int getItemViewType(int position) {
        BossCompanyModel companyModel = (BossCompanyModel) getItem(position);
        // Holding is checked before partner, so a row carrying both models becomes a holding card.
        // A row with neither is a related company card.
        if (companyModel.getPersonHoldModel() != null) {
            // 持股
            return 1;
        }
        if (companyModel.getBossPartnerModel() != null) {
            // 合作同事
            return 2;
        }
        return 0;
    }

    @Override
    public void bindView(Object holder, int position, View contentView, ViewGroup parent, int viewType) {
        // Any exception thrown while binding is swallowed, such as a failed cast or a null nested
        // model. The reused view then keeps whatever it showed before.
        try {
            BossCompanyModel companyModel = (BossCompanyModel) getItem(position);
            if (viewType == 0) {
                // 关联企业
                bindRelationHolder(holder, position, companyModel);
            } else if (viewType == 1) {
                // 绑定持股类型
                bindStockHolder(holder, position, companyModel);
            } else {
                // 绑定同事
                bindPartnerHolder(holder, position, companyModel);
            }
        } catch (Exception e) {
        }
    }

    private void bindRelationHolder(Object holder, int position, BossCompanyModel companyModel) {
        RelationViewHolder viewHolder = (RelationViewHolder) holder;
        // The row model is stored on the card because the click listener is created once per view.
        // At click time the listener reads whichever row was bound last.
        viewHolder.layoutView.setTag(R.id.tag_first, companyModel);
        viewHolder.logoView.showHeadImg(companyModel.getLogo(), companyModel.getLogoWord());
        viewHolder.nameView.setText(companyModel.getEntName());
        viewHolder.stateView.setText(companyModel.getOpenStatus());
        // Only the exact status "开业" enables the status view. Any other text, including null,
        // disables it.
        if ("开业".equals(companyModel.getOpenStatus())) {
            viewHolder.stateView.setEnabled(true);
        } else {
            viewHolder.stateView.setEnabled(false);
        }
        viewHolder.legalView.setText(companyModel.getLegalPerson());
        // Without a legal person id, the name is plain black and its tag is cleared, so
        // openLegalPerson finds null and does nothing. With an id, the name takes the theme colour
        // and carries the row model for the click.
        if (TextUtils.isEmpty(companyModel.getLegalPersonId())) {
            viewHolder.legalView.setTextColor(context.getResources().getColor(R.color.text_color_black));
            viewHolder.legalView.setTag(R.id.tag_first, null);
        } else {
            viewHolder.legalView.setTextColor(context.getResources().getColor(R.color.customer_theme_color));
            viewHolder.legalView.setTag(R.id.tag_first, companyModel);
        }
        viewHolder.capitalView.setText(companyModel.getRegCap());
        viewHolder.createTimeView.setText(companyModel.getStartDate());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The extra line is built from two optional parts. With a rate and a title it reads
        // "担任股东(持股 " plus the rate styled by colorText with #E42424, then ")", a 14dp grey "|"
        // separator and "担任" plus the title. With only a title it is just "担任" plus the title.
        if (!TextUtils.isEmpty(companyModel.getSubRate())) {
            stringBuilder.append(SpanStringUtils.colorText("担任股东(持股 ",
                    companyModel.getSubRate(), "#E42424"));
            stringBuilder.append(")   ");
        }
        if (!TextUtils.isEmpty(companyModel.getPositionTitle())) {
            if (!TextUtils.isEmpty(companyModel.getSubRate())) {
                stringBuilder.append(SpanStringUtils.sizeColorText("|", ScreenUtil.dip2px(this.context, 14.0F), "#E0E0E0"));
                stringBuilder.append("   ");
            }
            stringBuilder.append("担任");
            stringBuilder.append(companyModel.getPositionTitle());
        }
        // When neither part is present, the divider and extra line are hidden and 20dp of bottom
        // padding takes their place. Otherwise the padding is reset to zero, which is needed
        // because holders are reused across rows.
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            viewHolder.lineView.setVisibility(View.GONE);
            viewHolder.layoutView.setPadding(0, 0,
                    0, ScreenUtil.dip2px(this.context, 20.0F));
            viewHolder.otherView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.layoutView.setPadding(0, 0,
                    0, 0);
            viewHolder.otherView.setVisibility(View.VISIBLE);
            viewHolder.otherView.setText(stringBuilder);
        }
        applyCardBackground(position, viewHolder.layoutView);
    }

    private void applyCardBackground(int position, View view) {
        // Row 0 uses bg_boss_detail_card_bottom with no top margin, and every later row uses
        // bg_boss_detail_card with a 10dp top margin. The casts require FrameLayout.LayoutParams
        // on the card. A ClassCastException here is caught in bindView.
        if (position == 0) {
            view.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = 0;
        } else {
            view.setBackgroundResource(R.drawable.bg_boss_detail_card);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = ScreenUtil.dip2px(this.context, 10.0F);
        }
    }

    private void bindStockHolder(Object holder, int position, BossCompanyModel companyModel) {
        StockViewHolder stockHolder = (StockViewHolder) holder;
        PersonHoldModel personHoldModel = companyModel.getPersonHoldModel();

        // The holding model itself, not the row wrapper, is stored as the tag, which matches the
        // cast in openHoldCompany.
        stockHolder.layoutView.setTag(R.id.tag_first, personHoldModel);
        stockHolder.nameView.setText(personHoldModel.getEntName());
        // An empty status hides the badge. The text is still set afterwards, so a reused view does
        // not keep the previous row's status.
        if (TextUtils.isEmpty(personHoldModel.getOpenStatus())) {
            stockHolder.stateView.setVisibility(View.GONE);
        } else {
            stockHolder.stateView.setVisibility(View.VISIBLE);
        }
        stockHolder.stateView.setText(personHoldModel.getOpenStatus());
        if ("开业".equals(personHoldModel.getOpenStatus())) {
            stockHolder.stateView.setEnabled(true);
        } else {
            stockHolder.stateView.setEnabled(false);
        }
        // A percent sign is appended to the proportion, so a proportion of 25.5 shows as "25.5%".
        stockHolder.investView.setText(personHoldModel.getProportion() + "%");
        stockHolder.pathView.setData(personHoldModel.getName(), personHoldModel.getPathData());
        applyCardBackground(position, stockHolder.layoutView);
    }

    private void bindPartnerHolder(Object holder, int position, BossCompanyModel companyModel) {
        PartnerViewHolder viewHolder = (PartnerViewHolder) holder;
        // Type 2 is assigned only when this model is non-null, so the calls below rely on
        // getItemViewType's check.
        BossPartnerModel partnerModel = companyModel.getBossPartnerModel();
        viewHolder.logoView.showHeadImg(partnerModel.getLogo(), partnerModel.getLogoWord());
        viewHolder.nameView.setText(partnerModel.getPersonName());
        viewHolder.companyView.setText(partnerModel.getEntName());
        applyCardBackground(position, viewHolder.layoutView);
        viewHolder.layoutView.setTag(R.id.tag_first, partnerModel);
    }

    @Override
    public int getItemLayout(int position, int viewType) {
        // Each layout must contain the ids that the matching holder looks up: type 0 uses the
        // relation layout, 1 the stock layout and anything else the partner layout.
        if (viewType == 0) {
            return R.layout.item_boss_releation_view;
        } else if (viewType == 1) {
            return R.layout.item_boss_stock_view;
        }
        return R.layout.item_boss_partner_list_view;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * 关联企业
     */
    private class RelationViewHolder {

        /**
         * The whole card, which carries the row model as its tag and opens the company when
         * clicked.
         */
        private View layoutView;
        private TextHeadImage logoView;
        private TextView nameView;
        private TextView stateView;
        private TextView legalView;
        private TextView capitalView;
        private TextView createTimeView;
        private View lineView;
        private TextView otherView;

        /**
         * Looks up the child views once per inflated layout. The listeners attached here read the
         * tags at click time, so they stay correct as the view is rebound to other rows.
         */
        public RelationViewHolder(View contentView) {
            layoutView = contentView.findViewById(R.id.layout);
            logoView = (TextHeadImage) contentView.findViewById(R.id.logo);
            logoView.setDefaultAvatar(R.drawable.company_default_logo);
            nameView = (TextView) contentView.findViewById(R.id.name);
            stateView = (TextView) contentView.findViewById(R.id.state);
            legalView = (TextView) contentView.findViewById(R.id.legal);
            capitalView = (TextView) contentView.findViewById(R.id.capital);
            createTimeView = (TextView) contentView.findViewById(R.id.create_time);
            lineView = contentView.findViewById(R.id.line);
            otherView = (TextView) contentView.findViewById(R.id.other);

            layoutView.setOnClickListener(v -> openCompany(v));
            legalView.setOnClickListener(v -> openLegalPerson(v));
        }

        /**
         * 打开公司
         */
        private void openCompany(View view) {
            // Opens the company detail by pid and logs a click event with the same pid under page
            // key app_50500.
            BossCompanyModel companyModel = (BossCompanyModel) view.getTag(R.id.tag_first);
            ModuleHandler.openCompanyDetail(context, companyModel.getPid());
            TrackUtil.track("app_50500", "relate_company_item_click", "pid", companyModel.getPid());
        }

        private void openLegalPerson(View view) {
            BossCompanyModel companyModel = (BossCompanyModel) view.getTag(R.id.tag_first);
            // A null tag means the bound row had no legal person id, as set in bindRelationHolder.
            if (companyModel == null) {
                return;
            }
            ModuleHandler.openPersonDetail(context, companyModel.getLegalPersonId());
            TrackUtil.track("app_50500", "relate_company_person_click", "pid", companyModel.getLegalPersonId());
        }
    }

    /**
     * 持股类型
     */
    private class StockViewHolder {

        private View layoutView;
        private TextView nameView;
        private TextView stateView;
        private TextView investView;
        private BossStockPathView pathView;

        /**
         * Caches the holding card's views. The card click later reads the PersonHoldModel that
         * bindStockHolder stored.
         */
        public StockViewHolder(View view) {
            layoutView = view.findViewById(R.id.layout);
            nameView = (TextView) view.findViewById(R.id.name);
            stateView = (TextView) view.findViewById(R.id.state);
            investView = (TextView) view.findViewById(R.id.invest);
            pathView = (BossStockPathView) view.findViewById(R.id.path_view);

            layoutView.setOnClickListener(v -> openHoldCompany(v));
        }

        private void openHoldCompany(View view) {
            // Opens the held company's detail page by its pid and logs that pid.
            PersonHoldModel personHoldModel = (PersonHoldModel) view.getTag(R.id.tag_first);
            ModuleHandler.openCompanyDetail(context, personHoldModel.getPid());
            TrackUtil.track("app_50500", "stock_hold_company_item_click", "pid", personHoldModel.getPid());
        }
    }

    /**
     * Holds the colleague card's views. A click opens the person page from the BossPartnerModel
     * stored as the card's tag.
     */
    private class PartnerViewHolder {

        private View layoutView;
        private TextHeadImage logoView;
        private TextView nameView;
        private TextView companyView;

        public PartnerViewHolder(View itemView) {
            layoutView = itemView.findViewById(R.id.layout);
            nameView = (TextView) itemView.findViewById(R.id.name);
            // The avatar id comes from com.sdk.R, as in HorizontalPartnerAdapter.
            logoView = (TextHeadImage) itemView.findViewById(com.sdk.R.id.image);
            companyView = (TextView) itemView.findViewById(R.id.company);

            layoutView.setOnClickListener(v -> openPartnerProfile(v));
            logoView.setDefaultAvatar(R.drawable.img_boss_default);
        }

        private void openPartnerProfile(View view) {
            BossPartnerModel bossPartnerModel = (BossPartnerModel) view.getTag(R.id.tag_first);
            // If the card has not been bound yet, the tag is null and the click does nothing.
            if (bossPartnerModel == null) {
                return;
            }
            ModuleHandler.openPersonDetail(context, bossPartnerModel.getPersonId());
            TrackUtil.track("app_50500", "bottom_partner_item_click", "pid", bossPartnerModel.getPersonId());
        }
    }
}

/*
 * Binds each BossCompanyModel to a list row showing a company's logo, name, status, legal
 * representative, registered capital, start date and optional position title. createViewHolder
 * looks up the row's views once and attaches the click listeners. adapterView then fills those
 * views for each position and stores the model as a view tag under R.id.tag_first. The listeners
 * read that tag back when tapped, so the company or legal-person detail opens for whichever model
 * was bound last, and tabName goes out with the click tracking event.
 */
package com.baidu.newbridge.boss.newboss.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;

import java.util.List;

public class BossHistoryInfoAdapter extends BridgeBaseAdapter<BossCompanyModel> {
    /**
     * Tab label passed as the last argument of both click tracking calls; it stays null until
     * setTabName is called.
     */
    public String tabName;
    public String bossId;

    /**
     * 构造函数
     */
    public BossHistoryInfoAdapter(Context context, List<BossCompanyModel> list) {
        super(context, list);
    }

    @Override
    public void adapterView(Object itemView, int position, View convertView, ViewGroup parent, int viewType) {
        try {
            RelationViewHolder viewHolder = (RelationViewHolder) itemView;
            if (viewHolder != null) {
                BossCompanyModel model = (BossCompanyModel) getItem(position);
                // When isScreen is set, the logo URL is skipped and only the logo word is drawn at
                // 10sp. Otherwise the URL is passed along with the word.
                if (isScreen) {
                    viewHolder.logo.getHeadText().setTextSize(10f);
                    viewHolder.logo.showHeadImg(null, model.getLogoWord());
                } else {
                    viewHolder.logo.showHeadImg(model.getLogo(), model.getLogoWord());
                }
                // openCompanyDetail reads this whole-row tag, so it has to be refreshed on every
                // bind or a reused row would open the previous company.
                viewHolder.layout.setTag(R.id.tag_first, model);
                viewHolder.name.setText(model.getEntName());
                viewHolder.state.setText(model.getOpenStatus());
                // Only an exact "开业" status enables the state view, so its enabled appearance
                // differs from every other status, including null.
                if ("开业".equals(model.getOpenStatus())) {
                    viewHolder.state.setEnabled(true);
                } else {
                    viewHolder.state.setEnabled(false);
                }
                viewHolder.legal.setText(model.getLegalPerson());
                // With no legal person id, the name is drawn in plain black and the tag is
                // cleared, which makes openLegalDetail return early. With an id, the name gets the
                // theme color and the model as its tag, so a tap opens that person's detail page.
                if (TextUtils.isEmpty(model.getLegalPersonId())) {
                    viewHolder.legal.setTextColor(mContext.getResources().getColor(com.baidu.xin.aiqicha.R.color.text_color_black));
                    viewHolder.legal.setTag(R.id.tag_first, null);
                } else {
                    viewHolder.legal.setTextColor(mContext.getResources().getColor(R.color.customer_theme_color));
                    viewHolder.legal.setTag(R.id.tag_first, model);
                }
                viewHolder.capital.setText(model.getRegCap());
                viewHolder.createTime.setText(model.getStartDate());
                SpannableStringBuilder spannableString = model.getPositionTitle();
                // Without a position title, the divider and extra text are hidden and a 20dp
                // bottom padding keeps the spacing. With one, both are shown and the padding drops
                // to 0. Each branch sets all three properties so a reused row carries nothing
                // over.
                if (spannableString == null) {
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.layout.setPadding(0, 0, 0, ScreenUtil.dip2px(mContext, 20f));
                    viewHolder.other.setVisibility(View.GONE);
                } else {
                    viewHolder.line.setVisibility(View.VISIBLE);
                    viewHolder.layout.setPadding(0, 0, 0, 0);
                    viewHolder.other.setVisibility(View.VISIBLE);
                    viewHolder.other.setText(spannableString);
                }
                // The cast assumes the row's parent is a LinearLayout. A ClassCastException here
                // is caught below like any other binding error and leaves the row partly bound.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.layout.getLayoutParams();
                params.topMargin = ScreenUtil.dip2px(9f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getViewLayoutId(int groupPosition, int childPosition) {
        return com.baidu.xin.aiqicha.R.layout.item_boss_history_info_view;
    }

    @Override
    public Object createViewHolder(int groupPosition, View convertView, ViewGroup parent, int viewType) {
        return new RelationViewHolder(convertView);
    }

    /**
     * Caches the row's child views, gives the logo its default image and 3dp corners, and installs
     * the two click listeners once per created row.
     */
    public class RelationViewHolder {
        public View layout;
        public TextHeadImage logo;
        public TextView name;
        public TextView state;
        public TextView legal;
        public TextView capital;
        public TextView createTime;
        public View line;
        public TextView other;

        public RelationViewHolder(View convertView) {
            layout = convertView.findViewById(com.baidu.offline.R.id.layout);
            logo = (TextHeadImage) convertView.findViewById(com.baidu.xin.aiqicha.R.id.logo);
            logo.setDefaultAvatar(com.baidu.xin.aiqicha.R.drawable.company_default_logo);
            name = (TextView) convertView.findViewById(com.baidu.swan.arch.R.id.name);
            state = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.state);
            legal = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.legal);
            capital = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.capital);
            createTime = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.create_time);
            line = convertView.findViewById(com.baidu.poly.R.id.line);
            other = (TextView) convertView.findViewById(com.baidu.xin.aiqicha.R.id.other);
            logo.setCorner(ScreenUtil.dip2px(3f));
            layout.setOnClickListener(new CompanyOpenClickListener());
            legal.setOnClickListener(new LegalOpenClickListener());
        }

        class LegalOpenClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                openLegalDetail(v);
            }
        }

        class CompanyOpenClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                openCompanyDetail(v);
            }
        }

        /**
         * Reads the model from the tapped row's tag, opens the company detail by its pid, then
         * records a "list" click with the current tab name. A missing tag does nothing.
         */
        private void openCompanyDetail(View v) {
            BossCompanyModel model = (BossCompanyModel) v.getTag(R.id.tag_first);
            if (model == null) {
                return;
            }
            ModuleHandler.openCompanyDetail(mContext, model.getPid());
            UBCTrackUtils.traceClick(mContext,
                    "list", "tab", tabName);
        }

        /**
         * Works like openCompanyDetail but for the legal representative. The tag is null when the
         * model has no legal person id, which makes the tap a no-op.
         */
        private void openLegalDetail(View v) {
            BossCompanyModel model = (BossCompanyModel) v.getTag(R.id.tag_first);
            if (model == null) {
                return;
            }
            ModuleHandler.openBossDetail(mContext, model.getLegalPersonId());
            UBCTrackUtils.traceClick(mContext,
                    "legal_representative", "tab", tabName);
        }
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}

/*
 * Renders a person's related companies as cards in a recycler list, one row per company with logo,
 * name, status, legal person, capital, start date and an optional position title. Items that carry
 * a pay dialog model have their card and divider hidden. Each card stores its model in a view tag.
 * Click listeners, attached once per holder, read that tag at click time to open the company or
 * legal-person detail page. They then record a click trace whose event name depends on whether the
 * host is BossUnionCompanyListActivity. setHasTopMargin and setTabName should be called before
 * binding, because setLayout and the traces read those fields.
 */
package com.baidu.newbridge.boss.newboss.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.boss.model.BossCompanyModel;
import com.baidu.newbridge.boss.newboss.activity.BossUnionCompanyListActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;

public class BossUnionCompanyAdapter extends RecycleBaseAdapter<BossCompanyModel> {
    /**
     * Only affects position 0. When true, that card gets a 9dp top margin and the plain card
     * background instead of the bottom-card background.
     */
    public boolean hasTopMargin;
    public String bossId;
    //当前选中的面板名称
    public String tabName;
    public String dataType;

    public BossUnionCompanyAdapter(Context context, List<BossCompanyModel> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        return R.layout.item_boss_union_view_new;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        return new RelationViewHolder(convertView);
    }

    @Override
    public void adapterView(Object holderObj, int position, View convertView, ViewGroup parent, int viewType) {
        // Any exception while binding, such as a null item or a failed cast, is printed and
        // swallowed. The row is then left as far as binding got, possibly with its card still
        // hidden.
        try {
            RelationViewHolder relationViewHolder = (RelationViewHolder) holderObj;
            if (relationViewHolder == null) {
                return;
            }

            // Only the last row drops its divider. With 4 items, position 3 hides it and positions
            // 0 to 2 show it.
            if (position == (getCount() - 1)) {
                relationViewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                relationViewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
            // 先隐藏主体信息公司内容
            relationViewHolder.layout.setVisibility(View.GONE);
            BossCompanyModel relationInfo = (BossCompanyModel) getItem(position);
            // A pay-dialog item hides both card and divider regardless of position, so such a row
            // shows neither.
            if (relationInfo.getPayDialogModel() != null) {
                relationViewHolder.layout.setVisibility(View.GONE);
                relationViewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                relationViewHolder.layout.setVisibility(View.VISIBLE);
                // Re-set on every bind so the card's click handler reads the model of the current
                // binding, not the one bound when the holder was created.
                relationViewHolder.layout.setTag(R.id.tag_first, relationInfo);
                // When isScreen is true, only the logo word is shown at text size 10 and no image
                // URL is passed.
                if (isScreen) {
                    relationViewHolder.logo.getHeadText().setTextSize(10);
                    relationViewHolder.logo.showHeadImg(null, relationInfo.getLogoWord());
                } else {
                    relationViewHolder.logo.showHeadImg(relationInfo.getLogo(), relationInfo.getLogoWord());
                }
                relationViewHolder.name.setText(relationInfo.getEntName());
                relationViewHolder.state.setText(relationInfo.getOpenStatus());
                // Only the exact string "开业" enables the status view. Any other value, including
                // null, disables it.
                if ("开业".equals(relationInfo.getOpenStatus())) {
                    relationViewHolder.state.setEnabled(true);
                } else {
                    relationViewHolder.state.setEnabled(false);
                }
                relationViewHolder.legal.setText(relationInfo.getLegalPerson());
                if (TextUtils.isEmpty(relationInfo.getLegalPersonId())) {
                    relationViewHolder.legal.setTextColor(Color.parseColor("#1C5BFF"));
                    relationViewHolder.legal.setTag(R.id.tag_first, null);
                } else {
                    relationViewHolder.legal.setTextColor(Color.parseColor("#1C5BFF"));
                    // The legal click handler reads this tag and does nothing if it is null. This
                    // branch is the only place it is set to a model.
                    relationViewHolder.legal.setTag(R.id.tag_first, relationInfo);
                }
                relationViewHolder.capital.setText(relationInfo.getRegCap());
                relationViewHolder.createTime.setText(relationInfo.getStartDate());
                SpannableStringBuilder positionTitle = relationInfo.getPositionTitle();
                // Without a position title the separator and extra line are hidden and the card
                // gets 20dp of bottom padding. With one, padding is reset to zero. Both branches
                // set padding, because recycled rows would otherwise keep the old value.
                if (positionTitle == null) {
                    relationViewHolder.line.setVisibility(View.GONE);
                    relationViewHolder.layout.setPadding(0, 0, 0,
                            ScreenUtil.dip2px(mContext, 20f));
                    relationViewHolder.other.setVisibility(View.GONE);
                } else {
                    relationViewHolder.line.setVisibility(View.VISIBLE);
                    relationViewHolder.layout.setPadding(0, 0, 0, 0);
                    relationViewHolder.other.setVisibility(View.VISIBLE);
                    relationViewHolder.other.setText(positionTitle);
                }
                setLayout(position, relationViewHolder.layout);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class RelationViewHolder {
        public View layout;
        public TextHeadImage logo;
        public TextView name;
        public TextView state;
        public TextView legal;
        public View line;
        public TextView capital;
        public TextView createTime;
        public TextView other;
        public View bottomLine;

        /**
         * Listeners are attached once here. They need no position because they read the model from
         * the clicked view's tag.
         */
        public RelationViewHolder(View view) {
            layout = view.findViewById(R.id.layout);
            logo = view.findViewById(R.id.logo);
            logo.setDefaultAvatar(R.drawable.company_default_logo);
            name = view.findViewById(R.id.name);
            state = view.findViewById(R.id.state);
            legal = view.findViewById(R.id.legal);
            capital = view.findViewById(R.id.capital);
            createTime = view.findViewById(R.id.create_time);
            line = view.findViewById(R.id.line);
            other = view.findViewById(R.id.other);
            bottomLine = view.findViewById(R.id.bottom_line);
            logo.setCorner(ScreenUtil.dip2px(3f));
            layout.setOnClickListener(v -> openCompanyDetail(v));
            legal.setOnClickListener(v -> openLegalDetail(v));


        }


        /**
         * Does nothing if the card has no tag. Otherwise it opens the company by pid and traces
         * "list" inside BossUnionCompanyListActivity, or "about_tab_type_item" elsewhere, both
         * with tab set to tabName.
         */
        private void openCompanyDetail(View v) {
            //需要跳转到公司详情页 ，ubc统计
            BossCompanyModel relationInfo = (BossCompanyModel) v.getTag(R.id.tag_first);
            if (relationInfo != null) {
                ModuleHandler.openCompanyDetail(mContext, relationInfo.getPid());
                HashMap<String, String> map = new HashMap<>();
                map.put("pid", relationInfo.getPid());
                map.put("bossId", bossId);
                map.put("type", tabName);
                if (mContext instanceof BossUnionCompanyListActivity) {
                    UBCTrackUtils.traceClick(mContext, "list", "tab", tabName);
                } else {
                    UBCTrackUtils.traceClick(mContext, "about_tab_type_item", "tab", tabName);
                }

            }
        }

        /**
         * Opens the boss detail page by legal person id. Inside BossUnionCompanyListActivity it
         * traces "legal_representative" with tabName. Elsewhere it traces "about_tab_type_person"
         * with no tab parameter.
         */
        private void openLegalDetail(View v) {
            BossCompanyModel relationInfo = (BossCompanyModel) v.getTag(R.id.tag_first);
            if (relationInfo == null) {
                return;
            }
            ModuleHandler.openBossDetail(mContext, relationInfo.getLegalPersonId());
            //ubc加埋点
            if (mContext instanceof BossUnionCompanyListActivity) {
                UBCTrackUtils.traceClick(mContext, "legal_representative", "tab", tabName);
            } else {
                UBCTrackUtils.traceClick(mContext, "about_tab_type_person");
            }
        }


    }

    /**
     * Position 0 with hasTopMargin false gets the bottom-card background and margin 0. Position 0
     * with hasTopMargin true gets the card background and a 9dp margin. Every other position gets
     * the card background and margin 0. The margin is written in every branch so recycled views do
     * not carry a stale value. The cast requires a LinearLayout parent; otherwise it throws, and
     * adapterView's catch handles it.
     */
    private void setLayout(int position, View view) {
        if (position == 0) {
            if (!hasTopMargin) {
                view.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = 0;
            } else {
                view.setBackgroundResource(R.drawable.bg_boss_detail_card);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = ScreenUtil.dip2px(9f);
            }
        } else {
            view.setBackgroundResource(R.drawable.bg_boss_detail_card);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.topMargin = 0;
        }
    }

    public void setHasTopMargin(boolean hasTopMargin) {
        this.hasTopMargin = hasTopMargin;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}

/*
 * Fills recycled list rows with the company roles of one person. Each row shows the company logo
 * and name, an experience tag, label chips, a legal-person line, registered capital, a start date,
 * an optional position and risk summary, and a date range whose wording and status badge depend on
 * an experience code. createViewHolder looks up a row's views once. adapterView resets those
 * views, fills them from the item at the position, then attaches three click handlers that route
 * to the static click methods. The presenter field is the shared state: it gives the person id for
 * the risk link and the filter flag for the badge, and null is tolerated in both places.
 */
package com.baidu.newbridge.boss.newboss.resume.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.boss.newboss.resume.model.BossResumeItemModel;
import com.baidu.newbridge.boss.newboss.resume.presenter.BossResumePresenter;
import com.baidu.newbridge.boss.risk.utils.BossRiskCheckManger;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * Every row uses the same layout and holder type. The base adapter supplies mContext and getItem,
 * and calls createViewHolder and adapterView for each row.
 */
public final class BossResumeAdapter extends RecycleBaseAdapter<BossResumeItemModel> {
    /**
     * Read at bind time for the badge's selected state and at click time for the risk link's
     * person id. When it is null, the badge stays unselected and the risk page gets a null person
     * id.
     */
    public BossResumePresenter presenter;

    @Override
    public int getViewLayoutId(int i, int i2) {
        // Both position arguments are ignored because every row inflates the same layout.
        return R.layout.item_resume_list;
    }

    public BossResumeAdapter(Context context, List<BossResumeItemModel> list) {
        super(context, list);
    }

    /**
     * The item is the one captured when the row was bound, so a recycled row opens the company it
     * currently shows. A null item passes a null pid.
     */
    public static final void onCompanyNameClick(BossResumeAdapter bossResumeAdapter, BossResumeItemModel bossResumeItemModel, View view) {
        ModuleHandler.openCompanyDetail(bossResumeAdapter.mContext, bossResumeItemModel == null ? null : bossResumeItemModel.getPid());
    }

    /**
     * Opens the legal person's detail page, or falls back to the item click when there is no person id.
     */
    public static final void onLegalPersonClick(BossResumeItemModel bossResumeItemModel, BossResumeAdapter bossResumeAdapter, ViewHolder viewHolder, View view) {
        String str;
        // A click on a name with no person id is forwarded to the row layout. Its listener calls
        // onCompanyNameClick, so the click opens the company instead of doing nothing.
        if (!TextUtils.isEmpty(bossResumeItemModel == null ? null : bossResumeItemModel.getLegalPersonId())) {
            Context context = bossResumeAdapter.mContext;
            if (bossResumeItemModel == null) {
                str = null;
            } else {
                str = bossResumeItemModel.getLegalPersonId();
            }
            ModuleHandler.openBossDetail(context, str);
        } else if (viewHolder != null) {
            ViewGroup itemLayout = viewHolder.getItemLayout();
            if (itemLayout != null) {
                itemLayout.performClick();
            }
        }
    }

    /**
     * The person id is read from the presenter at click time, not at bind time. The page is opened
     * first and the "risk" click event is traced afterwards. The numeric code and the pay type are
     * passed through unchanged.
     */
    public static final void onRiskClick(BossResumeAdapter bossResumeAdapter, View view) {
        new BossRiskCheckManger().openBossRisk(bossResumeAdapter.mContext, bossResumeAdapter.presenter == null ? null : bossResumeAdapter.presenter.getPersonId(), null, 2127, PayType.BOSS_RISK);
        UBCTrackUtils.traceClick(bossResumeAdapter.mContext, "risk");
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        ViewHolder viewHolder;
        if (obj instanceof ViewHolder) {
            viewHolder = (ViewHolder) obj;
        } else {
            viewHolder = null;
        }
        // Every bound view goes back to a default state before the row data is applied. Rows are
        // recycled, so a view hidden or shown for an earlier item would otherwise keep that state.
        ConstraintLayout riskLayout = viewHolder == null ? null : viewHolder.getRiskLayout();
        if (riskLayout != null) {
            riskLayout.setVisibility(View.GONE);
        }
        TextView positionTv = viewHolder == null ? null : viewHolder.getPositionTv();
        if (positionTv != null) {
            positionTv.setVisibility(View.GONE);
        }
        TextView tagTv = viewHolder == null ? null : viewHolder.getTagTv();
        if (tagTv != null) {
            tagTv.setVisibility(View.GONE);
        }
        View paddingView = viewHolder == null ? null : viewHolder.getPaddingView();
        if (paddingView != null) {
            paddingView.setVisibility(View.GONE);
        }
        FrameLayout companyTagView = viewHolder == null ? null : viewHolder.getCompanyTagView();
        if (companyTagView != null) {
            companyTagView.setVisibility(View.GONE);
        }
        View topLine = viewHolder == null ? null : viewHolder.getTopLine();
        if (topLine != null) {
            topLine.setVisibility(View.VISIBLE);
        }
        // The badge defaults to the same drawable that the fallback experience branch uses.
        ImageView image = viewHolder == null ? null : viewHolder.getImage();
        if (image != null) {
            image.setBackgroundResource(R.drawable.bg_boss_resume_status_3);
        }
        // If the entry at this position is not a BossResumeItemModel, only the reset defaults
        // apply. Click listeners are still attached, carrying a null model.
        BossResumeItemModel bossResumeItemModel = null;
        Object item = getItem(i);
        if (item instanceof BossResumeItemModel) {
            bossResumeItemModel = (BossResumeItemModel) item;
        }
        // The copy exists because bossResumeItemModel is reassigned above, so it is not
        // effectively final. Only an effectively final local can be captured by the click lambdas
        // at the end of this method.
        BossResumeItemModel bossResumeItemModel2 = bossResumeItemModel;
        if (bossResumeItemModel2 != null) {
            TextHeadImage headIv = viewHolder == null ? null : viewHolder.getHeadIv();
            if (headIv != null) {
                headIv.showHeadImg(bossResumeItemModel2.getEntLogo(), bossResumeItemModel2.getEntLogoWord());
            }
            TextView titleTv = viewHolder == null ? null : viewHolder.getTitleTv();
            if (titleTv != null) {
                titleTv.setText(bossResumeItemModel2.getEntName());
            }
            // The tag is shown only when the text is non-null and non-empty; otherwise it stays
            // hidden, as after the reset.
            if (!TextUtils.isEmpty(bossResumeItemModel2.getExperienceTag())) {
                TextView tagTv2 = viewHolder == null ? null : viewHolder.getTagTv();
                if (tagTv2 != null) {
                    tagTv2.setText(bossResumeItemModel2.getExperienceTag());
                }
                TextView tagTv3 = viewHolder == null ? null : viewHolder.getTagTv();
                if (tagTv3 != null) {
                    tagTv3.setVisibility(View.VISIBLE);
                }
            } else {
                TextView tagTv4 = viewHolder == null ? null : viewHolder.getTagTv();
                if (tagTv4 != null) {
                    tagTv4.setVisibility(View.GONE);
                }
            }
            // Chips are filled and shown only for a non-empty label list. An empty or null list
            // leaves the container hidden, so chips from an earlier item are never visible.
            if (!ListUtil.isEmpty(bossResumeItemModel2.getNewLabels())) {
                if (viewHolder != null) {
                    CompanyTagView companyTagView1 = viewHolder.getCompanyTagView();
                    if (companyTagView1 != null) {
                        companyTagView1.setData(bossResumeItemModel2.getNewLabels());
                    }
                }
                FrameLayout companyTagView2 = viewHolder == null ? null : viewHolder.getCompanyTagView();
                if (companyTagView2 != null) {
                    companyTagView2.setVisibility(View.VISIBLE);
                }
            } else {
                FrameLayout companyTagView3 = viewHolder == null ? null : viewHolder.getCompanyTagView();
                if (companyTagView3 != null) {
                    companyTagView3.setVisibility(View.GONE);
                }
            }
            // Only null is replaced by the fixed default label. An empty title is kept, so the
            // label line then reads just the full-width colon.
            String personTitle = bossResumeItemModel2.getPersonTitle();
            if (personTitle == null) {
                personTitle = "法定代表人";
            }
            TextView text1 = viewHolder == null ? null : viewHolder.getText1();
            if (text1 != null) {
                text1.setText(personTitle + "：");
            }
            TextView legalPersonTv = viewHolder == null ? null : viewHolder.getLegalPersonTv();
            if (legalPersonTv != null) {
                legalPersonTv.setText(bossResumeItemModel2.getLegalPerson());
            }
            // The name colour tracks the same condition that onLegalPersonClick tests. Blue is
            // used when a person id exists and the tap opens a detail page; the dark colour is
            // used when the tap falls through to the row.
            if (!TextUtils.isEmpty(bossResumeItemModel2.getLegalPersonId())) {
                if (viewHolder != null) {
                    TextView legalPersonTv2 = viewHolder.getLegalPersonTv();
                    if (legalPersonTv2 != null) {
                        legalPersonTv2.setTextColor(Color.parseColor("#1C5BFF"));
                    }
                }
            } else if (viewHolder != null) {
                TextView legalPersonTv3 = viewHolder.getLegalPersonTv();
                if (legalPersonTv3 != null) {
                    legalPersonTv3.setTextColor(Color.parseColor("#000311"));
                }
            }
            TextView moneyTv = viewHolder == null ? null : viewHolder.getMoneyTv();
            if (moneyTv != null) {
                moneyTv.setText(bossResumeItemModel2.getRegCapital());
            }
            TextView dateTv = viewHolder == null ? null : viewHolder.getDateTv();
            if (dateTv != null) {
                dateTv.setText(bossResumeItemModel2.getStartDate());
            }
            // The position is shown with a leading "·" added only when it is missing. For example,
            // "Director" becomes "·Director", while "·Director" is shown as is. An empty or null
            // position keeps the view hidden.
            if (TextUtils.isEmpty(bossResumeItemModel2.getAppointmentPosition())) {
                TextView positionTv2 = viewHolder == null ? null : viewHolder.getPositionTv();
                if (positionTv2 != null) {
                    positionTv2.setVisibility(View.GONE);
                }
            } else {
                TextView positionTv3 = viewHolder == null ? null : viewHolder.getPositionTv();
                if (positionTv3 != null) {
                    positionTv3.setVisibility(View.VISIBLE);
                }
                TextView positionTv4 = viewHolder == null ? null : viewHolder.getPositionTv();
                if (positionTv4 != null) {
                    String appointmentPosition = bossResumeItemModel2.getAppointmentPosition();
                    positionTv4.setText(appointmentPosition.startsWith("·") ? bossResumeItemModel2.getAppointmentPosition() : "·" + bossResumeItemModel2.getAppointmentPosition());
                }
            }
            // A null risk count is treated as 0, so the summary appears only for a count of 1 or
            // more. The text is built as an icon image of 48.72 by 12.18 dp, a space, the risk
            // description, then the count wrapped in full-width brackets and shown in red. For a
            // count of 3, the text ends in "（全部 3 条）" with the 3 in red.
            Integer relatedRiskNum = bossResumeItemModel2.getRelatedRiskNum();
            if ((relatedRiskNum != null ? relatedRiskNum.intValue() : 0) > 0) {
                ConstraintLayout riskLayout2 = viewHolder == null ? null : viewHolder.getRiskLayout();
                if (riskLayout2 != null) {
                    riskLayout2.setVisibility(View.VISIBLE);
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(SpanStringUtils.getImg(this.mContext, R.drawable.icon_boss_resume_risk, ScreenUtil.dip2px(48.72f), ScreenUtil.dip2px(12.18f)));
                spannableStringBuilder.append(" ");
                spannableStringBuilder.append(bossResumeItemModel2.getRiskDesc());
                spannableStringBuilder.append("（全部 ");
                spannableStringBuilder.append(SpanStringUtils.getString(String.valueOf(bossResumeItemModel2.getRelatedRiskNum()), "#FF3333"));
                spannableStringBuilder.append(" 条）");
                TextView riskContentTv = viewHolder == null ? null : viewHolder.getRiskContentTv();
                if (riskContentTv != null) {
                    riskContentTv.setText(spannableStringBuilder);
                }
            } else {
                ConstraintLayout riskLayout3 = viewHolder == null ? null : viewHolder.getRiskLayout();
                if (riskLayout3 != null) {
                    riskLayout3.setVisibility(View.GONE);
                }
            }
            // The divider below the details is hidden only when both the risk summary and the
            // position are gone. This relies on both visibilities having just been set above for
            // this item, and on the position view existing whenever the risk layout does.
            if (viewHolder != null && viewHolder.getRiskLayout() != null && viewHolder.getRiskLayout().getVisibility() == View.GONE && viewHolder.getPositionTv().getVisibility() == View.GONE) {
                viewHolder.getLine().setVisibility(View.GONE);
            } else {
                View line = viewHolder == null ? null : viewHolder.getLine();
                if (line != null) {
                    line.setVisibility(View.VISIBLE);
                }
            }
            // Only the first row shows the padding view and drops the top line. Every other row
            // does the opposite. Both branches set both views, so a recycled first-row view that
            // moves to another position is corrected.
            if (i == 0) {
                View paddingView2 = viewHolder == null ? null : viewHolder.getPaddingView();
                if (paddingView2 != null) {
                    paddingView2.setVisibility(View.VISIBLE);
                }
                View topLine2 = viewHolder == null ? null : viewHolder.getTopLine();
                if (topLine2 != null) {
                    topLine2.setVisibility(View.GONE);
                }
            } else {
                View paddingView3 = viewHolder == null ? null : viewHolder.getPaddingView();
                if (paddingView3 != null) {
                    paddingView3.setVisibility(View.GONE);
                }
                View topLine3 = viewHolder == null ? null : viewHolder.getTopLine();
                if (topLine3 != null) {
                    topLine3.setVisibility(View.VISIBLE);
                }
            }
            // Code 1 uses the first badge drawable. When the end date is missing, the time text is
            // the "unknown" text, even if a start date exists. When only the start is missing, the
            // text reads "- 至 E". When both dates exist, it reads "S 至 E".
            Integer experience = bossResumeItemModel2.getExperience();
            if (experience != null && experience.intValue() == 1) {
                ImageView image2 = viewHolder == null ? null : viewHolder.getImage();
                if (image2 != null) {
                    image2.setBackgroundResource(R.drawable.bg_boss_resume_status_1);
                }
                if (TextUtils.isEmpty(bossResumeItemModel2.getAppointmentStartDate()) && TextUtils.isEmpty(bossResumeItemModel2.getAppointmentEndDate())) {
                    TextView timeTv = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv != null) {
                        timeTv.setText("任职/投资时间不详");
                    }
                } else if (TextUtils.isEmpty(bossResumeItemModel2.getAppointmentEndDate())) {
                    TextView timeTv2 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv2 != null) {
                        timeTv2.setText("任职/投资时间不详");
                    }
                } else if (TextUtils.isEmpty(bossResumeItemModel2.getAppointmentStartDate())) {
                    TextView timeTv3 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv3 != null) {
                        timeTv3.setText("- 至 " + bossResumeItemModel2.getAppointmentEndDate());
                    }
                } else {
                    TextView timeTv4 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv4 != null) {
                        timeTv4.setText(bossResumeItemModel2.getAppointmentStartDate() + " 至 " + bossResumeItemModel2.getAppointmentEndDate());
                    }
                }
            } else if (experience != null && experience.intValue() == 2) {
                ImageView image3 = viewHolder == null ? null : viewHolder.getImage();
                if (image3 != null) {
                    image3.setBackgroundResource(R.drawable.bg_boss_resume_status_2);
                }
                if (TextUtils.isEmpty(bossResumeItemModel2.getAppointmentStartDate()) && TextUtils.isEmpty(bossResumeItemModel2.getAppointmentEndDate())) {
                    TextView timeTv5 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv5 != null) {
                        timeTv5.setText("任职/投资时间不详");
                    }
                } else if (TextUtils.isEmpty(bossResumeItemModel2.getAppointmentEndDate())) {
                    TextView timeTv6 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv6 != null) {
                        timeTv6.setText(bossResumeItemModel2.getAppointmentStartDate() + " 至今");
                    }
                } else {
                    TextView timeTv7 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv7 != null) {
                        timeTv7.setText(bossResumeItemModel2.getAppointmentStartDate() + " 至 " + bossResumeItemModel2.getAppointmentEndDate());
                    }
                }
            } else {
                ImageView image4 = viewHolder == null ? null : viewHolder.getImage();
                if (image4 != null) {
                    image4.setBackgroundResource(R.drawable.bg_boss_resume_status_3);
                }
                if (TextUtils.isEmpty(bossResumeItemModel2.getAppointmentStartDate()) && TextUtils.isEmpty(bossResumeItemModel2.getAppointmentEndDate())) {
                    TextView timeTv8 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv8 != null) {
                        timeTv8.setText("任职/投资时间不详");
                    }
                } else if (TextUtils.isEmpty(bossResumeItemModel2.getAppointmentEndDate())) {
                    TextView timeTv9 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv9 != null) {
                        timeTv9.setText(bossResumeItemModel2.getAppointmentStartDate() + " 至 -");
                    }
                } else if (TextUtils.isEmpty(bossResumeItemModel2.getAppointmentStartDate())) {
                    TextView timeTv10 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv10 != null) {
                        timeTv10.setText("- 至 " + bossResumeItemModel2.getAppointmentEndDate());
                    }
                } else {
                    TextView timeTv11 = viewHolder == null ? null : viewHolder.getTimeTv();
                    if (timeTv11 != null) {
                        timeTv11.setText(bossResumeItemModel2.getAppointmentStartDate() + " 至 " + bossResumeItemModel2.getAppointmentEndDate());
                    }
                }
            }
            // The badge's selected state follows the presenter's filter flag on every bind. It is
            // false when no presenter is set.
            ImageView image5 = viewHolder == null ? null : viewHolder.getImage();
            if (image5 != null) {
                BossResumePresenter bossResumePresenter = this.presenter;
                image5.setSelected(bossResumePresenter != null && bossResumePresenter.isFilter());
            }
        }
        // Listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows. The row click opens the company detail for that item.
        ConstraintLayout itemLayout2 = viewHolder == null ? null : viewHolder.getItemLayout();
        if (itemLayout2 != null) {
            itemLayout2.setOnClickListener(v -> onCompanyNameClick(this, bossResumeItemModel2, v));
        }
        TextView legalPersonTv4 = viewHolder == null ? null : viewHolder.getLegalPersonTv();
        if (legalPersonTv4 != null) {
            // The holder is passed so that a name without a person id can fall back to this row's
            // own click.
            legalPersonTv4.setOnClickListener(v -> onLegalPersonClick(bossResumeItemModel2, this, viewHolder, v));
        }
        ConstraintLayout riskLayout4 = viewHolder != null ? viewHolder.getRiskLayout() : null;
        if (riskLayout4 != null) {
            // The risk handler uses no row data. Every row's risk summary opens the same
            // person-level risk page.
            riskLayout4.setOnClickListener(v -> onRiskClick(this, v));
        }
    }

    public final BossResumePresenter getPresenter() {
        return this.presenter;
    }

    /**
     * A new presenter affects risk clicks right away, but the badge's selected state changes only
     * when rows are bound again.
     */
    public final void setPresenter(BossResumePresenter bossResumePresenter) {
        this.presenter = bossResumePresenter;
    }

    /**
     * Holds the views of one row so the lookups run once per inflated view and not on every bind.
     * Each field is assigned only in the constructor.
     */
    public final class ViewHolder {
        public CompanyTagView companyTagView;
        public TextView dateTv;
        public TextHeadImage headIv;
        public ImageView image;
        public ConstraintLayout itemLayout;
        public TextView legalPersonTv;
        public View line;
        public TextView moneyTv;
        public View paddingView;
        public TextView positionTv;
        public TextView riskContentTv;
        public ConstraintLayout riskLayout;
        public TextView tagTv;
        public TextView text1;
        public TextView timeTv;
        public TextView titleTv;
        public View topLine;

        /**
         * Each id is looked up under the given row view and cast to its expected type. If the
         * layout lacks an id, findViewById returns null and that field stays null, which the
         * guarded accesses in adapterView tolerate. A view of an unexpected type fails the cast
         * here, when the holder is created.
         */
        public ViewHolder(View view) {
            View findViewById = view.findViewById(R.id.item_layout);
            this.itemLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.riskLayout);
            this.riskLayout = (ConstraintLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.image);
            this.image = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.timeTv);
            this.timeTv = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.head_iv);
            this.headIv = (TextHeadImage) findViewById5;
            View findViewById6 = view.findViewById(R.id.titleTv);
            this.titleTv = (TextView) findViewById6;
            View findViewById7 = view.findViewById(R.id.tagTv);
            this.tagTv = (TextView) findViewById7;
            View findViewById8 = view.findViewById(R.id.company_tag_view);
            this.companyTagView = (CompanyTagView) findViewById8;
            View findViewById9 = view.findViewById(R.id.text1);
            this.text1 = (TextView) findViewById9;
            View findViewById10 = view.findViewById(R.id.legal_person_tv);
            this.legalPersonTv = (TextView) findViewById10;
            View findViewById11 = view.findViewById(R.id.money_tv);
            this.moneyTv = (TextView) findViewById11;
            View findViewById12 = view.findViewById(R.id.date_tv);
            this.dateTv = (TextView) findViewById12;
            View findViewById13 = view.findViewById(R.id.position_tv);
            this.positionTv = (TextView) findViewById13;
            View findViewById14 = view.findViewById(R.id.risk_content_tv);
            this.riskContentTv = (TextView) findViewById14;
            View findViewById15 = view.findViewById(R.id.top_line);
            this.topLine = findViewById15;
            View findViewById16 = view.findViewById(R.id.line);
            this.line = findViewById16;
            View findViewById17 = view.findViewById(R.id.padding_view);
            this.paddingView = findViewById17;
        }

        public final ConstraintLayout getItemLayout() {
            return this.itemLayout;
        }

        public final ConstraintLayout getRiskLayout() {
            return this.riskLayout;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final TextView getTimeTv() {
            return this.timeTv;
        }

        public final TextHeadImage getHeadIv() {
            return this.headIv;
        }

        public final TextView getTitleTv() {
            return this.titleTv;
        }

        public final TextView getTagTv() {
            return this.tagTv;
        }

        public final CompanyTagView getCompanyTagView() {
            return this.companyTagView;
        }

        public final TextView getText1() {
            return this.text1;
        }

        public final TextView getLegalPersonTv() {
            return this.legalPersonTv;
        }

        public final TextView getMoneyTv() {
            return this.moneyTv;
        }

        public final TextView getDateTv() {
            return this.dateTv;
        }

        public final TextView getPositionTv() {
            return this.positionTv;
        }

        public final TextView getRiskContentTv() {
            return this.riskContentTv;
        }

        public final View getTopLine() {
            return this.topLine;
        }

        public final View getLine() {
            return this.line;
        }

        public final View getPaddingView() {
            return this.paddingView;
        }
    }
}

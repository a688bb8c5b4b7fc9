/*
 * Binds company search results into list rows, choosing one of six row layouts per item. The
 * choice depends on whether the company is a Hong Kong one, whether it has hit reasons, whether
 * its risk total is nonzero and whether its phone info is "1". getItemViewType picks the type,
 * getViewLayoutId maps it to a layout, createViewHolder caches the row's views, and adapterView
 * hands the item to setCompanyData. setCompanyData fills text, tags, monitor and risk state, then
 * attaches handlers for the detail page, phone dialog, risk web page and legal person page.
 * Handlers write the monitor flag back to the item so a rebound row shows the latest value.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.abymg.Entrance;
import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.dialog.MorePhoneDialogUtil;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.utils.RiskCheckManger;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.search.normal.activity.CompanyListActivity;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.normal.model.BehaviorLabelModel;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * Items come from the inherited mData list and screens are opened through the inherited mContext.
 */
public class CompanyListAdapter extends BridgeBaseAdapter<SearchCompanyInfoModel.ResultListBean> {

    /**
     * Type constants. getViewLayoutId maps them in order to these layouts: base, "more",
     * hide-risk, more-hide-risk, more-hide-phone and more-hide-risk-phone.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    public CompanyListAdapter(Context context, List<SearchCompanyInfoModel.ResultListBean> data) {
        super(context, data);

    }

    /**
     * Any type outside 0 to 5 falls through to the "more" layout, the same one TYPE_1 uses.
     */
    @Override
    public int getViewLayoutId(int position, int type) {
        if (type == TYPE_0) {
            return R.layout.item_company_list;
        } else if (type == TYPE_1) {
            return R.layout.item_company_list_more;
        } else if(type == TYPE_2) {
            return R.layout.item_company_list_hide_risk;
        } else if(type == TYPE_3) {
            return R.layout.item_company_list_more_hide_risk;
        } else if(type == TYPE_4) {
            return R.layout.item_company_list_more_hide_phone;
        } else if(type == TYPE_5) {
            return R.layout.item_company_list_more_hide_risk_phone;
        }
            return R.layout.item_company_list_more;
    }

    /**
     * Must stay at six. getItemViewType returns only values 0 to 5, and Android adapters require
     * every view type to be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * One holder is built per inflated row and reused for every item later bound into that row.
     */
    @Override
    public Object createViewHolder(int position, View contentView, ViewGroup parent, int viewType) {
        return new ViewHolder(contentView);
    }

    /**
     * Caches the row's child views so each bind avoids repeated lookups. setCompanyData toggles
     * the visibility of these sections per item.
     */
    public class ViewHolder {
        public TextHeadImage headIv;
        public CopyTextView titleTv;
        public CompanyTagView statusLayout;
        public TextView setUpTimeTv;
        public TextView legalPersonTv;
        public TextView registerMoneyTv;
        public TextView webAddressTv;
        public ImageView searchIconIv;
        public ConstraintLayout rootLayout;
        public View line;
        public TextView monitor;
        public TextView phone;

        public RelativeLayout riskLayout;
        public TextView selfRiskTv;
        public TextView relatedRiskTv;

        public ConstraintLayout moreLayout;
        public TextView legalPersonTitleTv;
        public TextView registerMoneyTitleTv;
        public TextView guanZhuTagTv;
        public TextView ziXunTv;
        public ViewHolder(View itemView) {
            headIv = itemView.findViewById(R.id.item_company_head);
            titleTv = itemView.findViewById(R.id.item_company_title);
            statusLayout = itemView.findViewById(R.id.item_company_status);
            legalPersonTv = itemView.findViewById(R.id.item_company_legal_person);
            setUpTimeTv = itemView.findViewById(R.id.item_company_set_up_time);
            registerMoneyTv = itemView.findViewById(R.id.item_company_register_money);
            webAddressTv = itemView.findViewById(R.id.item_company_web_address);
            searchIconIv = itemView.findViewById(R.id.item_text4);
            rootLayout = itemView.findViewById(R.id.item_company_root_view);
            line = itemView.findViewById(R.id.line);
            monitor = itemView.findViewById(R.id.item_company_monitor);
            // The placeholder logo is set once per holder rather than on every bind.
            headIv.setDefaultAvatar(R.drawable.company_default_logo);
            phone =itemView.findViewById(R.id.item_company_phone);
            riskLayout = itemView.findViewById(R.id.item_company_risk_layout);
            selfRiskTv = itemView.findViewById(R.id.self_risk_tv);
            moreLayout = itemView.findViewById(R.id.item_company_detail_layout);
            legalPersonTitleTv = itemView.findViewById(R.id.text1);
            registerMoneyTitleTv = itemView.findViewById(R.id.text3);
            guanZhuTagTv = itemView.findViewById(R.id.guan_zhu_tag);
            relatedRiskTv = itemView.findViewById(R.id.related_risk_tv);
            ziXunTv = itemView.findViewById(R.id.item_company_zi_xun);
            if(rootLayout != null) {
                rootLayout.setOnTouchListener(Entrance.getListener());
            }
        }
    }

    @Override
    public void adapterView(Object viewHolder, int position, View contentView, ViewGroup parent, int viewType) {
        // Positions past the end of the list and null items are skipped, so the row keeps whatever
        // it showed before.
        if (mData != null && mData.size() > position) {
            SearchCompanyInfoModel.ResultListBean model = mData.get(position);
            if (model != null) {
                setCompanyData((ViewHolder) viewHolder, model, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and null items fall through to 0, the base layout.
        if (mData != null && mData.size() > position) {
            SearchCompanyInfoModel.ResultListBean model = mData.get(position);
            if(model != null) {
                List<SearchCompanyInfoModel.ResultListBean.HitReasonBean> hitReasons = model.getHitReason();
                SearchCompanyInfoModel.RiskBean riskBean = model.getRisk();
                // Hong Kong companies always get TYPE_3, whatever their hit reasons, risk or phone
                // info.
                if(model.getIsHkComp() == 1) {
                    return TYPE_3;
                } else {
                    // No hit reasons but a nonzero risk total gives TYPE_0, the base layout with
                    // risk shown.
                    if (ListUtil.isEmpty(hitReasons) && riskBean != null && riskBean.getTotal() != 0) {
                        return TYPE_0;
                    } else if (!ListUtil.isEmpty(hitReasons) && riskBean != null && riskBean.getTotal() != 0) {
                        // With both hit reasons and risk, phone info "1" gives TYPE_1 and anything
                        // else, null included, gives TYPE_4. For example, two hit reasons, risk
                        // total 3 and phone info "0" give TYPE_4.
                        if("1".equals(model.getPhoneInfo())) {
                            return TYPE_1;
                        } else {
                            return TYPE_4;
                        }
                    } else if (ListUtil.isEmpty(hitReasons) && (riskBean == null || riskBean.getTotal() == 0)) {
                        // Neither hit reasons nor risk (a null risk object or a total of 0) gives
                        // TYPE_2.
                        return TYPE_2;
                    }  else if (!ListUtil.isEmpty(hitReasons) && (riskBean == null || riskBean.getTotal() == 0)) {
                        // Hit reasons without risk give TYPE_3 when phone info is "1" and TYPE_5
                        // otherwise, so a non-Hong Kong company can share TYPE_3 with Hong Kong
                        // ones.
                        if("1".equals(model.getPhoneInfo())) {
                            return TYPE_3;
                        } else {
                            return TYPE_5;
                        }
                    }
                }

            }
        }
        // Reached for out-of-range positions and null items.
        return 0;
    }

    /**
     * The holder is recycled, so each view whose state varies per item is set in both branches of
     * every check. Otherwise it would keep the previous item's text, colors or visibility.
     * Listeners are replaced on every bind so they capture the current model.
     */
    public void setCompanyData(final ViewHolder viewHolder, final SearchCompanyInfoModel.ResultListBean model, final int position) {
        // Hidden up front; the last step before the listeners shows it again unless the company is
        // a Hong Kong one.
        viewHolder.ziXunTv.setVisibility(View.GONE);
        viewHolder.headIv.showHeadImg(model.getEntLogo(), model.getLogoWord());
        // Video support depends on the host activity. CompanyListActivity passes its video view
        // even if it is null, SearchResultActivity passes it only when present, and any other
        // context sets no video URL.
        if (mContext instanceof CompanyListActivity) {
           CompanyVideoView companyVideoView = ((CompanyListActivity) mContext).getCompanyVideoView();
           viewHolder.headIv.setVideoUrl(companyVideoView, model.getVideoPath(), model.getEntName(), view -> {});
        } else if (mContext instanceof SearchResultActivity) {
            CompanyVideoView companyVideoView = ((SearchResultActivity) mContext).getCompanyVideoView();
            if(companyVideoView != null) {
                viewHolder.headIv.setVideoUrl(companyVideoView, model.getVideoPath(), model.getEntName(), view -> {});
            }
        }
        // Em tags in the name go through replaceEmTag before Html.fromHtml renders them; the legal
        // person name uses replaceEmTagByEmpty instead.
        viewHolder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(model.getEntName())));
        viewHolder.legalPersonTv.setText(Html.fromHtml(StringUtil.replaceEmTagByEmpty(model.getLegalPerson())));
        // A legal person with a person id is shown in the link color; the click handler near the
        // end opens the person page with that id.
        if(!TextUtils.isEmpty(model.getPersonId())) {
            viewHolder.legalPersonTv.setTextColor(mContext.getResources().getColor(R.color.select_text_color_blue));
        } else {
            viewHolder.legalPersonTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        }
        viewHolder.setUpTimeTv.setText(model.getValidityFrom());
        // Hong Kong companies label the capital field as authorized share capital, others as
        // registered capital.
        if(model.getIsHkComp() == 1) {
            viewHolder.registerMoneyTitleTv.setText("法定股本");
        } else {
            viewHolder.registerMoneyTitleTv.setText("注册资本");
        }
        viewHolder.registerMoneyTv.setText(model.getRegCap());
        viewHolder.legalPersonTitleTv.setText(model.getPersonTitle());
        List<SearchCompanyInfoModel.ResultListBean.HitReasonBean> hitReasons = model.getHitReason();
        // Each hit reason is appended as "name：value ｜ " and the text is cut just before the last
        // "｜". For example, reasons A=1 and B=2 give "A：1 ｜ B：2 " with one trailing space.
        if(!ListUtil.isEmpty(hitReasons)) {
            viewHolder.moreLayout.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < hitReasons.size(); i++) {
                SearchCompanyInfoModel.ResultListBean.HitReasonBean hitReason = hitReasons.get(i);
                sb.append(hitReason.getName());
                sb.append("：");
                sb.append(hitReason.getValue());
                sb.append(" ｜ ");
            }
            viewHolder.webAddressTv.setText(Html.fromHtml(StringUtil.replaceEmTag(sb.toString().substring(0, sb.toString().lastIndexOf("｜")))));
            // The phone entry's visibility is set only when hit reasons exist; with none, the
            // whole detail section is hidden instead.
            if(!TextUtils.isEmpty(model.getPhoneInfo()) && "1".equals(model.getPhoneInfo())) {
                viewHolder.phone.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phone.setVisibility(View.GONE);
            }
        } else {
            viewHolder.moreLayout.setVisibility(View.GONE);
        }
        BehaviorLabelModel behaviorLabelModel = model.getBehaviorLabel();
        if (behaviorLabelModel != null && !TextUtils.isEmpty(behaviorLabelModel.getValue())) {
            viewHolder.guanZhuTagTv.setVisibility(View.VISIBLE);
            viewHolder.guanZhuTagTv.setText(behaviorLabelModel.getValue());
            try {
                // mutate() gives this row its own copy of the background, so recoloring does not
                // spread to other views sharing that drawable. Replacing "#" with "#1A" prefixes
                // an alpha byte: "#RRGGBB" becomes "#1ARRGGBB", a faint fill behind the
                // full-strength text color. A null or unparsable color lands in the catch, leaving
                // the tag visible with its previous colors.
                GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.guanZhuTagTv.getBackground().mutate();
                gradientDrawable.setColor(Color.parseColor(behaviorLabelModel.getColor().replace("#","#1A")));
                viewHolder.guanZhuTagTv.setBackground(gradientDrawable);
                viewHolder.guanZhuTagTv.setTextColor(Color.parseColor(behaviorLabelModel.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.guanZhuTagTv.setVisibility(View.GONE);
        }

        // The tag view is reset and capped at two lines before new data arrives, so labels from
        // the previous item are not kept. New labels take precedence over the older label list
        // when present.
        viewHolder.statusLayout.setMaxLines(2);
        viewHolder.statusLayout.reset();
        viewHolder.statusLayout.setEnabled(false);
        if (ListUtil.isEmpty(model.getNewLabels())) {
            viewHolder.statusLayout.setData(model.getLabels());
        } else {
            viewHolder.statusLayout.setData(model.getNewLabels());
        }
        String state = model.getIsMonitor();
        // The monitor button is hidden for an empty state or a Hong Kong company. "0" shows the
        // add action, and any other non-empty value shows the monitored state.
        if (TextUtils.isEmpty(state) || model.getIsHkComp() == 1) {
            viewHolder.monitor.setVisibility(View.GONE);
        } else {
            viewHolder.monitor.setVisibility(View.VISIBLE);
            if ("0".equals(state)) {
                viewHolder.monitor.setSelected(false);
                viewHolder.monitor.setText("+监控");
            } else {
                viewHolder.monitor.setSelected(true);
                viewHolder.monitor.setText("已监控");
            }
        }

        SearchCompanyInfoModel.RiskBean riskBean = model.getRisk();
        // The risk section is hidden when there is no risk object or when both counts are zero or
        // negative. Otherwise each count gets its own line, and only positive counts are shown.
        if(riskBean == null) {
            viewHolder.riskLayout.setVisibility(View.GONE);
        } else {
            int allRiskNum = riskBean.getSelfRiskTotal();
            int relationRiskNum = riskBean.getUnionRiskTotal();
            if(allRiskNum <= 0 && relationRiskNum <= 0) {
                viewHolder.riskLayout.setVisibility(View.GONE);
            } else {
                viewHolder.riskLayout.setVisibility(View.VISIBLE);
                if(allRiskNum > 0) {
                    // The count is formatted by getMaxNumStr with limit 999. The span colors only
                    // characters 0 to riskNum.length(), the count text, and leaves the suffix in
                    // the normal color.
                    String riskNum = NumberUtils.getMaxNumStr(allRiskNum, 999);
                    SpannableStringBuilder spannableStringBuilder = StringUtil.createSpan(riskNum + " 条自身风险", 0, riskNum.length(), R.color._FFFF4825);
                    viewHolder.selfRiskTv.setText(spannableStringBuilder);
                    viewHolder.selfRiskTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selfRiskTv.setVisibility(View.GONE);
                }
                if(relationRiskNum > 0) {
                    String riskNum = NumberUtils.getMaxNumStr(relationRiskNum, 999);
                    SpannableStringBuilder spannableStringBuilder = StringUtil.createSpan(riskNum + " 条关联风险", 0, riskNum.length(), R.color._FFFF4825);
                    viewHolder.relatedRiskTv.setText(spannableStringBuilder);
                    viewHolder.relatedRiskTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.relatedRiskTv.setVisibility(View.GONE);
                }
            }
        }
        if(model.getIsHkComp() == 1) {
            viewHolder.ziXunTv.setVisibility(View.GONE);
        } else {
            viewHolder.ziXunTv.setVisibility(View.VISIBLE);
        }


        // After the detail page returns, the monitor state it reports is written to both the model
        // and the button. The model copy matters because a recycled row is rebound from the model;
        // the button is written only while it still shows this row.
        viewHolder.monitor.setTag(model);
        // Shared by the title and the root layout. The result extra is read with a false default,
        // so a result without it records the company as unmonitored.
        View.OnClickListener companyItemClickListener = v -> new WebOpenAppRouter().jump(mContext, model.getAppJumpUrl(), (resultCode, data) -> {
            boolean monitored = data.getBooleanExtra("INTENT_MONITOR_STATE", false);
            model.setIsMonitor(monitored ? "1" : "0");
            if (viewHolder.monitor.getTag() == model) {
                viewHolder.monitor.setSelected(monitored);
                viewHolder.monitor.setText(monitored ? "已监控" : "+监控");
            }
        });

        viewHolder.monitor.setOnClickListener(v -> {
            // only adding a monitor is offered from the list
            if (viewHolder.monitor.isSelected()) {
                return;
            }
            // Entry code 12 is set before the call. Because the guard above returns for a selected
            // button, !isSelected() is always true here, so the call always requests monitoring.
            MonitorManger monitorManger = new MonitorManger();
            monitorManger.setEnter(12);
            monitorManger.changeMonitorState(mContext, model.getPid(), !viewHolder.monitor.isSelected(), monitored -> {
                if (viewHolder.monitor.getTag() == model) {
                    viewHolder.monitor.setSelected(monitored);
                    viewHolder.monitor.setText(monitored ? "已监控" : "+监控");
                }
                // The model is updated even if the row has since been rebound to another item, so
                // the company shows the new state when it scrolls back into view.
                model.setIsMonitor(monitored ? "1" : "0");
            });
        });
        viewHolder.phone.setOnClickListener(v -> {
            // Without a valid login, the login flow runs first and the phone dialog opens only if
            // it returns RESULT_OK; any other result does nothing.
            if (AccountUtils.getInstance().isLoginVaild()) {
                getPhone(model);
            } else {
                ModuleHandler.login(mContext, null, new ResultCallback() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            getPhone(model);
                        }
                    }
                });
            }
        });
        // Opens the company detail as a half screen with pay entry "2010". On return it writes the
        // reported monitor state to the model and directly to this holder's button.
        viewHolder.ziXunTv.setOnClickListener(v -> {
            BARouterModel routerModel = new BARouterModel("companyDetail");
            routerModel.addParams("pid", model.getPid());
            routerModel.addParams("INTENT_HALF_SCREEN", Boolean.TRUE);
            routerModel.addParams("payEntry", "2010");
            BARouter.start(mContext, routerModel, new ResultCallback() {
                @Override
                public void onResult(int resultCode, Intent data) {
                    boolean monitored = data.getBooleanExtra("INTENT_MONITOR_STATE", false);
                    model.setIsMonitor(monitored ? "1" : "0");
                    viewHolder.monitor.setSelected(monitored);
                    viewHolder.monitor.setText(monitored ? "已监控" : "+监控");
                }
            });
        });
        // Tab 0 is the own-risk view and tab 1 the related-risk view; a tap anywhere on the risk
        // layout opens tab 0.
        viewHolder.riskLayout.setOnClickListener(v -> toH5Page(model.getPid(), 0));

        viewHolder.selfRiskTv.setOnClickListener(v -> toH5Page(model.getPid(), 0));
        viewHolder.relatedRiskTv.setOnClickListener(v -> toH5Page(model.getPid(), 1));
        viewHolder.legalPersonTv.setOnClickListener(v -> ModuleHandler.openBossDetail(mContext, model.getPersonId(), false, true));
        viewHolder.titleTv.setOnClickListener(companyItemClickListener);
        viewHolder.rootLayout.setOnClickListener(companyItemClickListener);
    }

    /**
     * Copies from the search item only the fields the phone dialog is given, into a fresh
     * CompanyInfoModel, and passes entry code 3803 to the dialog helper.
     */
    private void getPhone(SearchCompanyInfoModel.ResultListBean model) {
        CompanyInfoModel companyInfoModel = new CompanyInfoModel();
        companyInfoModel.setPid(model.getPid());
        companyInfoModel.setEntName(model.getEntName());
        companyInfoModel.setIsClaim(model.getIsClaim());
        companyInfoModel.setEntLogo(model.getEntLogo());
        companyInfoModel.setEntLogoWord(model.getLogoWord());
        companyInfoModel.setOpenStatus(model.getOpenStatus());
        MorePhoneDialogUtil morePhoneDialogUtil = new MorePhoneDialogUtil();
        morePhoneDialogUtil.setEnter(3803);
        morePhoneDialogUtil.showPhoneDialog(mContext, companyInfoModel);
    }

    private void toH5Page(String pid, int tab) {
        // The tab value is sent as both "from" and "tab". For example, tab 1 and pid "p1" give the
        // host followed by "/m/risk/index?from=1&pid=p1&tab=1".
        String h5Url = BridgeGatewayApi.getB2BHost() + "/m/risk/index?from=" + tab +"&pid=" + pid + "&tab=" + tab;
        RiskCheckManger riskCheckManger = new RiskCheckManger();
        // The pid is passed to openRiskH5 alongside the built URL, together with entry code 4 and
        // PayType.RISK.
        riskCheckManger.openRiskH5(mContext, pid, h5Url, 4, PayType.RISK);
    }


}

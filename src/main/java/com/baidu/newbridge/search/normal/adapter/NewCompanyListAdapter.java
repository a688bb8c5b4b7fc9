/*
 * Binds company search results into list rows and handles the taps on each row. For each row,
 * setCompanyData first hides the optional views, then shows each one only if the bean's fields
 * call for it: risk counts, hit reasons, phone, consult entry and monitor state. The "more" strip
 * is shown only when one of its four children is visible. Click handlers open the phone dialog
 * (after login if needed), the risk page, the consult page, person detail or the bean's app link,
 * or toggle monitoring. Monitor answers arrive later and repaint a row only while the row's
 * monitor-layout tag still holds the same bean. Many methods first hand their arguments to the
 * static $ic hook; when the hook returns a result, the method uses it and skips its own body.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.normal.model.BehaviorLabelModel;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * Rows come from the base adapter's mData list and are drawn in mContext; getViewLayoutId gives
 * one layout for every position, so one ViewHolder shape serves all rows.
 */
public class NewCompanyListAdapter extends BridgeBaseAdapter<SearchCompanyInfoModel.ResultListBean> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Starts true and is cleared the first time a row with a visible phone entry is bound;
     * resetTrace sets it back.
     */
    public boolean isPhoneTrace = true;
    /**
     * Starts true and is cleared the first time a row with a positive risk count is bound;
     * resetTrace sets it back.
     */
    public boolean isRiskTrace = true;
    /**
     * When false, only the last row's divider is hidden; all other rows keep theirs.
     */
    public boolean isShowBottomLine = true;

    /**
     * Holds the row's views, looked up once when createViewHolder builds it; adapterView casts its
     * obj argument back to this type before binding.
     */
    public class ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public View bottomLine;
        public CopyTextView titleTv;
        public TextHeadImage headIv;
        public CompanyTagView statusLayout;
        public TextView legalPersonTv;
        public TextView setUpTimeTv;
        public TextView registerMoneyTv;
        public TextView webAddressTv;
        public ImageView searchIconIv;
        public TextView monitor;
        public ImageView monitorIv;
        public View monitorLayout;
        public View phone;
        public RelativeLayout riskLayout;
        public TextView selfRiskTv;
        public TextView relatedRiskTv;
        public ConstraintLayout rootLayout;
        public View personLayout;
        public TextHeadImage personImage;
        public ConstraintLayout moreLayout;
        public View ziXunTv;
        public View line;
        public TextView legalPersonTitleTv;
        public TextView registerMoneyTitleTv;
        public TextView guanZhuTagTv;

        public ViewHolder(View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] args = new Object[2];
                newInitContext.initArgs = args;
                args[0] = NewCompanyListAdapter.this;
                args[1] = view;
                // If the hook marks bit 1 in the init flag, it runs the constructor body itself
                // and every view field stays unset here.
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.personLayout = view.findViewById(R.id.person_layout);
            this.headIv = (TextHeadImage) view.findViewById(R.id.item_company_head);
            this.titleTv = (CopyTextView) view.findViewById(R.id.item_company_title);
            this.statusLayout = (CompanyTagView) view.findViewById(R.id.item_company_status);
            this.legalPersonTv = (TextView) view.findViewById(R.id.item_company_legal_person);
            this.setUpTimeTv = (TextView) view.findViewById(R.id.item_company_set_up_time);
            this.registerMoneyTv = (TextView) view.findViewById(R.id.item_company_register_money);
            this.webAddressTv = (TextView) view.findViewById(R.id.item_company_web_address);
            this.searchIconIv = (ImageView) view.findViewById(R.id.item_text4);
            this.rootLayout = (ConstraintLayout) view.findViewById(R.id.item_company_root_view);
            // This id and the two title ids below come from other packages' R classes, so the row
            // layout must declare views with those same ids.
            this.line = view.findViewById(com.baidu.poly.R.id.line);
            this.monitor = (TextView) view.findViewById(R.id.item_company_monitor);
            this.monitorIv = (ImageView) view.findViewById(R.id.item_company_monitor_iv);
            this.monitorLayout = view.findViewById(R.id.item_company_monitor_layout);
            // The default logo is set once per holder, so each later showHeadImg call falls back
            // to it.
            this.headIv.setDefaultAvatar(R.drawable.company_default_logo);
            this.phone = view.findViewById(R.id.item_company_phone);
            this.riskLayout = (RelativeLayout) view.findViewById(R.id.item_company_risk_layout);
            this.selfRiskTv = (TextView) view.findViewById(R.id.self_risk_tv);
            this.relatedRiskTv = (TextView) view.findViewById(R.id.related_risk_tv);
            this.moreLayout = (ConstraintLayout) view.findViewById(R.id.more_layout);
            this.legalPersonTitleTv = (TextView) view.findViewById(com.baidu.walletsdk.R.id.text1);
            this.registerMoneyTitleTv = (TextView) view.findViewById(com.baidu.walletsdk.R.id.text3);
            this.guanZhuTagTv = (TextView) view.findViewById(R.id.guan_zhu_tag);
            this.ziXunTv = view.findViewById(R.id.item_company_zi_xun);
            this.bottomLine = view.findViewById(R.id.list_line);
            this.personImage = (TextHeadImage) view.findViewById(R.id.person_image);
            SizeUtils.changeWH(this.personImage);
            ViewGroup viewGroup = this.rootLayout;
            // The touch listener is attached only when the layout contains the root view.
            if (viewGroup != null) {
                viewGroup.setOnTouchListener(Entrance.getListener());
            }
        }
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        // A new holder is built only when there is no hook or the hook returns null; otherwise the
        // hook's object is used as the holder.
        if (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)})) == null) {
            return new ViewHolder(view);
        }
        return invokeCommon.objValue;
    }

    @Override
    public int getViewLayoutId(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeII = interceptable.invokeII(1048578, this, i, i2)) != null) {
            return invokeII.intValue;
        }
        // Every position and view type gets the same layout, whatever the two arguments are.
        return R.layout.item_company_list_more_new;
    }

    public NewCompanyListAdapter(Context context, List<SearchCompanyInfoModel.ResultListBean> list) {
        super(context, list);
    }

    public void resetTrace() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        // Both trace flags go back to true, so the next bind of a row with risks or a phone entry
        // clears them again.
        this.isRiskTrace = true;
        this.isPhoneTrace = true;
    }

    public void setShowBottomLine(boolean isShowBottomLine) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048581, this, isShowBottomLine) != null) {
            return;
        }
        // Takes effect on the next bind of the last row; rows already on screen keep their divider
        // until they are rebound.
        this.isShowBottomLine = isShowBottomLine;
    }

    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048576, this, new Object[]{obj, Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)}) != null) {
            return;
        }
        try {
            List<SearchCompanyInfoModel.ResultListBean> list = this.mData;
            // The index is checked against mData, so a position past the end of the list, or a
            // null list, binds nothing. A null bean at that index is skipped as well.
            if (list != null && list.size() > i) {
                SearchCompanyInfoModel.ResultListBean resultListBean = this.mData.get(i);
                if (resultListBean != null) {
                    setCompanyData((ViewHolder) obj, resultListBean, i);
                }
            }
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, so one bad bean leaves its row
            // partly bound instead of breaking the list.
            e.printStackTrace();
        }
    }

    public void setCompanyData(ViewHolder viewHolder, SearchCompanyInfoModel.ResultListBean resultListBean, int i) {
        Interceptable interceptable = $ic;
        // The body runs only when there is no hook or the hook returns null.
        if (interceptable == null || interceptable.invokeLLI(1048580, this, viewHolder, resultListBean, i) == null) {
            // Holders are reused across rows, so the optional views start hidden; without this a
            // recycled row could keep the last bean's phone, monitor or tag views.
            viewHolder.riskLayout.setVisibility(View.GONE);
            viewHolder.ziXunTv.setVisibility(View.GONE);
            viewHolder.phone.setVisibility(View.GONE);
            viewHolder.monitorLayout.setVisibility(View.GONE);
            viewHolder.webAddressTv.setVisibility(View.GONE);
            viewHolder.guanZhuTagTv.setVisibility(View.GONE);
            viewHolder.headIv.showHeadImg(resultListBean.getEntLogo(), resultListBean.getLogoWord());
            // With getCount() of 5, only i = 4 can lose the divider, and only when
            // isShowBottomLine is false.
            if (i == getCount() - 1 && !this.isShowBottomLine) {
                viewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
            Context context = this.mContext;
            // Logo video is wired only inside SearchResultActivity, and only when that activity
            // has a video view to play into.
            if (context instanceof SearchResultActivity) {
                CompanyVideoView companyVideoView = ((SearchResultActivity) context).getCompanyVideoView();
                if (companyVideoView != null) {
                    viewHolder.headIv.setVideoUrl(companyVideoView, resultListBean.getVideoPath(), resultListBean.getEntName(), (View.OnClickListener) null);
                }
            }
            viewHolder.personImage.showHeadImg(resultListBean.getPersonLogo(), resultListBean.getPersonLogoWord());
            // The name goes through replaceEmTag and is then parsed as HTML, so markup in it is
            // rendered; the legal person goes through replaceEmTagByEmpty instead.
            viewHolder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(resultListBean.getEntName())));
            viewHolder.legalPersonTv.setText(Html.fromHtml(StringUtil.replaceEmTagByEmpty(resultListBean.getLegalPerson())));
            // The theme colour marks a legal person that has a personId, the id that onPersonClick
            // passes to the person detail page.
            if (!TextUtils.isEmpty(resultListBean.getPersonId())) {
                viewHolder.legalPersonTv.setTextColor(this.mContext.getResources().getColor(R.color.customer_theme_color2));
            } else {
                viewHolder.legalPersonTv.setTextColor(this.mContext.getResources().getColor(R.color._000311));
            }
            viewHolder.setUpTimeTv.setText(resultListBean.getValidityFrom());
            // The capital title reads "法定股本" (authorized share capital) when getIsHkComp() is 1,
            // and "注册资本" (registered capital) for every other value.
            if (resultListBean.getIsHkComp() == 1) {
                viewHolder.registerMoneyTitleTv.setText("法定股本");
            } else {
                viewHolder.registerMoneyTitleTv.setText("注册资本");
            }
            viewHolder.registerMoneyTv.setText(resultListBean.getRegCap());
            viewHolder.legalPersonTitleTv.setText(resultListBean.getPersonTitle());
            BehaviorLabelModel behaviorLabel = resultListBean.getBehaviorLabel();
            // The follow tag shows only when there is a label and its value is non-empty.
            if (behaviorLabel == null || TextUtils.isEmpty(behaviorLabel.getValue())) {
                viewHolder.guanZhuTagTv.setVisibility(View.GONE);
            } else {
                viewHolder.guanZhuTagTv.setVisibility(View.VISIBLE);
                viewHolder.guanZhuTagTv.setText(behaviorLabel.getValue());
            }
            // The tag view is limited to two lines, reset and disabled before new data goes in, so
            // tags from a recycled row do not carry over.
            viewHolder.statusLayout.setMaxLines(2);
            viewHolder.statusLayout.reset();
            viewHolder.statusLayout.setEnabled(false);
            // The new labels are used when the list is non-empty; otherwise the row falls back to
            // the older labels.
            if (ListUtil.isEmpty(resultListBean.getNewLabels())) {
                viewHolder.statusLayout.setData(resultListBean.getLabels());
            } else {
                viewHolder.statusLayout.setData(resultListBean.getNewLabels());
            }
            SearchCompanyInfoModel.RiskBean risk = resultListBean.getRisk();
            if (risk == null) {
                viewHolder.riskLayout.setVisibility(View.GONE);
            } else {
                int selfRiskTotal = risk.getSelfRiskTotal();
                int unionRiskTotal = risk.getUnionRiskTotal();
                // If both counts are zero or negative, the risk row stays hidden. For example, a
                // self count of 0 with a related count of 5 shows the layout with only "5 条关联风险".
                if (selfRiskTotal <= 0 && unionRiskTotal <= 0) {
                    viewHolder.riskLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.riskLayout.setVisibility(View.VISIBLE);
                    if (selfRiskTotal > 0) {
                        // The count is passed through getMaxNumStr with a cap of 999. The span
                        // then runs from 0 to the length of that number string, so only the number
                        // part takes the risk colour.
                        String maxNumStr = NumberUtils.getMaxNumStr(selfRiskTotal, 999);
                        SpannableStringBuilder createSpan = StringUtil.createSpan(maxNumStr + " 条自身风险", 0, maxNumStr.length(), R.color.company_risk_text_color2);
                        viewHolder.selfRiskTv.setText(createSpan);
                        viewHolder.selfRiskTv.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.selfRiskTv.setVisibility(View.GONE);
                    }
                    if (unionRiskTotal > 0) {
                        String maxNumStr2 = NumberUtils.getMaxNumStr(unionRiskTotal, 999);
                        SpannableStringBuilder createSpan2 = StringUtil.createSpan(maxNumStr2 + " 条关联风险", 0, maxNumStr2.length(), R.color.company_risk_text_color2);
                        viewHolder.relatedRiskTv.setText(createSpan2);
                        viewHolder.relatedRiskTv.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.relatedRiskTv.setVisibility(View.GONE);
                    }
                    if (this.isRiskTrace) {
                        this.isRiskTrace = false;
                    }
                }
            }
            List<SearchCompanyInfoModel.ResultListBean.HitReasonBean> hitReason = resultListBean.getHitReason();
            if (!ListUtil.isEmpty(hitReason)) {
                StringBuffer stringBuffer = new StringBuffer();
                // For hits (A, 1) and (B, 2) this builds "A：1 ｜ B：2 ｜ ". Cutting at the last "｜"
                // leaves "A：1 ｜ B：2 ".
                for (int i2 = 0; i2 < hitReason.size(); i2++) {
                    SearchCompanyInfoModel.ResultListBean.HitReasonBean hitReasonBean = hitReason.get(i2);
                    stringBuffer.append(hitReasonBean.getName());
                    stringBuffer.append("：");
                    stringBuffer.append(hitReasonBean.getValue());
                    stringBuffer.append(" ｜ ");
                }
                // drop the trailing separator
                viewHolder.webAddressTv.setText(StringUtil.replaceEmTagByEmpty(stringBuffer.toString().substring(0, stringBuffer.toString().lastIndexOf("｜"))));
                viewHolder.webAddressTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.webAddressTv.setVisibility(View.GONE);
            }
            // The phone entry shows only when phoneInfo is exactly "1"; any other value, empty or
            // null hides it.
            if (TextUtils.isEmpty(resultListBean.getPhoneInfo()) || !"1".equals(resultListBean.getPhoneInfo())) {
                viewHolder.phone.setVisibility(View.GONE);
            } else {
                viewHolder.phone.setVisibility(View.VISIBLE);
                if (this.isPhoneTrace) {
                    this.isPhoneTrace = false;
                }
            }
            // The consult entry is hidden when getIsHkComp() is 1 and shown for every other value.
            if (resultListBean.getIsHkComp() == 1) {
                viewHolder.ziXunTv.setVisibility(View.GONE);
            } else {
                viewHolder.ziXunTv.setVisibility(View.VISIBLE);
            }
            boolean monitored = false;
            String isMonitor = resultListBean.getIsMonitor();
            // The monitor control needs a non-empty isMonitor and getIsHkComp() other than 1. The
            // value "1" shows the monitored state, and any other non-empty value shows the
            // unmonitored one.
            if (!TextUtils.isEmpty(isMonitor) && resultListBean.getIsHkComp() != 1) {
                viewHolder.monitorLayout.setVisibility(View.VISIBLE);
                if ("1".equals(isMonitor)) {
                    monitored = true;
                }
                showMonitor(viewHolder, monitored);
            } else {
                viewHolder.monitorLayout.setVisibility(View.GONE);
            }
            // The strip and its divider follow only these four children; the risk row and the
            // follow tag have no effect on them.
            if (viewHolder.webAddressTv.getVisibility() == View.VISIBLE || viewHolder.phone.getVisibility() == View.VISIBLE || viewHolder.ziXunTv.getVisibility() == View.VISIBLE || viewHolder.monitorLayout.getVisibility() == View.VISIBLE) {
                viewHolder.moreLayout.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.moreLayout.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind and capture this bean and holder, so taps on a
            // recycled row act on the bean it now shows.
            View.OnClickListener itemClickListener = view -> onAppJumpClick(resultListBean, viewHolder, view);
            viewHolder.phone.setOnClickListener(view -> onPhoneClick(resultListBean, view));
            viewHolder.ziXunTv.setOnClickListener(view -> onZiXunClick(resultListBean, view));
            viewHolder.monitorLayout.setOnClickListener(view -> onMonitorClick(resultListBean, viewHolder, view));
            // The tag records which bean the holder currently shows; onMonitorResult and
            // onMonitorChanged compare it by identity before they repaint.
            viewHolder.monitorLayout.setTag(resultListBean);
            viewHolder.riskLayout.setOnClickListener(view -> openH5PageFromRoot(resultListBean, view));
            viewHolder.selfRiskTv.setOnClickListener(view -> openH5PageFromView(resultListBean, view));
            viewHolder.relatedRiskTv.setOnClickListener(view -> openH5PageTab(resultListBean, view));
            viewHolder.personLayout.setOnClickListener(view -> onPersonClick(resultListBean, view));
            // The title and the whole row share one listener, so both open the bean's app link.
            viewHolder.titleTv.setOnClickListener(itemClickListener);
            viewHolder.rootLayout.setOnClickListener(itemClickListener);
        }
    }

    private void showMonitor(ViewHolder viewHolder, boolean monitored) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(65561, this, viewHolder, monitored) == null) {
            // The selected state is what onMonitorClick reads to decide the next request, so it
            // must match the shown text.
            viewHolder.monitor.setSelected(monitored);
            // Monitored rows hide the icon and read "已监控" (monitored); unmonitored rows show the
            // icon with "监控" (monitor).
            if (monitored) {
                viewHolder.monitorIv.setVisibility(View.GONE);
                viewHolder.monitor.setText("已监控");
                return;
            }
            viewHolder.monitorIv.setVisibility(View.VISIBLE);
            viewHolder.monitor.setText("监控");
        }
    }

    private void toH5Page(String pid, int tab) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65562, this, pid, tab) == null) {
            // "from" and "tab" both take tab. For example, pid "p1" with tab = 1 gives
            // "/m/risk/index?from=1&pid=p1&tab=1" on the B2B host.
            new RiskCheckManger().openRiskH5(this.mContext, pid, BridgeGatewayApi.getB2BHost() + "/m/risk/index?from=" + tab + "&pid=" + pid + "&tab=" + tab, 4, PayType.RISK);
        }
    }

    private void getPhone(SearchCompanyInfoModel.ResultListBean resultListBean) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65544, this, resultListBean) == null) {
            // The dialog gets only the id, name, claim state, logo, logo text and open status
            // copied from the bean.
            CompanyInfoModel companyInfoModel = new CompanyInfoModel();
            companyInfoModel.setPid(resultListBean.getPid());
            companyInfoModel.setEntName(resultListBean.getEntName());
            companyInfoModel.setIsClaim(resultListBean.getIsClaim());
            companyInfoModel.setEntLogo(resultListBean.getEntLogo());
            companyInfoModel.setEntLogoWord(resultListBean.getLogoWord());
            companyInfoModel.setOpenStatus(resultListBean.getOpenStatus());
            MorePhoneDialogUtil morePhoneDialogUtil = new MorePhoneDialogUtil();
            // The entry value is fixed for every phone dialog opened from this list.
            morePhoneDialogUtil.setEnter(3803);
            morePhoneDialogUtil.showPhoneDialog(this.mContext, companyInfoModel);
        }
    }

    private void openH5PageFromView(SearchCompanyInfoModel.ResultListBean resultListBean, View view) {
        // Self-risk text and the risk row both open tab 0; only the related-risk text opens tab 1.
        toH5Page(resultListBean.getPid(), 0);
    }

    private void onPhoneClick(SearchCompanyInfoModel.ResultListBean resultListBean, View view) {
        // A valid login opens the dialog at once; otherwise the login flow runs first.
        if (AccountUtils.getInstance().isLoginVaild()) {
            getPhone(resultListBean);
        } else {
            // show the phone dialog once the login succeeds
            ModuleHandler.login(this.mContext, null, new ResultCallback() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onResult(int resultCode, Intent intent) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeIL(1048576, this, resultCode, intent) == null) {
                        // A cancelled or failed login shows no dialog.
                        if (resultCode == Activity.RESULT_OK) {
                            // The callback captures the bean, so the dialog opens for the row that
                            // was tapped, even if the row has since been rebound.
                            getPhone(resultListBean);
                        }
                    }
                }
            });
        }
    }

    private void openH5PageFromRoot(SearchCompanyInfoModel.ResultListBean resultListBean, View view) {
        toH5Page(resultListBean.getPid(), 0);
    }

    private void onAppJumpClick(SearchCompanyInfoModel.ResultListBean resultListBean, ViewHolder viewHolder, View view) {
        // The jump callback can send back a changed monitor state, which onMonitorResult stores in
        // the bean. The click is tracked after the jump is started.
        new WebOpenAppRouter().jump(this.mContext, resultListBean.getAppJumpUrl(), (resultCode, intent) -> onMonitorResult(resultListBean, viewHolder, resultCode, intent));
        UBCTrackUtils.traceClick(this.mContext, "company_list_item");
    }

    private void onMonitorResult(SearchCompanyInfoModel.ResultListBean resultListBean, ViewHolder viewHolder, int resultCode, Intent intent) {
        // This runs for every result code. A page left without a result, or a result without the
        // extra, leaves the shown state as it is.
        if (intent == null || !intent.hasExtra("INTENT_MONITOR_STATE")) {
            return;
        }
        boolean booleanExtra = intent.getBooleanExtra("INTENT_MONITOR_STATE", false);
        // The bean is updated before the tag check, so a row rebound to another bean still shows
        // the right state when this bean is bound again.
        resultListBean.setIsMonitor(booleanExtra ? "1" : "0");
        if (viewHolder.monitorLayout.getTag() == resultListBean) {
            showMonitor(viewHolder, booleanExtra);
        }
    }

    private void onMonitorChanged(SearchCompanyInfoModel.ResultListBean resultListBean, ViewHolder viewHolder, boolean monitored) {
        // The bean always takes the new state. The view is repainted only if this holder still
        // shows the same bean, so a recycled row is not overwritten.
        resultListBean.setIsMonitor(monitored ? "1" : "0");
        if (viewHolder.monitorLayout.getTag() == resultListBean) {
            showMonitor(viewHolder, monitored);
        }
    }

    private void onMonitorClick(SearchCompanyInfoModel.ResultListBean resultListBean, ViewHolder viewHolder, View view) {
        MonitorManger monitorManger = new MonitorManger();
        monitorManger.setEnter(12);
        // The request asks for the opposite of the current selected state, for example selected
        // true asks to stop monitoring. The callback passes the state the manager reports.
        monitorManger.changeMonitorState(this.mContext, resultListBean.getPid(), !viewHolder.monitor.isSelected(), monitored -> onMonitorChanged(resultListBean, viewHolder, monitored));
    }

    private void onZiXunClick(SearchCompanyInfoModel.ResultListBean resultListBean, View view) {
        // Routes to the aiBot page of the company detail module with this bean's pid and fixed
        // payEntry and sid values.
        BARouterModel bARouterModel = new BARouterModel("companyDetail");
        bARouterModel.setPage("aiBot");
        bARouterModel.addParams("payEntry", "2010");
        bARouterModel.addParams("pid", resultListBean.getPid());
        bARouterModel.addParams("sid", "10584");
        BARouter.start(this.mContext, bARouterModel);
    }

    private void openH5PageTab(SearchCompanyInfoModel.ResultListBean resultListBean, View view) {
        toH5Page(resultListBean.getPid(), 1);
    }

    private void onPersonClick(SearchCompanyInfoModel.ResultListBean resultListBean, View view) {
        // Passes the bean's personId as it stands; the row's text colour shows whether one is
        // present.
        ModuleHandler.openBossDetail(this.mContext, resultListBean.getPersonId(), false, true);
    }
}

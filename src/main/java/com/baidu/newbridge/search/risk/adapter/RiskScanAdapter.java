/*
 * Binds risk-scan list rows for either companies (tag "1") or persons (tag "2") and routes their
 * taps to login-gated risk pages or to a paid risk-dynamic page. Each bind first resets the
 * optional row parts, then builds three risk entries (self, union, change) for the RiskScanView,
 * formats the total count and the dishonest line, and shows the first intel entry when one exists.
 * getItemViewType chooses the alternate layout under the same non-empty intel condition that
 * adapterView uses to show the dynamic layout. The tag field is shared state read during binding,
 * click handling and URL building, so it must be set before rows are bound.
 */
package com.baidu.newbridge.search.risk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.risk.utils.BossRiskCheckManger;
import com.baidu.newbridge.company.model.RiskCountModel;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.utils.RiskCheckManger;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.risk.RiskScanView;
import com.baidu.newbridge.search.risk.activity.RiskScanListActivity;
import com.baidu.newbridge.search.risk.model.RiskScanIntelModel;
import com.baidu.newbridge.search.risk.model.RiskScanListItemModel;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.svip.SVipCheck;
import com.baidu.newbridge.utils.svip.SVipLimitModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The row's meaning depends on tag. With a value other than "1" or "2", binding leaves the name
 * and icon unchanged and passes an empty risk list to the view, while clicks follow the person
 * path.
 */
public final class RiskScanAdapter extends BridgeBaseAdapter<RiskScanListItemModel> {
    /**
     * View type for rows without intel data, mapped to item_risk_scan.
     */
    public static final int TYPE_0 = 0;
    /**
     * View type for rows whose intel list is non-empty, mapped to item_risk_scan_1.
     */
    public static final int TYPE_1 = 1;
    public static final Companion Companion = new Companion();
    /**
     * Compared with equals against string literals, so a null tag matches neither branch.
     */
    public String tag;

    public RiskScanAdapter(Context context, List<RiskScanListItemModel> mList) {
        super(context, mList);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Looks up each child once when a row view is created; both layouts share this holder. A
     * missing id yields a null field, which adapterView's null checks skip. An id bound to a
     * different view class makes the cast throw.
     */
    public final class ViewHolder {
        public TextHeadImage iconIv;
        public TextView nameTv;
        public TextView riskCountTv;
        public TextView dishonestTv;
        public RiskScanView riskView;
        public LinearLayout dynamicLayout;
        public TextView dynamicTv;
        public TextView emptyTv;

        public ViewHolder(View view) {
            View findViewById = view.findViewById(R.id.icon_iv);
            this.iconIv = (TextHeadImage) findViewById;
            View findViewById2 = view.findViewById(R.id.name_tv);
            this.nameTv = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.risk_count_tv);
            this.riskCountTv = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.dishonest_tv);
            this.dishonestTv = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.risk_view);
            this.riskView = (RiskScanView) findViewById5;
            View findViewById6 = view.findViewById(R.id.dynamic_layout);
            this.dynamicLayout = (LinearLayout) findViewById6;
            View findViewById7 = view.findViewById(R.id.dynamic_tv);
            this.dynamicTv = (TextView) findViewById7;
            View findViewById8 = view.findViewById(R.id.empty_tv);
            this.emptyTv = (TextView) findViewById8;
        }

        public final TextView getNameTv() {
            return this.nameTv;
        }

        public final TextHeadImage getIconIv() {
            return this.iconIv;
        }

        public final RiskScanView getRiskView() {
            return this.riskView;
        }

        public final LinearLayout getDynamicLayout() {
            return this.dynamicLayout;
        }

        public final TextView getDynamicTv() {
            return this.dynamicTv;
        }

        public final TextView getEmptyTv() {
            return this.emptyTv;
        }

        public final TextView getRiskCountTv() {
            return this.riskCountTv;
        }

        public final TextView getDishonestTv() {
            return this.dishonestTv;
        }
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * Must be called before the list binds rows, because binding, URLs and click routing all read
     * tag at the time they run.
     */
    public final void setTag(String str) {
        this.tag = str;
    }

    /**
     * obj is the holder returned by createViewHolder, and i is the row position. Views are
     * recycled between rows, so every optional part is reset or set explicitly on each bind, and
     * each listener is rebound to capture the current row's model.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public void adapterView(Object obj, int i, final View view, ViewGroup viewGroup, int i2) {
        ViewHolder viewHolder = null;
        if (obj instanceof ViewHolder) {
            viewHolder = (ViewHolder) obj;
        }
        // Guards getItem against an empty list; with no items, nothing is bound.
        if (getCount() > 0) {
            Object item = getItem(i);
            // A non-model item becomes null, and every later access falls back to null or "0".
            final RiskScanListItemModel riskScanListItemModel = item instanceof RiskScanListItemModel ? (RiskScanListItemModel) item : null;
            LinearLayout dynamicLayout = viewHolder == null ? null : viewHolder.getDynamicLayout();
            if (dynamicLayout != null) {
                dynamicLayout.setVisibility(View.GONE);
            }
            TextHeadImage iconIv = viewHolder == null ? null : viewHolder.getIconIv();
            if (iconIv != null) {
                iconIv.setCorner(ScreenUtil.dip2px(4.0f));
            }
            TextView emptyTv = viewHolder == null ? null : viewHolder.getEmptyTv();
            if (emptyTv != null) {
                emptyTv.setVisibility(View.GONE);
            }
            TextView dishonestTv = viewHolder == null ? null : viewHolder.getDishonestTv();
            if (dishonestTv != null) {
                // INVISIBLE keeps the line's height. GONE is used for the dynamic layout and empty
                // hint, which collapse.
                dishonestTv.setVisibility(View.INVISIBLE);
            }
            // Entries are appended in the order self, union, change, and RiskScanView receives
            // them in that order.
            List<RiskModel.RiskItemModel> arrayList = new ArrayList<>();
            // Company rows use keys "0", "1" and "2", which addRiskItem places into both the from
            // and tab query parameters.
            if ("1".equals(this.tag)) {
                TextView nameTv = viewHolder == null ? null : viewHolder.getNameTv();
                if (nameTv != null) {
                    nameTv.setText(Html.fromHtml(StringUtil.replaceEmTag(riskScanListItemModel == null ? null : riskScanListItemModel.getEntName())));
                }
                TextHeadImage iconIv2 = viewHolder == null ? null : viewHolder.getIconIv();
                if (iconIv2 != null) {
                    iconIv2.showHeadImg(riskScanListItemModel == null ? null : riskScanListItemModel.getEntLogo(), riskScanListItemModel == null ? null : riskScanListItemModel.getEntLogoWord());
                }
                RiskModel riskData = riskScanListItemModel == null ? null : riskScanListItemModel.getRiskData();
                addRiskItem(arrayList, riskData == null ? null : riskData.getSelfRisk(), "自身风险", "0", riskScanListItemModel == null ? null : riskScanListItemModel.getPid());
                RiskModel riskData1 = riskScanListItemModel == null ? null : riskScanListItemModel.getRiskData();
                addRiskItem(arrayList, riskData1 == null ? null : riskData1.getUnionRisk(), "关联风险", "1", riskScanListItemModel == null ? null : riskScanListItemModel.getPid());
                RiskModel riskData2 = riskScanListItemModel == null ? null : riskScanListItemModel.getRiskData();
                addRiskItem(arrayList, riskData2 == null ? null : riskData2.getChangeRisk(), "变更提醒", "2", riskScanListItemModel == null ? null : riskScanListItemModel.getPid());
            } else if ("2".equals(this.tag)) {
                String personName;
                if (riskScanListItemModel == null) {
                    personName = null;
                } else {
                    String highlightName = riskScanListItemModel.getHighlightName();
                    personName = highlightName;
                    if (highlightName == null) {
                        personName = riskScanListItemModel.getPersonName();
                    }
                }
                TextView nameTv2 = viewHolder == null ? null : viewHolder.getNameTv();
                if (nameTv2 != null) {
                    nameTv2.setText(Html.fromHtml(StringUtil.replaceEmTag(personName)));
                }
                TextHeadImage iconIv3 = viewHolder == null ? null : viewHolder.getIconIv();
                if (iconIv3 != null) {
                    iconIv3.showHeadImg(riskScanListItemModel == null ? null : riskScanListItemModel.getLogo(), riskScanListItemModel == null ? null : riskScanListItemModel.getLogoWord());
                }
                RiskModel riskData3 = riskScanListItemModel == null ? null : riskScanListItemModel.getRiskData();
                addRiskItem(arrayList, riskData3 == null ? null : riskData3.getSelfRisk(), "自身风险", "self", riskScanListItemModel == null ? null : riskScanListItemModel.getPersonId());
                RiskModel riskData4 = riskScanListItemModel == null ? null : riskScanListItemModel.getRiskData();
                addRiskItem(arrayList, riskData4 == null ? null : riskData4.getUnionRisk(), "关联风险", "union", riskScanListItemModel == null ? null : riskScanListItemModel.getPersonId());
                RiskModel riskData5 = riskScanListItemModel == null ? null : riskScanListItemModel.getRiskData();
                addRiskItem(arrayList, riskData5 == null ? null : riskData5.getChangeRisk(), "变更提醒", "change", riskScanListItemModel == null ? null : riskScanListItemModel.getPersonId());
            }
            // The view receives the tag before its data list.
            RiskScanView riskView = viewHolder == null ? null : viewHolder.getRiskView();
            if (riskView != null) {
                riskView.setType(this.tag);
            }
            RiskScanView riskView2 = viewHolder == null ? null : viewHolder.getRiskView();
            if (riskView2 != null) {
                riskView2.setData(arrayList);
            }
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // A missing risk model shows "0". Otherwise the total is converted to a string and
            // capped by length. Example: 12345678 has 8 characters and is shown as is, while
            // 123456789 has 9 and becomes "9999999+".
            String valueOf = (riskScanListItemModel == null ? null : riskScanListItemModel.getRiskData()) == null ? "0" : String.valueOf(riskScanListItemModel.getRiskData().getAllTotal());
            if (valueOf.length() > 8) {
                valueOf = "9999999+";
            }
            // Builds a label, the count in red, and a unit in three colored segments.
            spannableStringBuilder.append(SpanStringUtils.getString("风险总量：", "#858585"));
            spannableStringBuilder.append(SpanStringUtils.getString(valueOf, "#FF1111"));
            spannableStringBuilder.append(SpanStringUtils.getString(" 条", "#1F1F1F"));
            TextView riskCountTv = viewHolder == null ? null : viewHolder.getRiskCountTv();
            if (riskCountTv != null) {
                riskCountTv.setText(spannableStringBuilder);
            }
            // The empty hint appears only when the displayed count string is exactly "0" and the
            // row has no intel entries. A capped or non-zero count always hides it.
            if ("0".equals(valueOf) && ListUtil.isEmpty(riskScanListItemModel == null ? null : riskScanListItemModel.getIntelData())) {
                TextView emptyTv2 = viewHolder == null ? null : viewHolder.getEmptyTv();
                if (emptyTv2 != null) {
                    emptyTv2.setVisibility(View.VISIBLE);
                }
            } else {
                TextView emptyTv3 = viewHolder == null ? null : viewHolder.getEmptyTv();
                if (emptyTv3 != null) {
                    emptyTv3.setVisibility(View.GONE);
                }
            }
            // A null Boolean means the dishonest state is unknown, and the line stays invisible.
            // Any non-null value shows it, with "是" only for TRUE and "否" for FALSE.
            if ((riskScanListItemModel == null ? null : riskScanListItemModel.isDishonest()) == null) {
                TextView dishonestTv2 = viewHolder == null ? null : viewHolder.getDishonestTv();
                if (dishonestTv2 != null) {
                    dishonestTv2.setVisibility(View.INVISIBLE);
                }
            } else {
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                spannableStringBuilder2.append(SpanStringUtils.getString("是否进入失信名单：", "#858585"));
                String dishonestText = "否";
                if (riskScanListItemModel != null ? Boolean.TRUE.equals(riskScanListItemModel.isDishonest()) : false) {
                    dishonestText = "是";
                }
                spannableStringBuilder2.append(SpanStringUtils.getString(dishonestText, "#FF1111"));
                TextView dishonestTv3 = viewHolder == null ? null : viewHolder.getDishonestTv();
                if (dishonestTv3 != null) {
                    dishonestTv3.setText(spannableStringBuilder2);
                }
                TextView dishonestTv4 = viewHolder == null ? null : viewHolder.getDishonestTv();
                if (dishonestTv4 != null) {
                    dishonestTv4.setVisibility(View.VISIBLE);
                }
            }
            // Only the first intel entry is shown, formatted as its change date, a space, and its
            // content.
            if (!ListUtil.isEmpty(riskScanListItemModel == null ? null : riskScanListItemModel.getIntelData())) {
                final RiskScanIntelModel riskScanIntelModel = riskScanListItemModel.getIntelData().get(0);
                LinearLayout dynamicLayout2 = viewHolder == null ? null : viewHolder.getDynamicLayout();
                if (dynamicLayout2 != null) {
                    dynamicLayout2.setVisibility(View.VISIBLE);
                }
                TextView dynamicTv = viewHolder == null ? null : viewHolder.getDynamicTv();
                if (dynamicTv != null) {
                    dynamicTv.setText(riskScanIntelModel.getChangeDate() + " " + riskScanIntelModel.getChangeContent());
                }
            } else {
                LinearLayout dynamicLayout3 = viewHolder == null ? null : viewHolder.getDynamicLayout();
                if (dynamicLayout3 != null) {
                    dynamicLayout3.setVisibility(View.GONE);
                }
            }
            // A tap on the row goes through the login check and click tracking in onItemClick.
            view.setOnClickListener(view2 -> RiskScanAdapter.onItemClick(RiskScanAdapter.this, riskScanListItemModel, view2));
            LinearLayout dynamicLayout4 = viewHolder == null ? null : viewHolder.getDynamicLayout();
            if (dynamicLayout4 != null) {
                // Tapping the dynamic strip starts a paid-count check instead of opening the row's
                // risk page.
                dynamicLayout4.setOnClickListener(view2 -> RiskScanAdapter.onDynamicLayoutClick(riskScanListItemModel, RiskScanAdapter.this, view2));
            }
            TextView emptyTv4 = viewHolder != null ? viewHolder.getEmptyTv() : null;
            if (emptyTv4 != null) {
                // The empty hint gets its own no-op listener.
                emptyTv4.setOnClickListener(RiskScanAdapter::onEmptyClick);
            }
        }
    }

    /**
     * Tracking runs right after LoginCheck.check returns, whatever the login outcome. Inside
     * RiskScanListActivity the event name depends on tag ("1" gives the company event, anything
     * else the boss event); any other host uses a single generic event.
     */
    public static final void onItemClick(RiskScanAdapter adapter, RiskScanListItemModel riskScanListItemModel, View view) {
        LoginCheck.check(z -> RiskScanAdapter.onLoginChecked(adapter, riskScanListItemModel, z));
        Context context = adapter.mContext;
        if (context instanceof RiskScanListActivity) {
            if ("1".equals(adapter.tag)) {
                UBCTrackUtils.traceClick(adapter.mContext, "company_risk_list");
            } else {
                UBCTrackUtils.traceClick(adapter.mContext, "boss_risk_list");
            }
        } else {
            UBCTrackUtils.traceClick(context, "risk_list_item");
        }
    }

    /**
     * Does nothing unless the check reports true. The number passed on depends only on whether the
     * host is SearchResultActivity. Tag "1" opens the company risk H5 page at tab 0 with the row's
     * pid. Any other tag opens the person risk page for personId with the "self" section.
     */
    public static final void onLoginChecked(RiskScanAdapter adapter, RiskScanListItemModel riskScanListItemModel, boolean z) {
        if (z) {
            int i = adapter.mContext instanceof SearchResultActivity ? 2025631 : 5101;
            if ("1".equals(adapter.tag)) {
                String url = BridgeGatewayApi.getB2BHost() + "/m/risk/index?from=0&pid=" + (riskScanListItemModel == null ? null : riskScanListItemModel.getPid()) + "&tab=0";
                RiskCheckManger riskCheckManger = new RiskCheckManger();
                riskCheckManger.setUbcType("risk");
                riskCheckManger.openRiskH5(adapter.mContext, riskScanListItemModel == null ? null : riskScanListItemModel.getPid(), url, i, PayType.RISK_SCAN_COMPANY);
            } else {
                String personId = riskScanListItemModel == null ? null : riskScanListItemModel.getPersonId();
                new BossRiskCheckManger().openBossRisk(adapter.mContext, personId, "self", i, PayType.RISK_SCAN_PERSON);
            }
        }
    }

    /**
     * Requires a non-empty pid. Person rows carry personId, so this check passes for them only if
     * their model also has a pid.
     */
    public static final void onDynamicLayoutClick(RiskScanListItemModel riskScanListItemModel, RiskScanAdapter adapter, View view) {
        if (!TextUtils.isEmpty(riskScanListItemModel == null ? null : riskScanListItemModel.getPid())) {
            String pid = riskScanListItemModel.getPid();
            adapter.checkRiskDynamicCount(pid);
        }
    }

    // Consumes clicks on the empty hint so they don't reach the item view.
    public static final void onEmptyClick(View view) {
    }

    /**
     * A missing risk item is replaced with a fresh one, so every bind with tag "1" or "2" yields
     * exactly three entries. Existing items are changed in place on the row's model, and rebinding
     * writes the same values again. Example: tag "1", key "2", pid "p" gives host +
     * "/m/risk/index?from=2&pid=p&tab=2".
     */
    private final void addRiskItem(List<RiskModel.RiskItemModel> list, RiskModel.RiskItemModel riskItemModel, String title, String key, String pid) {
        if (riskItemModel == null) {
            riskItemModel = new RiskModel.RiskItemModel();
        }
        riskItemModel.setTitle(title);
        riskItemModel.setUrl("1".equals(this.tag) ? BridgeGatewayApi.getB2BHost() + "/m/risk/index?from=" + key + "&pid=" + pid + "&tab=" + key : key);
        riskItemModel.setPid(pid);
        list.add(riskItemModel);
    }

    /**
     * mContext must be a BaseFragActivity or null, because it is cast before the null check. The
     * progress dialog shown here is dismissed in both onSuccess and onFail.
     */
    private final void checkRiskDynamicCount(final String str) {
        final BaseFragActivity baseFragActivity = (BaseFragActivity) this.mContext;
        if (baseFragActivity != null) {
            baseFragActivity.showDialog("");
        }
        new CompanyRequest(this.mContext, str).requestUserCount(PayType.RISK_DYNAMIC, new NetworkRequestCallBack<RiskCountModel>() {
            // The activity and pid are copied into the callback so the later branches use the
            // values from when the request started.
            private BaseFragActivity activity;
            private String pid;

            {
                this.activity = baseFragActivity;
                this.pid = str;
            }

            private void jumpRiskDynamic(RiskScanAdapter adapter, String pid) {
                adapter.riskDynamicJump(pid);
            }

            // Opens the pay sheet for the risk-dynamic product. Its success callback has no effect
            // here, so a payment does not open the page on its own.
            private void showPayDialog(RiskScanAdapter adapter) {
                PayDialog payDialog = new PayDialog(adapter.mContext);
                payDialog.setEnter(1201);
                payDialog.setUbcDialogType("risk");
                payDialog.show(PayType.RISK_DYNAMIC);
                payDialog.setOnPayListener(new IOnPayListener() {
                    @Override
                    public void onPaySuccess(long j) {
                    }
                });
            }

            // With a non-null limit model, SVipCheck decides between the pay path, which shows the
            // pay dialog, and the pass path, which opens the intel page for the captured pid. A
            // null response or a null limit shows a service-error toast. Every branch then
            // dismisses the progress dialog.
            @Override
            public void onSuccess(RiskCountModel riskCountModel) {
                BaseFragActivity baseFragActivity2;
                RiskScanAdapter riskScanAdapter = RiskScanAdapter.this;
                if (riskCountModel != null) {
                    SVipLimitModel limitForward = riskCountModel.getLimitForward();
                    if (limitForward != null) {
                        String checkedPid = this.pid;
                        new SVipCheck().setOnPayListener(() -> showPayDialog(riskScanAdapter)).setOnCheckPassListener(() -> jumpRiskDynamic(riskScanAdapter, checkedPid)).check(limitForward);
                    } else {
                        ToastUtil.showToastCenter("服务异常");
                    }
                } else {
                    ToastUtil.showToastCenter("服务异常");
                }
                baseFragActivity2 = this.activity;
                if (baseFragActivity2 == null) {
                    return;
                }
                baseFragActivity2.dismissDialog();
            }

            // The base handler runs first; the progress dialog is dismissed afterwards so it
            // cannot stay open after a failed request.
            @Override
            public void onFail(int i, String errorMsg) {
                BaseFragActivity baseFragActivity2;
                super.onFail(i, errorMsg);
                baseFragActivity2 = this.activity;
                if (baseFragActivity2 == null) {
                    return;
                }
                baseFragActivity2.dismissDialog();
            }
        });
    }

    /**
     * Builds host + "/m/riskIntel/index?pid=" + pid and opens it in an H5 page with a fixed title,
     * back navigation allowed, the title bar shown, and a login check before loading.
     */
    final void riskDynamicJump(String str) {
        String append = StringUtil.append(BridgeGatewayApi.getB2BHost(), "/m/riskIntel/index?pid=", str);
        ClickConfig clickConfig = new ClickConfig();
        clickConfig.setTitle("爱企查");
        clickConfig.setCanGoBack(true);
        clickConfig.setHintTitleBar(false);
        clickConfig.setCheckLogin(true);
        ClickUtils.openH5(this.mContext, append, clickConfig);
    }

    /**
     * Called once per new row view. adapterView then receives the returned holder as obj on every
     * bind of that view.
     */
    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        return new ViewHolder(view);
    }

    /**
     * Must agree with adapterView's intel check, so rows that show the dynamic strip get the
     * layout built for it.
     */
    @Override
    public int getItemViewType(int i) {
        if (getCount() > 0) {
            Object item = getItem(i);
            RiskScanListItemModel riskScanListItemModel = item instanceof RiskScanListItemModel ? (RiskScanListItemModel) item : null;
            if (!ListUtil.isEmpty(riskScanListItemModel == null ? null : riskScanListItemModel.getIntelData())) {
                return TYPE_1;
            }
        }
        return TYPE_0;
    }

    /**
     * i2 is the view type from getItemViewType; any value other than TYPE_1 falls back to the
     * default layout.
     */
    @Override
    public int getViewLayoutId(int i, int i2) {
        if (i2 == TYPE_1) {
            return R.layout.item_risk_scan_1;
        }
        return R.layout.item_risk_scan;
    }

    /**
     * Android adapters expect getItemViewType values to lie from zero to one less than this count,
     * so 2 covers TYPE_0 and TYPE_1. Adding a type requires raising it.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }
}

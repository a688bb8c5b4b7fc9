/*
 * Shows a screen for looking up newly registered companies by region. It loads province filter
 * groups and recent-history chips, and lets the user pick a province. It then fetches per-city
 * counts for that province, shows them in a dialog grid, and opens a list page for the chosen
 * city. Each of these picks is gated on membership: onResume resolves isSvip, then queryRights
 * fills maxCount and remainCount, which the click handlers, tip texts and the city dialog all
 * read. SVIP users with quota left proceed, SVIP users at zero get a daily-limit dialog, and other
 * users are sent to payment through startPay.
 */
package com.baidu.newbridge.newcompany.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.newbridge.DialogFactory;
import com.baidu.newbridge.RouterNavigator;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.UserInfoCache;
import com.baidu.newbridge.NewCompanyPresenter;
import com.baidu.newbridge.PayCallback;
import com.baidu.newbridge.StatisticsTracker;
import com.baidu.newbridge.PayRequestBuilder;
import com.baidu.newbridge.LoadCallback;
import com.baidu.newbridge.main.chat.view.AutoWrapLinerLayout;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.newcompany.model.NewCompFilterModel;
import com.baidu.newbridge.newcompany.model.NewCompHistoryModel;
import com.baidu.newbridge.newcompany.model.NewCompNumModel;
import com.baidu.newbridge.newcompany.model.NewCompRightsModel;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.DataCallback;
import com.baidu.newbridge.VipStatusListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.BaseListAdapter;
import com.baidu.newbridge.NewCompanyRequest;
import com.baidu.newbridge.PayManager;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.MemberPageRouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose quota and membership state lives in plain fields shared by the page, the city
 * dialog and the inner CityAdapter, so every click handler sees the latest values set by
 * updateRemainCount and onResume.
 */
public class NewCompanySearchActivity extends LoadingBaseActivity {

    public NewCompanyPresenter presenter;
    public TextView memberText, tipText;
    public ConstraintLayout historyLayout;
    public AutoWrapLinerLayout historyContainer;
    /**
     * Set on every resume from the VIP status query, or from the cached VipModel when that query
     * fails; read by updateRemainCount, showNewCompDialog and all three pick handlers.
     */
    public boolean isSvip;
    /**
     * maxCount and remainCount mirror totalNum and lastNum from the rights response. remainCount
     * starts at 0, so an SVIP pick made before the rights response arrives shows the daily-limit
     * dialog instead of querying.
     */
    public int maxCount = 10, remainCount = 0;
    public LinearLayout provinceContainer;
    public ImageView deleteHistoryView;
    /**
     * Filled in initActivity and handed as a batch to presenter.loadRequests in loadPageData, so
     * only requests added before that call take part in the page load.
     */
    public List<NewCompanyRequest> requests = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return 2131492997;
    }

    @Override
    public void initActivity() {
        presenter = new NewCompanyPresenter(this);
        setTitleText("新企查询");
        tipText = findViewById(2131300539);
        memberText = findViewById(2131298938);
        historyLayout = findViewById(2131297996);
        provinceContainer = findViewById(2131299474);
        deleteHistoryView = findViewById(2131297441);
        historyContainer = findViewById(2131298002);
        historyContainer.setHorizontalGap(ScreenUtil.dip2px(7));
        historyContainer.setVerticalGap(ScreenUtil.dip2px(9));
        memberText.setOnClickListener(v -> onMemberClick(v));
        // The filter request builds one condition group per province entry; a null response is
        // routed to onFail so the page shows the error view with the service-error text.
        requests.add(presenter.requestFilter(new DataCallback<NewCompFilterModel>() {
            @Override
            public void onSuccess(NewCompFilterModel data) {
                if (data != null) {
                    List<ConditionItemModel> provinceList = data.getProvince();
                    if (!ListUtil.isEmpty(provinceList)) {
                        for (ConditionItemModel model : provinceList) {
                            addConditionItem(model);
                        }
                    }
                } else {
                    onFail(-1, "服务异常");
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {
                // Calls super first so the shared DataCallback handling still runs before the page
                // is swapped for the error view.
                super.onFail(errno, errmsg);
                showPageErrorView(errmsg);
            }
        }));
        // History is optional: an empty list or a failed request only hides the history block and
        // does not put the page into an error state.
        requests.add(presenter.requestHistory(new DataCallback<List<NewCompHistoryModel>>() {
            @Override
            public void onSuccess(List<NewCompHistoryModel> data) {
                if (!ListUtil.isEmpty(data)) {
                    showHistory(data);
                } else {
                    historyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {
                super.onFail(errno, errmsg);
                historyLayout.setVisibility(View.GONE);
            }
        }));
        deleteHistoryView.setOnClickListener(v -> onDeleteClick(v));
    }

    @Override
    public void initData() {
        // Runs the requests queued in initActivity, so it depends on those requests already being
        // in the list.
        loadPageData();
    }

    public final void addConditionItem(ConditionItemModel model) {
        // Each ConditionItemModel becomes one titled block whose key is the heading and whose
        // values become clickable chips.
        provinceContainer.addView(createConditionView(model.getKey(), model.getValues()));
    }

    public final View createConditionView(String categoryName, final List<ConditionItemModel.ConditionSubItemModel> list) {
        // Inflated with a null parent, so layout params come from the container it is later added
        // to.
        View view = LayoutInflater.from(this).inflate(2131493600, null);
        TextView nameText = view.findViewById(R.id.text);
        AutoWrapLinerLayout subItemLayout = view.findViewById(2131301070);
        subItemLayout.setVerticalGap(ScreenUtil.dip2px(9));
        subItemLayout.setHorizontalGap(ScreenUtil.dip2px(7));
        nameText.setText(categoryName);
        // An empty or null value list still adds the heading, just with no chips under it.
        if (!ListUtil.isEmpty(list)) {
            for (ConditionItemModel.ConditionSubItemModel model : list) {
                View subItemView = createSubItemView(model);
                subItemLayout.addView(subItemView);
            }
        }
        return view;
    }

    public final View createHistoryView(NewCompHistoryModel model) {
        View view = LayoutInflater.from(this).inflate(2131493601, null);
        TextView nameText = view.findViewById(2131298001);
        TextView labelText = view.findViewById(2131298340);
        nameText.setText(model.getText());
        // INVISIBLE rather than GONE keeps the label's space, so chips with and without a label
        // keep the same size.
        if (TextUtils.isEmpty(model.getLabel())) {
            labelText.setVisibility(View.INVISIBLE);
        } else {
            labelText.setVisibility(View.VISIBLE);
            labelText.setText(model.getLabel());
        }
        // The click captures this model, so a later showHistory that rebuilds the chips also
        // rebuilds the listeners.
        view.setOnClickListener(v -> onHistoryItemClick(model, v));
        return view;
    }

    public final View createSubItemView(final ConditionItemModel.ConditionSubItemModel subItem) {
        TextView subItemView = new TextView(this);
        subItemView.setText(subItem.getText());
        subItemView.setTextSize(12);
        subItemView.setGravity(Gravity.CENTER);
        subItemView.setBackgroundResource(2131231299);
        subItemView.setPadding(0, ScreenUtil.dip2px(7), 0, ScreenUtil.dip2px(8));
        // Splits the display width, minus a fixed margin, into four equal columns. For example,
        // with a 1080 px display and dip2px(53) returning 159, the width is (1080 - 159) / 4 = 921
        // / 4 = 230 px after integer division.
        int width = (ScreenUtil.getDisplayWidth(this) - ScreenUtil.dip2px(53)) / 4;
        // A single line with an end ellipsis keeps long province names from breaking the fixed
        // four-column width.
        subItemView.setMaxLines(1);
        subItemView.setEllipsize(TextUtils.TruncateAt.END);
        subItemView.setWidth(width);
        subItemView.setTextColor(Color.parseColor("#1F1F1F"));
        subItemView.setOnClickListener(v -> onProvinceItemClick(subItem, v));
        return subItemView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so returning from the member page or from payment picks up a
        // new membership state. Both branches set isSvip before calling queryRights, because
        // updateRemainCount branches on it.
        PayManager.getInstance().queryVipStatus(PayType.NEW_COMP, new VipStatusListener() {
            @Override
            public void onFail() {
                super.onFail();
                VipModel model = (VipModel) UserInfoCache.getInstance().get(VipModel.class);
                // The fallback treats the user as SVIP only when the cached model, its svip part
                // and a status of exactly 1 are all present; anything else, including a missing
                // cache, counts as non-SVIP.
                if (model != null && model.getSvip() != null && model.getSvip().getStatus() == 1) {
                    isSvip = true;
                } else {
                    isSvip = false;
                }
                queryRights();
            }

            @Override
            public void onSuccess(int vipType, boolean isSvip) {
                NewCompanySearchActivity.this.isSvip = isSvip;
                queryRights();
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return to this activity the history chips are rebuilt; an empty refresh leaves the
        // chips already shown in place instead of hiding them.
        presenter.refreshHistory(new DataCallback<List<NewCompHistoryModel>>() {
            @Override
            public void onSuccess(List<NewCompHistoryModel> data) {
                if (!ListUtil.isEmpty(data)) {
                    showHistory(data);
                }
            }
        });
    }

    public final void queryRights() {
        presenter.requestRights(new DataCallback<NewCompRightsModel>() {
            @Override
            public void onSuccess(NewCompRightsModel data) {
                // A null rights response leaves maxCount and remainCount at their previous values.
                if (data != null) {
                    updateRemainCount(data.getTotalNum(), data.getLastNum());
                }
            }
        });
    }

    public final void updateRemainCount(int totalNum, int lastNum) {
        maxCount = totalNum;
        remainCount = lastNum;
        // SVIP users see their quota, for example lastNum 3 and totalNum 10 give "…3/10个", and the
        // member link is hidden. Everyone else sees the fixed zero-quota text and the member link.
        if (isSvip) {
            memberText.setVisibility(View.GONE);
            tipText.setText("请选择新增企业所在地区，今日剩余可查地区" + lastNum + "/" + totalNum + "个");
        } else {
            memberText.setVisibility(View.VISIBLE);
            tipText.setText("今日可查新增企业所在地0个，SVIP享10个/天");
        }
    }

    public final void queryNewCompNum(String queryParam, final String cityName) {
        // The loading dialog opened here is dismissed on both success and failure, before any
        // other UI is shown.
        showDialog("");
        // queryParam is the JSON built in onProvinceItemClick; cityName is carried through only to
        // title the result dialog.
        presenter.requestCompanyNum(queryParam, null, new DataCallback<NewCompNumModel>() {
            @Override
            public void onSuccess(NewCompNumModel data) {
                dismissDialog();
                if (data != null) {
                    showNewCompDialog(cityName, data);
                } else {
                    ToastUtil.showToast("服务异常");
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {
                super.onFail(errno, errmsg);
                dismissDialog();
            }
        });
    }

    /**
     * Configures a payment request for the NEW_COMP pay type; the given callback decides what
     * happens after a successful payment, and each pick handler passes its own.
     */
    public final void startPay(PayCallback callback) {
        PayRequestBuilder builder = new PayRequestBuilder(this);
        builder.setPageName("newly_company");
        builder.setTitlePrefix("新企-");
        builder.setProductId(1014001);
        builder.setPayCallback(callback);
        builder.startPay(PayType.NEW_COMP);
    }

    public final void loadPageData() {
        showPageLoadingView();
        // The loading view stays up until the batched requests finish; any failure in the batch
        // replaces it with the error view.
        presenter.loadRequests(requests, true, new LoadCallback() {
            @Override
            public void onFail(int errNo, String errorMsg) {
                super.onFail(errNo, errorMsg);
                showPageErrorView(errorMsg);
            }

            @Override
            public void onSuccess(Map<Class, Object> dataList) {
                setPageLoadingViewGone();
            }
        });
    }

    public final void showNewCompDialog(final String cityPrefix, NewCompNumModel numModel) {
        View dialogView = LayoutInflater.from(this).inflate(2131493280, null);
        // The dialog content is sized to full width and 80% of the display height, truncated to an
        // int; for example, a 2000 px display gives 1600 px.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getDisplayHeight(this) * 0.80));
        dialogView.setLayoutParams(params);
        TextView nameText = dialogView.findViewById(2131300595);
        TextView countText = dialogView.findViewById(2131297335);
        GridView gridView = (GridViewForScrollView) dialogView.findViewById(2131297889);
        nameText.setText(cityPrefix + "新增企业");
        countText.setText("近期共 " + numModel.getTotal() + " 家新增企业");
        TextView tipText = dialogView.findViewById(2131300539);
        TextView vipText = dialogView.findViewById(2131298938);
        // Repeats the quota text logic of updateRemainCount but reads the stored remainCount and
        // maxCount, so it shows whatever the last rights response set.
        if (isSvip) {
            vipText.setVisibility(View.GONE);
            tipText.setText("请选择新增企业所在地区，今日剩余可查地区" + remainCount + "/" + maxCount + "个");
        } else {
            vipText.setVisibility(View.VISIBLE);
            tipText.setText("今日可查地区0个，SVIP享10个/天");
        }
        // The created dialog is passed to the adapter and to both buttons, so a city click or a
        // close click can dismiss it. It is null-checked before use.
        Dialog dialog = DialogFactory.createDialog(this, dialogView);
        List<NewCompNumModel.ItemModel> dataList = numModel.getList();
        // With an empty city list the grid gets no adapter and the list-shown event is not
        // tracked, but the dialog still opens with its header and count.
        if (!ListUtil.isEmpty(dataList)) {
            CityAdapter adapter = new CityAdapter(this, dataList);
            adapter.setDialog(dialog);
            adapter.setCityPrefix(cityPrefix);
            gridView.setAdapter(adapter);
            StatisticsTracker.trackEvent("newly_company", "城市选择弹窗-地区选择列表展现");
        }
        vipText.setOnClickListener(v -> onOpenVipClick(dialog, v));
        dialogView.findViewById(2131297200).setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (dialog != null) {
            dialog.show();
        }
        StatisticsTracker.trackShowEvent("newly_company", "城市选择弹窗-展现");
    }

    public final void showDeleteConfirm() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("提示");
        dialog.setTitleSize(17);
        dialog.setMessage("您确定要删除历史记录吗？");
        dialog.setMessageTextSize(13);
        dialog.setPositiveButtonColorRes(2131099751);
        dialog.setNegativeButtonColorRes(2131099753);
        dialog.setNegativeButtonSize(14);
        dialog.setPositiveButtonSize(14);
        // On confirm, the history is cleared through onClearConfirm. Cancel has no listener and
        // only closes the dialog.
        dialog.setPositiveButton("确定", (dialog12, which) -> onClearConfirm(dialog12, which));
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    public final void showDailyLimitDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("提示");
        dialog.setTitleSize(17);
        dialog.setMessage("今日查询额度已用完，请明日再来");
        dialog.setPositiveButtonSize(14);
        dialog.setMessageTextSize(13);
        dialog.setPositiveButtonColorRes(2131099751);
        dialog.setPositiveButton("知道了", null);
        dialog.show();
    }

    public final void showHistory(List<NewCompHistoryModel> data) {
        // Clearing first keeps repeated calls, such as the one from onRestart, from appending
        // duplicate chips.
        historyContainer.removeAllViews();
        historyLayout.setVisibility(View.VISIBLE);
        for (NewCompHistoryModel model : data) {
            View historyView = createHistoryView(model);
            historyContainer.addView(historyView);
        }
        StatisticsTracker.trackShowEvent("newly_company", "最近访问列表展现");
    }

    public final void openListPage(String value, String keyWord, boolean canEnter, Dialog dialog) {
        // canEnter comes from the caller. The city grid passes count > 0, and history chips always
        // pass true. When it is false, only a toast is shown and the dialog stays open.
        if (canEnter) {
            BARouterModel routerModel = new BARouterModel("newCompany");
            routerModel.setPage("list");
            routerModel.addParams("provinceCode", value);
            routerModel.addParams("title", keyWord);
            RouterNavigator.navigate(this, routerModel);
            // The city dialog is closed only after navigation; history clicks pass null because no
            // dialog is involved.
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            ToastUtil.showToast("该地区暂无新增企业");
        }
    }

    /**
     * Grid adapter for the city counts in showNewCompDialog. It is an inner class so its click
     * handler can read the activity's isSvip and remainCount and call openListPage, startPay and
     * showDailyLimitDialog directly.
     */
    public class CityAdapter extends BaseListAdapter<NewCompNumModel.ItemModel> {

        public String cityPrefix;
        public Dialog dialog;

        public CityAdapter(Context context, List<NewCompNumModel.ItemModel> list) {
            super(context, list);
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public void setCityPrefix(String cityPrefix) {
            this.cityPrefix = cityPrefix;
        }

        @Override
        public int getItemLayoutId(int position, int itemType) {
            return 2131493281;
        }

        @Override
        public Object createViewHolder(int position, View convertView, ViewGroup parent, int itemType) {
            CityViewHolder viewHolder = new CityViewHolder(convertView);
            return viewHolder;
        }

        @Override
        public void bindView(Object holder, int position, View convertView, ViewGroup parent, int itemType) {
            CityViewHolder viewHolder = (CityViewHolder) holder;
            // The label is hidden before the null check, so a row with no data never shows a
            // label.
            viewHolder.labelText.setVisibility(View.INVISIBLE);
            NewCompNumModel.ItemModel data = (NewCompNumModel.ItemModel) getItem(position);
            if (data != null) {
                viewHolder.nameText.setText(data.getText());
                // Appending an empty string turns the int count into text, so
                // setText(CharSequence) is used rather than the resource-id overload.
                viewHolder.countText.setText(data.getCount() + "");
                if (TextUtils.isEmpty(data.getLabel())) {
                    viewHolder.labelText.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.labelText.setVisibility(View.VISIBLE);
                    viewHolder.labelText.setText(data.getLabel());
                }
                viewHolder.rootView.setOnClickListener(v -> onItemClick(data, v));
            }
        }

        @SensorsDataInstrumented
        private void onItemClick(NewCompNumModel.ItemModel data, View v) {
            // SVIP users with quota open the city list, and those at zero see the daily limit.
            // Non-SVIP users go to payment, and the same list opens after the payment succeeds. In
            // every case the prefixed title is cityPrefix plus the city text.
            if (isSvip) {
                if (remainCount > 0) {
                    openListPage(data.getFirstValue(), cityPrefix + data.getText(), data.getCount() > 0, dialog);
                } else {
                    showDailyLimitDialog();
                }
            } else {
                startPay(new PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        openListPage(data.getFirstValue(), cityPrefix + data.getText(), data.getCount() > 0, dialog);
                    }
                });
            }
            StatisticsTracker.trackEvent("newly_company", "城市选择弹窗-地区选择列表点击");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Holds the four views looked up once per row view, so bindView does not repeat
         * findViewById calls.
         */
        public class CityViewHolder {
            public TextView nameText;
            public TextView countText;
            public View rootView;
            public TextView labelText;

            public CityViewHolder(View contentView) {
                nameText = contentView.findViewById(2131299329);
                countText = contentView.findViewById(2131297339);
                rootView = contentView.findViewById(com.baidu.walletsdk.R.id.root_view);
                labelText = contentView.findViewById(2131298340);
            }
        }
    }

    @SensorsDataInstrumented
    private void onHistoryItemClick(final NewCompHistoryModel model, View v) {
        if (isSvip) {
            // A non-empty label lets an SVIP user reopen that history entry even when remainCount
            // is 0. Without a label, zero quota shows the daily-limit dialog.
            if (remainCount > 0 || !TextUtils.isEmpty(model.getLabel())) {
                openListPage(model.getFirstValue(), model.getText(), true, null);
            } else {
                showDailyLimitDialog();
            }
        } else {
            startPay(new PayCallback() {
                @Override
                public void onPaySuccess() {
                    openListPage(model.getFirstValue(), model.getText(), true, null);
                }
            });
        }
        StatisticsTracker.trackEvent("newly_company", "最近访问列表点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onProvinceItemClick(final ConditionItemModel.ConditionSubItemModel model, View v) {
        if (isSvip) {
            if (remainCount > 0) {
                // Wraps the single province value in a list under "provinceCode", so a value X
                // becomes {"provinceCode":["X"]} as the query passed to queryNewCompNum.
                Map<String, Object> map = new HashMap<>();
                List<String> provinceList = new ArrayList<>();
                provinceList.add(model.getValue());
                map.put("provinceCode", provinceList);
                queryNewCompNum(GsonUtils.toJson(map), model.getText());
            } else {
                showDailyLimitDialog();
            }
        } else {
            // The payment callback here takes no action after success, so the user has to pick the
            // province again after paying.
            startPay(new PayCallback() {
                @Override
                public void onPaySuccess() {

                }
            });
        }
        StatisticsTracker.trackEvent("newly_company", "省份选择列表点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMemberClick(View v) {
        // Opens the member page with a path and title; this is the same target that onOpenVipClick
        // uses from the city dialog.
        MemberPageRouter.open(context, "/m/usercenter/member", "会员专区");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        showDeleteConfirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onOpenVipClick(Dialog dialog, View v) {
        MemberPageRouter.open(context, "/m/usercenter/member", "会员专区");
        if (dialog != null) {
            dialog.dismiss();
        }
        StatisticsTracker.trackEvent("newly_company", "城市选择弹窗-立即开通按钮点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearConfirm(DialogInterface dialog, int which) {
        // The local chips are removed and the block is hidden right away. No callback is passed,
        // so the UI does not wait for the clear to finish on the presenter side.
        presenter.clearHistory(null);
        historyContainer.removeAllViews();
        historyLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}

/*
 * Builds a screen where the user picks a region, from provinces and their areas returned by a
 * filter request, or picks a past search, to open a list of newly added companies, with gating by
 * daily quota and paid membership. initActivity builds the filter and history requests into
 * requestList, and initData sends them together through startRequestData, which shows a loading
 * page until the group completes or shows an error page. onResume refreshes membership into isVip
 * and vipType, then fetches rights counts that set totalCount, lastCount and svipTotal. The
 * region, history and sheet item handlers read these fields to choose between opening the list, a
 * no-quota dialog or a pay dialog, and a region click first fetches per-area counts shown in a
 * bottom sheet.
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

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.chat.view.AutoWrapLinerLayout;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.newcompany.model.NewCompFilterModel;
import com.baidu.newbridge.newcompany.model.NewCompHistoryModel;
import com.baidu.newbridge.newcompany.model.NewCompNumModel;
import com.baidu.newbridge.newcompany.model.NewCompRightsModel;
import com.baidu.newbridge.newcompany.request.NewCompanyRequest;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Quota fields start with totalCount and svipTotal at 10 and lastCount at 0 until
 * checkTipViewStatus overwrites them, so a member clicking before the rights response arrives is
 * treated as having no remaining quota.
 */
public class NewCompSearchActivity extends LoadingBaseActivity {

    private TextView tipTv;
    private ConstraintLayout historyLayout;
    private ImageView deleteIv;
    private LinearLayout provinceLayout;
    private AutoWrapLinerLayout historyView;
    private NewCompanyRequest newCompanyRequest;
    /**
     * startRequestData sends whatever this list holds as one group, so both requests are added to
     * it in initActivity rather than executed there.
     */
    private List<BridgeRequest> requestList = new ArrayList<>();
    private TextView openVipTv;
    /**
     * Read by every gating branch; set only by the membership refresh in onResume, so it is false
     * until that callback runs.
     */
    private boolean isVip;
    private int totalCount = 10;
    /**
     * Remaining regions for today; members with a value of 0 or less are stopped with the
     * no-rights dialog.
     */
    private int lastCount = 0;
    /**
     * Taken from the refresh callback's paySource, or on failure set to 4, 2 or 3 from the cached
     * VipModel; showNoRightsDialog compares it with 3.
     */
    private int vipType;
    /**
     * Per-day region count shown to non-members in the bottom sheet, copied from the rights
     * response in checkTipViewStatus.
     */
    private int svipTotal = 10;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_company_search;
    }

    @Override
    public void initActivity() {
        newCompanyRequest = new NewCompanyRequest(this);
        setTitleText("新企查询");

        tipTv = findViewById(R.id.tip_tv);
        openVipTv = findViewById(R.id.open_vip_tv);
        historyLayout = findViewById(R.id.history_layout);
        provinceLayout = findViewById(R.id.region_layout);
        deleteIv = findViewById(R.id.delete_iv);
        historyView = findViewById(R.id.history_view);
        historyView.setHorizontalGap(ScreenUtil.dip2px(7));
        historyView.setVerticalGap(ScreenUtil.dip2px(9));
        // Both tips stay INVISIBLE, keeping their space, until checkTipViewStatus decides which of
        // them to show.
        tipTv.setVisibility(View.INVISIBLE);
        openVipTv.setVisibility(View.INVISIBLE);

        openVipTv.setOnClickListener(v -> onVipClick(v));

        // Only built here, not sent. A failure or a null model replaces the page with an error
        // view; on success each province adds one titled block of area buttons to provinceLayout.
        requestList.add(
                newCompanyRequest.buildFilterRequest(new NetworkRequestCallBack<NewCompFilterModel>() {
                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        super.onFail(errorNo, errorMsg);
                        showPageErrorView(errorMsg);
                    }

                    @Override
                    public void onSuccess(NewCompFilterModel model) {
                        if (model != null) {
                            List<ConditionItemModel> provinceList = model.getProvince();
                            if (!ListUtil.isEmpty(provinceList)) {
                                for (ConditionItemModel conditionModel : provinceList) {
                                    createProvinceView(conditionModel);
                                }
                            }
                        } else {
                            // A null body is routed through onFail so it gets the same error page
                            // as a network failure.
                            onFail(-1, "服务异常");
                        }
                    }
                })
        );

        // A failed or empty history result hides only the history section, not the whole page.
        requestList.add(
                newCompanyRequest.buildHistoryRequest(new NetworkRequestCallBack<List<NewCompHistoryModel>>() {
                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        super.onFail(errorNo, errorMsg);
                        historyLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(List<NewCompHistoryModel> model) {
                        if (!ListUtil.isEmpty(model)) {
                            setHistoryData(model);
                        } else {
                            historyLayout.setVisibility(View.GONE);
                        }
                    }
                })
        );

        deleteIv.setOnClickListener(v -> onHistoryDeleteClick(v));

    }

    @Override
    public void initData() {
        startRequestData();
    }

    @Override
    public String getUBCPageName() {
        return "new_company_filter";
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads history when the user returns to this screen. Unlike the first load, an empty or
        // failed result leaves the chips already shown in place.
        newCompanyRequest.executeHistoryRequest(new NetworkRequestCallBack<List<NewCompHistoryModel>>() {
            @Override
            public void onSuccess(List<NewCompHistoryModel> model) {
                if (!ListUtil.isEmpty(model)) {
                    setHistoryData(model);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume so quota reflects payments made elsewhere; both callbacks end in
        // rightsCountRequest, so counts are fetched only after isVip and vipType are settled.
        SVIPManager.getInstance().refresh(PayType.NEW_COMP.getType(), new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int paySource, boolean isVip) {
                NewCompSearchActivity.this.isVip = isVip;
                vipType = paySource;
                rightsCountRequest();
            }

            @Override
            public void onFail(String errStr) {
                super.onFail(errStr);
                // Falls back to the cached VipModel, checking checkSVIPRO, then checkSVIP, then
                // checkSVIPNEW, so a model passing several takes the first match. When none pass
                // or no model is cached, isVip is false and vipType keeps its previous value.
                VipModel vipModel = (VipModel) DataManger.getInstance().get(VipModel.class);
                if (vipModel != null) {
                    if (vipModel.checkSVIPRO()) {
                        isVip = true;
                        vipType = 4;
                    } else if (vipModel.checkSVIP()) {
                        isVip = true;
                        vipType = 2;
                    } else if (vipModel.checkSVIPNEW()) {
                        isVip = true;
                        vipType = 3;
                    } else {
                        isVip = false;
                    }
                } else {
                    isVip = false;
                }

                rightsCountRequest();
            }
        });
    }

    /**
     * 获取权益数量
     */
    private void rightsCountRequest() {
        // A null model leaves the tip views and counters as they were.
        newCompanyRequest.rightsCountRequest(new NetworkRequestCallBack<NewCompRightsModel>() {
            @Override
            public void onSuccess(NewCompRightsModel model) {
                if (model != null) {
                    checkTipViewStatus(model);
                }
            }
        });
    }

    /**
     * Members see remaining over total, for example lastCount 3 and totalCount 10 gives 3/10.
     * Others see the membership link and a per-day count from getSvipNewNum when it is above 0,
     * otherwise getSvipNum; that count is kept in svipTotal for the bottom sheet.
     */
    private void checkTipViewStatus(NewCompRightsModel model) {
        totalCount = model.getTotalNum();
        lastCount = model.getLastNum();

        if (isVip) {
            openVipTv.setVisibility(View.GONE);
            tipTv.setText("请选择新增企业所在地区，今日剩余可查地区" + lastCount + "/" + totalCount + "个");
            tipTv.setVisibility(View.VISIBLE);
        } else {
            openVipTv.setVisibility(View.VISIBLE);
            if (model.getSvipNewNum() > 0) {
                svipTotal = model.getSvipNewNum();
                tipTv.setText("开通超级会员，享" + model.getSvipNewNum() + "个/天新增企业区域查询");
                tipTv.setVisibility(View.VISIBLE);
            } else {
                svipTotal = model.getSvipNum();
                tipTv.setText("开通超级会员，享" + model.getSvipNum() + "个/天新增企业区域查询");
                tipTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setHistoryData(List<NewCompHistoryModel> data) {
        // Clears old chips first so a reload from onRestart replaces the history instead of
        // appending to it.
        historyView.removeAllViews();
        historyLayout.setVisibility(View.VISIBLE);

        for (NewCompHistoryModel model : data) {
            View view = createHistoryView(model);
            historyView.addView(view);
        }
    }

    private View createHistoryView(final NewCompHistoryModel model) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_new_company_search_history, null);
        TextView textView = view.findViewById(R.id.history_tv);
        TextView labelTv = view.findViewById(R.id.label_tv);
        textView.setText(model.getText());
        // INVISIBLE rather than GONE keeps the label's space, so chips lay out alike with or
        // without a label.
        if (TextUtils.isEmpty(model.getLabel())) {
            labelTv.setVisibility(View.INVISIBLE);
        } else {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(model.getLabel());
        }
        view.setOnClickListener(v -> onHistoryItemClick(model, v));
        return view;
    }

    private void createProvinceView(ConditionItemModel model) {
        // Each province becomes one block, with its key as heading and its values as a wrap of
        // equal-width area buttons.
        provinceLayout.addView(createProvinceItemView(model.getKey(), model.getValues()));
    }

    private View createProvinceItemView(String provinceName, List<ConditionItemModel.ConditionSubItemModel> sub) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_new_company_province, null);
        TextView textView = view.findViewById(R.id.text);
        AutoWrapLinerLayout autoWrapLinerLayout = view.findViewById(R.id.wrap_layout);
        autoWrapLinerLayout.setVerticalGap(ScreenUtil.dip2px(9));
        autoWrapLinerLayout.setHorizontalGap(ScreenUtil.dip2px(7));
        textView.setText(provinceName);
        if (!ListUtil.isEmpty(sub)) {
            for (ConditionItemModel.ConditionSubItemModel subItemModel : sub) {
                autoWrapLinerLayout.addView(createTextView(subItemModel));
            }
        }

        return view;
    }

    private View createTextView(ConditionItemModel.ConditionSubItemModel model) {
        TextView textView = new TextView(this);
        textView.setText(model.getText());
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.bg_boss_releation_subtab_new);
        textView.setPadding(0, ScreenUtil.dip2px(7), 0, ScreenUtil.dip2px(8));
        // Four buttons per row: display width minus 53dp of margins and gaps, split in four. For a
        // 1080px display at density 3 this gives (1080 - 159) / 4 = 230px.
        int width = (ScreenUtil.getDisplayWidth(NewCompSearchActivity.this) - ScreenUtil.dip2px(53)) / 4;
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setWidth(width);
        textView.setTextColor(Color.parseColor("#1F1F1F"));
        textView.setOnClickListener(v -> onProvinceClick(model, v));
        return textView;
    }

    private void startRequestData() {
        showPageLoadingView();
        // Sends both prepared requests together. The loading view is hidden only on group
        // completion, and a group failure shows the error page besides each request's own failure
        // handling.
        newCompanyRequest.executeRequest(requestList, true, new GroupCallback() {
            @Override
            public void onFailed(int errorNo, String errorMsg) {
                super.onFailed(errorNo, errorMsg);
                showPageErrorView(errorMsg);
            }

            @Override
            public void onCompletion(Map<Class, Object> resultMap) {
                setPageLoadingViewGone();
            }
        });
    }

    /**
     * Opens the member center page; the same target as onBottomVipClick, but with no sheet to
     * dismiss.
     */
    void onVipClick(View view) {
        ClickUtils.openH5AutoB2BUrl(context, "/m/usercenter/member", "会员专区");
    }

    void onProvinceClick(ConditionItemModel.ConditionSubItemModel model, View view) {
        // Only a member with no remaining quota is stopped here; non-members still get the count
        // sheet and are asked to pay when they tap an area in it.
        if (isVip && lastCount <= 0) {
            showNoRightsDialog();
        } else {
            // The parameter is JSON mapping provinceCode to a one-element list holding the clicked
            // area's value.
            Map<String, List<String>> map = new HashMap<>();
            List<String> values = new ArrayList<>();
            values.add(model.getValue());
            map.put("provinceCode", values);
            String param = GsonUtils.toJson(map);
            requestCompNum(param, model.getText());
        }
        UBCTrackUtils.traceClick(this, "province");
    }

    void onHistoryItemClick(final NewCompHistoryModel model, View view) {
        if (isVip) {
            // A member with zero quota can still open a labelled history entry; only unlabelled
            // entries are blocked.
            if (lastCount <= 0 && TextUtils.isEmpty(model.getLabel())) {
                showNoRightsDialog();
            } else {
                // History entries pass true for isStart, so they open the list with no zero-count
                // toast.
                toListActivity(model.getFirstValue(), model.getText(), true, null);
            }
        } else {
            // Non-members get the pay dialog with the membership option shown, and the list opens
            // only from onPaySuccess.
            showPayDialog(false, new IOnPayListener() {
                @Override
                public void onPaySuccess(long payPrice) {
                    toListActivity(model.getFirstValue(), model.getText(), true, null);
                }
            });
        }
        UBCTrackUtils.traceClick(this, "recent_visit");
    }

    void onHistoryDeleteClick(View view) {
        showDeleteDialog();
        UBCTrackUtils.traceClick(this, "recent_delete");
    }

    /**
     * 显示删除dialog
     */
    private void showDeleteDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("提示");
        dialog.setTitleSize(17);
        dialog.setMessage("您确定要删除历史记录吗？");
        dialog.setMessageTextSize(13);
        dialog.setPositiveButtonColorRes(R.color._1C5BFF);
        dialog.setNegativeButtonColorRes(R.color._1F1F1F);
        dialog.setNegativeButtonSize(14);
        dialog.setPositiveButtonSize(14);
        dialog.setPositiveButton("确定", (dialogInterface, which) -> onDeleteConfirmClick(dialogInterface, which));
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UBCTrackUtils.traceClick(NewCompSearchActivity.this, "recent_delete_dialog_cancel");
            }
        });
        dialog.show();
        UBCTrackUtils.traceShow(this, "recent_delete_dialog");
    }

    /**
     * 确定删除
     */
    private void onDeleteConfirmClick(DialogInterface dialog, int which) {
        // The history section is cleared and hidden right after the delete call, with no result
        // check here.
        newCompanyRequest.deleteHistory(null);
        historyView.removeAllViews();
        historyLayout.setVisibility(View.GONE);
        UBCTrackUtils.traceClick(this, "recent_delete_dialog_confirm");
    }

    /**
     * 显示底部弹窗
     */
    private void showBottomDialog(final String province, NewCompNumModel model) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_new_comp_search, null);
        // Sheet height is fixed at 80% of the display height, for example 1920px gives 1536px.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getDisplayHeight(this) * 0.8));
        view.setLayoutParams(params);
        final TextView titleTv = view.findViewById(R.id.title_tv);
        TextView countTv = view.findViewById(R.id.count_Tv);
        GridView gridView = (GridViewForScrollView) view.findViewById(R.id.gridView);

        titleTv.setText(province + "新增企业");
        countTv.setText("近期共 " + model.getTotal() + " 家新增企业");

        TextView tipTextView = view.findViewById(R.id.tip_tv);
        TextView openVipView = view.findViewById(R.id.open_vip_tv);

        // Members see the same remaining-over-total text as the page tip; non-members see zero
        // regions today and svipTotal per day.
        if (isVip) {
            openVipView.setVisibility(View.GONE);
            tipTextView.setText("请选择新增企业所在地区，今日剩余可查地区" + lastCount + "/" + totalCount + "个");
        } else {
            openVipView.setVisibility(View.VISIBLE);
            tipTextView.setText("今日可查地区0个，超级会员享" + svipTotal + "个/天");
        }

        // Created before the adapter so each grid item can dismiss this sheet after opening the
        // list.
        final Dialog dialog = DialogUtils.createBottomDialog(this, view);

        List<NewCompNumModel.ItemModel> items = model.getList();
        // With no items the grid gets no adapter and stays empty while the sheet still opens.
        if (!ListUtil.isEmpty(items)) {
            DialogAdapter adapter = new DialogAdapter(this, items);
            adapter.setDialog(dialog);
            adapter.setProvince(province);
            gridView.setAdapter(adapter);
        }

        // Both handlers receive this dialog so they can close the sheet.
        openVipView.setOnClickListener(v -> onBottomVipClick(dialog, v));
        view.findViewById(R.id.close_iv).setOnClickListener(v -> onBottomCloseClick(dialog, v));

        // The sheet is shown only when the helper returned a dialog.
        if (null != dialog) {
            dialog.show();
        }

        UBCTrackUtils.traceShow(context, "quota_dialog");
    }

    /**
     * 显示无权限dialog
     */
    private void showNoRightsDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("提示");
        dialog.setTitleSize(17);
        // Only vipType 3 gets the upgrade message, and its confirm button then opens the pay
        // dialog with the membership option hidden; other types just close the prompt.
        if (vipType == 3) {
            dialog.setMessage("今日查询额度已用尽，可升级为专业会员解锁更多查询次数");
        } else {
            dialog.setMessage("今日查询额度已用完，请明日再来");
        }

        dialog.setPositiveButtonSize(14);
        dialog.setMessageTextSize(13);
        dialog.setPositiveButtonColorRes(R.color._1C5BFF);
        dialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (vipType == 3) {
                    showPayDialog(true, null);
                }
            }
        });
        dialog.show();
    }

    /**
     * 请求新增企业数量
     */
    private void requestCompNum(String param, final String province) {
        // A progress dialog blocks input while counts load; both callbacks dismiss it before
        // anything else runs.
        showDialog("");
        newCompanyRequest.newCompNumRequest(param, null, new NetworkRequestCallBack<NewCompNumModel>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                dismissDialog();
            }

            @Override
            public void onSuccess(NewCompNumModel model) {
                dismissDialog();
                // A null body gets a centered toast and no sheet.
                if (model != null) {
                    showBottomDialog(province, model);
                } else {
                    ToastUtil.showToastCenter("服务异常");
                }
            }
        });
    }

    /**
     * 跳转到列表
     */
    private void toListActivity(String code, String keyword, boolean isStart, Dialog dialog) {
        // isStart false means the area has no new companies, so a toast shows and the sheet stays
        // open. Otherwise the list opens with provinceCode and title, and the sheet, when one is
        // given, is dismissed.
        if (isStart) {
            BARouterModel barModel = new BARouterModel("newCompany");
            barModel.setPage("list");
            barModel.addParams("provinceCode", code);
            barModel.addParams("title", keyword);
            BARouter.start(this, barModel);
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            ToastUtil.showToastCenter("该地区暂无新增企业");
        }

    }

    /**
     * 支付弹窗
     */
    private void showPayDialog(boolean isHideSvip, IOnPayListener iOnPayListener) {
        // isHideSvip is inverted into setShowSvip; the entry value and pay type are fixed for this
        // screen.
        PayDialog payDialog = new PayDialog(this);
        payDialog.setShowSvip(!isHideSvip);
        payDialog.setEnter(1014001);
        payDialog.setOnPayListener(iOnPayListener);
        payDialog.show(PayType.NEW_COMP);
    }


    /**
     * Grid adapter for the bottom sheet; setDialog and setProvince are called before the adapter
     * is attached, since onItemClick uses both to dismiss the sheet and build the list title.
     */
    class DialogAdapter extends BridgeBaseAdapter<NewCompNumModel.ItemModel> {

        private Dialog dialog;
        private String province;

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public DialogAdapter(Context context, List<NewCompNumModel.ItemModel> list) {
            super(context, list);
        }

        @Override
        public int getViewLayoutId(int Position, int Type) {
            return R.layout.dialog_new_comp_search_item;
        }

        @Override
        public Object createViewHolder(int Position, View convertView, ViewGroup parent, int Type) {
            return new ViewHolder(convertView);
        }

        @Override
        public void adapterView(Object obj, int position, View view, ViewGroup parent, int Type) {
            ViewHolder viewHolder = (ViewHolder) obj;
            // Hidden first so a row whose item is null shows no label.
            viewHolder.labelTv.setVisibility(View.INVISIBLE);

            final NewCompNumModel.ItemModel model = (NewCompNumModel.ItemModel) getItem(position);
            if (model != null) {
                viewHolder.textView.setText(model.getText());
                viewHolder.countTv.setText(model.getCount() + "");

                if (TextUtils.isEmpty(model.getLabel())) {
                    viewHolder.labelTv.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.labelTv.setVisibility(View.VISIBLE);
                    viewHolder.labelTv.setText(model.getLabel());
                }
                // The click handler captures this row's item, so each row opens its own area.
                viewHolder.rootView.setOnClickListener(v -> onItemClick(model, v));
            }
        }

        /**
         * 点击事件
         */
        private void onItemClick(final NewCompNumModel.ItemModel model, View view) {
            // Members with quota open the list titled with the province text followed by the area
            // text; a zero count shows a toast instead. Members without quota get the no-rights
            // dialog.
            if (isVip) {
                if (lastCount > 0) {
                    toListActivity(model.getFirstValue(), province + model.getText(), model.getCount() > 0, dialog);
                } else {
                    showNoRightsDialog();
                }
            } else {
                // Non-members pay first; the same list call runs from onPaySuccess, using the
                // adapter's stored dialog and province.
                showPayDialog(false, new IOnPayListener() {
                    @Override
                    public void onPaySuccess(long payPrice) {
                        toListActivity(model.getFirstValue(), province + model.getText(), model.getCount() > 0, dialog);
                    }
                });
            }

        }

        /**
         * Holds the four views of one grid row, looked up once when the row is created.
         */
        class ViewHolder {
            TextView textView;
            TextView countTv;
            View rootView;
            TextView labelTv;

            ViewHolder(View view) {
                textView = view.findViewById(R.id.province_tv);
                countTv = view.findViewById(R.id.count_tv);
                rootView = view.findViewById(R.id.root_view);
                labelTv = view.findViewById(R.id.label_tv);
            }
        }
    }

    /**
     * Static because it needs only the dialog passed in; null is ignored.
     */
    static void onBottomCloseClick(Dialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the member center and closes the sheet, so returning lands on this screen, where
     * onResume refreshes membership and counts.
     */
    void onBottomVipClick(Dialog dialog, View view) {
        ClickUtils.openH5AutoB2BUrl(context, "/m/usercenter/member", "会员专区");
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

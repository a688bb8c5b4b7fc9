package com.baidu.newbridge.search.senior.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.scrollview.TouchScrollView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.SeniorSearchTemplateListener;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.module.list.BAAdvanceSearch;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.search.normal.activity.CompanyListActivity;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.adapter.SeniorSearchAdapter;
import com.baidu.newbridge.search.senior.dialog.SeniorSearchTemplateListDialog;
import com.baidu.newbridge.search.senior.model.SearchNumModel;
import com.baidu.newbridge.search.senior.model.SeniorSearchConditionModel;
import com.baidu.newbridge.search.senior.model.SeniorSearchSaveTemplateModel;
import com.baidu.newbridge.search.senior.request.SeniorRequest;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.search.senior.view.SeniorSearchView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 高级搜索：左侧是条件分组，右侧是全部条件。选条件时实时查询结果条数；确认时先检查登录和会员，
 * 再打开结果列表（advancedSearch/resultList）。选中的条件可存为模版，也可套用已存模版。
 * 监听和回调在 SeniorSearchActivity$1 到 $13 里，它们通过下面的静态方法访问本页。
 */
public class SeniorSearchActivity extends LoadingBaseActivity {
    private RecyclerView leftListView;
    private TouchScrollView scrollView;
    private SeniorSearchView conditionMoreView;
    private TextView confirm;
    private TextView bottomTemplateTv;
    private View loadingView;

    private SeniorSearchAdapter adapter;
    private SeniorRequest seniorRequest;
    private SeniorSearchTemplateListDialog templateDialog;
    private SearchNumModel searchNumModel;
    private List<SeniorSearchConditionModel> listData;
    /**
     * 条件 key 到条件，套用模版时用它找回选项
     */
    private final Map<String, ConditionItemModel> dataMap = new HashMap<>();
    /**
     * 当前选中的条件（保存模版时发送的内容）
     */
    private final List<SeniorSearchSaveTemplateModel> saveTemplateData = new ArrayList<>();
    private boolean paySuccess;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_senior_search;
    }

    @Override
    public void initActivity() {
        setTitleText("高级搜索");
        seniorRequest = new SeniorRequest(this);
        leftListView = findViewById(R.id.senior_left_list);
        scrollView = findViewById(R.id.senior_scroll_view);
        conditionMoreView = findViewById(R.id.senior_condition_view);
        confirm = findViewById(R.id.senior_confirm_tv);
        bottomTemplateTv = findViewById(R.id.senior_bottom_template_tv);
        loadingView = findViewById(R.id.senior_loading_iv);

        adapter = new SeniorSearchAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener(new SeniorSearchActivity$2(this));
        leftListView.setLayoutManager(new LinearLayoutManager(this));
        leftListView.setAdapter(adapter);

        scrollView.setOnScrollTouchListener(new SeniorSearchActivity$1(this));
        conditionMoreView.setOnConditionClickListener(new SeniorSearchActivity$6(this));

        templateDialog = new SeniorSearchTemplateListDialog();
        templateDialog.setUseTemplateListener(new SeniorSearchTemplateListener(this));

        findViewById(R.id.senior_reset_tv).setOnClickListener(new SeniorSearchActivity$3(this));
        findViewById(R.id.senior_template_tv).setOnClickListener(new SeniorSearchActivity$4(this));
        findViewById(R.id.senior_save_template_tv).setOnClickListener(v -> showSaveTemplateDialog());
        confirm.setOnClickListener(new SeniorSearchActivity$5(this));
        setOkText();
    }

    @Override
    public void initData() {
        showPageLoadingView();
        seniorRequest.requestSeniorCondition(new SeniorSearchActivity$11(this));
    }

    /**
     * 左侧选中项跟随右侧滚到顶部的那一段
     */
    private void handleScrollChanged() {
        String key = conditionMoreView.getFirstVisibleViewKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        int position = adapter.changeCheckedPosition(key);
        leftListView.scrollToPosition(position);
    }

    private void handleScrollState(int state) {
        // 0：滚动停止
        if (state == 0) {
            handleScrollChanged();
        }
    }

    /**
     * 右侧滚到 key 对应的那一段
     */
    private void rightViewScrollToPosition(String key) {
        for (View view : conditionMoreView.viewList) {
            if (view != null && TextUtils.equals(key, (String) view.getTag())) {
                int[] viewLocation = new int[2];
                int[] scrollLocation = new int[2];
                view.getLocationInWindow(viewLocation);
                scrollView.getLocationInWindow(scrollLocation);
                int y = viewLocation[1] - scrollLocation[1] + scrollView.getScrollY();
                scrollView.smoothScrollTo(0, Math.max(0, y));
                return;
            }
        }
    }

    private void resetViewAndData() {
        conditionMoreView.onResetView();
        adapter.resetData();
        saveTemplateData.clear();
        searchNumModel = null;
        setOkText();
    }

    private void changeConfirmStatus(boolean enable) {
        confirm.setSelected(enable);
    }

    private void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 没有条数时显示“查看结果”；查到 0 家时确认按钮不可用
     */
    private void setOkText() {
        String count = searchNumModel == null ? null : searchNumModel.getCount();
        if (TextUtils.isEmpty(count)) {
            confirm.setText("查看结果");
            changeConfirmStatus(true);
        } else {
            confirm.setText("查看" + count + "家企业");
            changeConfirmStatus(!"0".equals(count));
        }
    }

    private void searchCount() {
        showLoadingView();
        seniorRequest.searchNumber(conditionMoreView.getKeyWord(),
                conditionMoreView.getMultiConditionSubItemModels(false), true, new SeniorSearchActivity$7(this));
    }

    /**
     * 左侧分组里有选中条件的显示小红点
     */
    private void changeLeftViewSelectedStatus() {
        Set<String> selectedKeys = new HashSet<>();
        for (List<ConditionItemModel.ConditionSubItemModel> list : conditionMoreView.getMultiConditionSubItemModels(true)) {
            for (ConditionItemModel.ConditionSubItemModel subItem : list) {
                selectedKeys.add(subItem.getKey());
            }
        }
        if (!ListUtil.isEmpty(listData)) {
            for (SeniorSearchConditionModel group : listData) {
                if (ListUtil.isEmpty(group.getList())) {
                    continue;
                }
                for (ConditionItemModel model : group.getList()) {
                    model.setSelected(selectedKeys.contains(model.getKey()));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 当前选择转成模版内容：条件名 + 选中项
     */
    private void setTemplateData() {
        saveTemplateData.clear();
        for (List<ConditionItemModel.ConditionSubItemModel> list : conditionMoreView.getMultiConditionSubItemModels(true)) {
            for (ConditionItemModel.ConditionSubItemModel subItem : list) {
                SeniorSearchSaveTemplateModel model = new SeniorSearchSaveTemplateModel();
                ConditionItemModel parent = dataMap.get(subItem.getKey());
                model.setValText(parent == null ? subItem.getKey() : parent.getName());
                model.setText(subItem.getName());
                model.setKey(subItem.getKey());
                model.setValue(subItem.getValue());
                saveTemplateData.add(model);
            }
        }
    }

    private void cacheDataMap() {
        dataMap.clear();
        if (ListUtil.isEmpty(listData)) {
            return;
        }
        for (SeniorSearchConditionModel group : listData) {
            if (ListUtil.isEmpty(group.getList())) {
                continue;
            }
            for (ConditionItemModel model : group.getList()) {
                dataMap.put(model.getKey(), model);
            }
        }
    }

    /**
     * 底部显示正在使用的模版内容；null 或空时隐藏
     */
    private void showBottomTemplate(List<SeniorSearchSaveTemplateModel> list) {
        if (ListUtil.isEmpty(list)) {
            bottomTemplateTv.setVisibility(View.GONE);
            return;
        }
        StringBuilder sb = new StringBuilder("已使用模版：");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append("、");
            }
            sb.append(list.get(i).getText());
        }
        bottomTemplateTv.setText(sb.toString());
        bottomTemplateTv.setVisibility(View.VISIBLE);
    }

    /**
     * 先清空，再按模版里的 key 和值勾选对应的选项
     */
    private void useTemplate(List<SeniorSearchSaveTemplateModel> list) {
        resetViewAndData();
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (SeniorSearchSaveTemplateModel template : list) {
            ConditionItemModel model = dataMap.get(template.getKey());
            if (model == null || ListUtil.isEmpty(model.getValues())) {
                continue;
            }
            for (ConditionItemModel.ConditionSubItemModel subItem : model.getValues()) {
                if (TextUtils.equals(subItem.getValue(), template.getValue())) {
                    subItem.setChecked(true);
                }
            }
        }
        conditionMoreView.updateData(listData);
        changeLeftViewSelectedStatus();
        setTemplateData();
        showBottomTemplate(list);
        searchCount();
    }

    /**
     * 超级会员已开通时付费弹窗不再推超级会员
     */
    private void checkSVipPro(List<List<ConditionItemModel.ConditionSubItemModel>> selectList) {
        if (SVIPManager.getInstance().isSvip()) {
            SVIPManager.getInstance().checkUserState(PayType.SENIOR.getType(), new SeniorSearchActivity$9(this, selectList));
        } else {
            SVIPManager.getInstance().checkUserState(PayType.SENIOR.getType(), new SeniorSearchActivity$8(this, selectList));
        }
    }

    private void showPayDialog(boolean hideSvip) {
        PayDialog payDialog = new PayDialog(this);
        payDialog.setShowSvip(!hideSvip);
        payDialog.setOnPayListener(new SeniorSearchActivity$10(this));
        payDialog.show(PayType.SENIOR);
    }

    private void showLoginDialog(ResultCallback callback) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("请登录");
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setMessage("高级搜索查询数据项较多，为保证查询速度，请登录后查询");
        dialog.setPositiveButton("立即登录", (DialogInterface d, int which) -> ModuleHandler.login(this, null, callback));
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    /**
     * 打开结果列表，带上关键词和高级搜索条件
     */
    private void openResult(List<List<ConditionItemModel.ConditionSubItemModel>> selectList) {
        BARouterModel model = new BARouterModel(BAAdvanceSearch.MODULE_NAME);
        model.setPage(BAAdvanceSearch.RESULT_LIST);
        model.addParams(CompanyListActivity.ADVANCE_SEARCH_PARAM, SearchUtils.createSeniorParam(selectList));
        model.addParams("searchKey", conditionMoreView.getKeyWord());
        BARouter.start(this, model);
    }

    private void showSaveTemplateDialog() {
        if (ListUtil.isEmpty(saveTemplateData)) {
            ToastUtil.showToastCenter("请先选择筛选条件");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_senior_save_template, null);
        EditText nameEdt = view.findViewById(R.id.senior_template_name_edt);
        ImageView clearIv = view.findViewById(R.id.senior_template_clear_iv);
        TextView tipTv = view.findViewById(R.id.senior_template_tip_tv);
        TextView saveTv = view.findViewById(R.id.senior_template_save_tv);
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("保存模版");
        dialog.setView(view);
        nameEdt.addTextChangedListener(new SeniorSearchActivity$12(this, tipTv, clearIv));
        clearIv.setOnClickListener(v -> nameEdt.setText(""));
        saveTv.setOnClickListener(new SeniorSearchActivity$13(this, nameEdt, saveTv, dialog, tipTv));
        dialog.show();
    }

    public static void callHandleScrollChanged(SeniorSearchActivity activity) {
        activity.handleScrollChanged();
    }

    public static void callHandleScrollState(SeniorSearchActivity activity, int state) {
        activity.handleScrollState(state);
    }

    public static void callRightViewScrollToPosition(SeniorSearchActivity activity, String key) {
        activity.rightViewScrollToPosition(key);
    }

    public static void callResetViewAndData(SeniorSearchActivity activity) {
        activity.resetViewAndData();
    }

    public static SeniorRequest getSeniorRequest(SeniorSearchActivity activity) {
        return activity.seniorRequest;
    }

    public static void callChangeConfirmStatus(SeniorSearchActivity activity, boolean enable) {
        activity.changeConfirmStatus(enable);
    }

    public static void callShowBottomTemplate(SeniorSearchActivity activity, List<SeniorSearchSaveTemplateModel> list) {
        activity.showBottomTemplate(list);
    }

    public static void callHideLoadingView(SeniorSearchActivity activity) {
        activity.hideLoadingView();
    }

    public static TouchScrollView getScrollView(SeniorSearchActivity activity) {
        return activity.scrollView;
    }

    public static SeniorSearchTemplateListDialog getTemplateDialog(SeniorSearchActivity activity) {
        return activity.templateDialog;
    }

    public static View getConfirm(SeniorSearchActivity activity) {
        return activity.confirm;
    }

    public static SeniorSearchView getConditionMoreView(SeniorSearchActivity activity) {
        return activity.conditionMoreView;
    }

    public static void callCheckSVipPro(SeniorSearchActivity activity, List selectList) {
        activity.checkSVipPro(selectList);
    }

    public static void callShowLoginDialog(SeniorSearchActivity activity, ResultCallback callback) {
        activity.showLoginDialog(callback);
    }

    public static void callChangeLeftViewSelectedStatus(SeniorSearchActivity activity) {
        activity.changeLeftViewSelectedStatus();
    }

    public static void callSetTemplateData(SeniorSearchActivity activity) {
        activity.setTemplateData();
    }

    public static void callSearchCount(SeniorSearchActivity activity) {
        activity.searchCount();
    }

    public static void setSearchNumModel(SeniorSearchActivity activity, SearchNumModel searchNumModel) {
        activity.searchNumModel = searchNumModel;
    }

    public static void callSetOkText(SeniorSearchActivity activity) {
        activity.setOkText();
    }

    public static void callOpenResult(SeniorSearchActivity activity, List selectList) {
        activity.openResult(selectList);
    }

    public static void callShowPayDialog(SeniorSearchActivity activity, boolean hideSvip) {
        activity.showPayDialog(hideSvip);
    }

    public static void setPaySuccess(SeniorSearchActivity activity, boolean paySuccess) {
        activity.paySuccess = paySuccess;
    }

    public static void setListData(SeniorSearchActivity activity, List<SeniorSearchConditionModel> list) {
        activity.listData = list;
    }

    public static SeniorSearchAdapter getAdapter(SeniorSearchActivity activity) {
        return activity.adapter;
    }

    public static void callCacheDataMap(SeniorSearchActivity activity) {
        activity.cacheDataMap();
    }

    public static List<SeniorSearchSaveTemplateModel> getSaveTemplateData(SeniorSearchActivity activity) {
        return activity.saveTemplateData;
    }

    public static void applyTemplate(SeniorSearchActivity activity, List<SeniorSearchSaveTemplateModel> list) {
        activity.useTemplate(list);
    }
}
